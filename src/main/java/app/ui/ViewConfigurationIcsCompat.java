package app.ui;

import android.view.ViewConfiguration;

/**
 * ViewConfigurationCompat's menu key call, which came with API 14.
 */
final class ViewConfigurationIcsCompat {
    private ViewConfigurationIcsCompat() {
    }

    static boolean hasPermanentMenuKey(ViewConfiguration config) {
        return config.hasPermanentMenuKey();
    }
}
