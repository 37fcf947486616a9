package app.ui;

import android.os.SystemClock;

/**
 * Waits on the current thread.
 */
final class ThreadUtils {
    private ThreadUtils() {
    }

    static void sleep(long millis) {
        SystemClock.sleep(millis);
    }
}
