package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * CompatHelper's call that came with API 14.
 */
final class CompatHelperApi14 {
    private CompatHelperApi14() {
    }

    static boolean onRequestSendEvent(ViewGroup group, View child, AccessibilityEvent event) {
        return group.onRequestSendAccessibilityEvent(child, event);
    }
}
