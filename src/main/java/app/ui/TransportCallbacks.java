package app.ui;

import android.view.KeyEvent;

/**
 * The player behind MediaTransportControls: its position, and what the remote control and the
 * system ask of it.
 */
interface TransportCallbacks {
    /** Current position in milliseconds. */
    long playbackPosition();

    /** A media key sent to the transport. */
    void handleKey(KeyEvent event);

    void handleAudioFocusChange(int focusChange);

    /** The remote control asks to move to this position in milliseconds. */
    void playbackPositionUpdate(long position);
}
