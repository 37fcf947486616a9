package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The node provider and action calls of a platform accessibility delegate, and a delegate that
 * hands them to a JellyBeanAccessibilityBridge as well as its other callbacks.
 */
final class JellyBeanAccessibility {
    private JellyBeanAccessibility() {
    }

    static Object newAccessibilityDelegateBridge(final JellyBeanAccessibilityBridge bridge) {
        return new IcsAccessibility.Bridge(bridge) {
            @Override
            public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
                return (AccessibilityNodeProvider) bridge.getAccessibilityNodeProvider(host);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                return bridge.performAccessibilityAction(host, action, args);
            }
        };
    }

    static Object getAccessibilityNodeProvider(Object delegate, View host) {
        return ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(host);
    }

    static boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(host, action, args);
    }
}
