package app.ui;

import android.os.Bundle;
import android.view.View;

/**
 * IcsBridgeAdapter with the node provider and action calls that came with Jelly Bean.
 */
class JellyBeanAccessibilityBridge extends IcsBridgeAdapter {
    JellyBeanAccessibilityBridge(AccessibilityDelegateCompat.JellyBeanDelegateImpl delegate,
            AccessibilityDelegateCompat compat) {
        super(delegate, compat);
    }

    Object getAccessibilityNodeProvider(View host) {
        ServiceHost provider = compat.getAccessibilityNodeProvider(host);
        return provider == null ? null : provider.getProvider();
    }

    boolean performAccessibilityAction(View host, int action, Bundle args) {
        return compat.performAccessibilityAction(host, action, args);
    }
}
