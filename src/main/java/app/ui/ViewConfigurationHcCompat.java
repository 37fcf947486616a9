package app.ui;

import android.view.ViewConfiguration;

/**
 * ViewConfigurationCompat's touch slop call.
 */
final class ViewConfigurationHcCompat {
    private ViewConfigurationHcCompat() {
    }

    static int getScaledTouchSlop(ViewConfiguration config) {
        return config.getScaledTouchSlop();
    }
}
