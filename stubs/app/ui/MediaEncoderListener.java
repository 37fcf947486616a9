// Stand-in for the USB camera library's encoder listener (no registry serves the library).
package app.ui;

public interface MediaEncoderListener {
    void onPrepared(MediaEncoder encoder);

    void onStopped(MediaEncoder encoder);
}
