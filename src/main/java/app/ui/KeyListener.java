package app.ui;

/**
 * Told of a single press of a device or media key.
 */
public interface KeyListener {
    void onCamera();

    void onVolumeUp();

    void onMenu();

    void onBack();

    void onNext();

    void onPlayPause();

    void onVolumeDown();

    void onPrevious();
}
