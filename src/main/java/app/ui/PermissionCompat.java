package app.ui;

import android.app.Activity;

/**
 * ActivityCompatHelper's permission calls, which came with API 23.
 */
final class PermissionCompat {
    private PermissionCompat() {
    }

    static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
