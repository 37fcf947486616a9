/*
 * Turns a key's down, long-press and up events into three callbacks: a plain press, the start of a
 * hold, and the release after a hold. onKeyDown starts tracking so the framework can report a long
 * press, and onKeyHoldStart marks that a hold began. onKeyUp then uses the two per-instance flags
 * to pick which callback receives the up event, or whether any does.
 */
package app.ui;

import android.view.KeyEvent;

public class KeyPressHandler {
    private static final byte[] keyTable = {85, -98, 119, 26, 25, 13, 10, -40, 39, 22, -6, 18, -8, 16, 10};
    private static int pressLimit = 140;
    /**
     * Set when a long press begins; while it is set, onKeyUp treats the up event as the end of a
     * hold, not a plain press.
     */
    private boolean downHandled;
    /**
     * Set on every key down and cleared by the first plain up event that follows.
     */
    private boolean trackingPending;
    KeyCallbacks callbacks;

    public KeyPressHandler(KeyCallbacks keyCallbacks) {
        callbacks = keyCallbacks;
    }

    public static boolean isBackKey(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.startTracking();
        trackingPending = true;
        // startTracking lets the framework report a long press for this key, and returning true
        // consumes the down event.
        return true;
    }

    public boolean onKeyHoldStart(int keyCode, KeyEvent event) {
        downHandled = true;
        return callbacks.onBackHeld(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (downHandled) {
            // After a hold, an up event flagged as a long press is consumed with no callback; one
            // without the flag clears the hold and goes to onBackReleased.
            if (!event.isLongPress()) {
                downHandled = false;
                return callbacks.onBackReleased(event);
            } else {
                return true;
            }
        } else if (trackingPending) {
            this.trackingPending = false;
            return callbacks.onBackPressed(event);
        }
        // With no tracked down event, the up event is left for other handlers.
        return false;
    }

    static boolean debugMode = false;
    private static final String LOG_TAG = "MainActivity";

    // decodes a string from keyTable
    private static String decodeString(int key, int length, int position) {
        byte[] table = keyTable;
        int size = 12 - length * 4;
        int value = (key * 2) + 77;
        int index0 = 0;
        int index1 = 4 - (position * 4);
        byte[] strBuffer = new byte[size];
        if (table == null) {
            int previous = index1;
            index1++;
            value = previous + size - 5;
        }
        while (true) {
            strBuffer[index0] = (byte) value;
            if (++index0 == size) {
                return new String(strBuffer, 0);
            }
            value = value + table[index1++] - 5;
        }
    }

    public interface KeyCallbacks {
        boolean onBackPressed(KeyEvent event);

        boolean onBackHeld(KeyEvent event);

        boolean onBackReleased(KeyEvent event);
    }
}
