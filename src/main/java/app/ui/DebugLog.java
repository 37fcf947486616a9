package app.ui;

import android.util.Log;

/**
 * Debug messages of the camera, zoom and OCR code.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
