/*
 * A static pass-through that returns the capability bit flags an AccessibilityServiceInfo reports.
 */
package app.ui;

import android.accessibilityservice.AccessibilityServiceInfo;

class ServiceCapabilities {
    public static int getCapabilities(final AccessibilityServiceInfo accessibilityServiceInfo) {
        return accessibilityServiceInfo.getCapabilities();
    }
}
