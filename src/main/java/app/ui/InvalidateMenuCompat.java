package app.ui;

import android.app.Activity;

/**
 * ActivityCompatHelper's options menu call.
 */
final class InvalidateMenuCompat {
    private InvalidateMenuCompat() {
    }

    static void invalidateOptionsMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
