package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Asks the user to turn the back button's accessibility service on: opens the system's
 * accessibility settings, after a dialog that says why when started with "show-dialog".
 */
public class AccessibilitySettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(AccessibilityHelper.SHOW_DIALOG_EXTRA, false)) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(ResourceIds.StringRes.service_description))
                    .setPositiveButton(ResourceIds.StringRes.SETTINGS, (dialog, which) -> openSettings())
                    .setOnCancelListener(dialog -> finish())
                    .show();
        } else {
            openSettings();
        }
    }

    private void openSettings() {
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        finish();
    }
}
