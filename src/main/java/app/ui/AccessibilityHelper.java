package app.ui;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityHelper {

    public static final String TAG = "GBB";

    public static final boolean DEBUG = false;

    /**
     * True if any enabled accessibility service's id contains this package name.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        String id = context.getPackageName();
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // -1 sets every feedback-type bit, so services of all feedback types are listed.
        List<AccessibilityServiceInfo> enabledServices = manager.getEnabledAccessibilityServiceList(-1);
        // Logged on every call; DEBUG does not gate it.
        Log.d(TAG, "Accessibility enabled for " + enabledServices.size() + " apps.");
        for (AccessibilityServiceInfo service : enabledServices) {
            logDebug("ACCESSIBILITY ENABLED:", service.getId());
            // This is a substring match, so any service whose id includes the package name counts.
            if (service.getId().contains(id)) {
                return true;
            }
        }
        return false;
    }

    // Logging hooks; they do nothing.
    public static void logInfo(String senderName, String message) {
    }

    public static void logDebug(String senderName, String message) {
    }

    public static final String SHOW_DIALOG_EXTRA = "show-dialog";
    public static final String ACTION_START = "com.andronepal.work.app_gbb.start.globalbackbutton";
    public static final String ACTION_STOP = "com.andronepal.work.app_gbb.stop.globalbackbutton";
    public static final String ACTION_PRESSED = "com.andronepal.work.app_gbb.pressed.globalbackbutton";
    /**
     * The two notification ids differ, so each notice can be posted or cancelled on its own.
     */
    public static final int START_NOTIFICATION_ID = 35651585;
    public static final int STOP_NOTIFICATION_ID = 35651586;

    public static String EXTRA_STOP_SERVICE = "stop-service-from-notification";
    public static String EXTRA_ACTIVE = "active";
}
