/*
 * Runnable that answers a permission request without a runtime prompt. It checks each permission
 * with the PackageManager for the activity's own package and delivers the results to the activity
 * as an OnRequestPermissionsResultCallback.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

final class PermissionCheckTask implements Runnable {
    final String[] permissions;
    final Activity activity;
    final int requestCode;

    PermissionCheckTask(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * The activity must implement OnRequestPermissionsResultCallback, which requestPermissions
     * checks before posting this task; otherwise the final cast fails.
     */
    @Override
    public void run() {
        int[] grantResults = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        int permissionCount = this.permissions.length;
        for (int i = 0; i < permissionCount; i++) {
            // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, in the same
            // order as permissions. An empty array gives an empty result, and the callback still
            // runs.
            grantResults[i] = packageManager.checkPermission(this.permissions[i], packageName);
        }
        ((ActivityCompatHelper.OnRequestPermissionsResultCallback) this.activity).onRequestPermissionsResult(this.requestCode, this.permissions, grantResults);
    }
}
