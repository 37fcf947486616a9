package app.ui;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a platform accessibility node provider: actions on virtual views, and their node infos
 * as ServiceItems.
 */
public class ServiceHost {
    /** Told of the provider's changes. */
    interface ServiceListener {
    }

    private final Object provider;

    public ServiceHost(Object provider) {
        this.provider = provider;
    }

    public Object getProvider() {
        return provider;
    }

    private AccessibilityNodeProvider nodes() {
        return provider instanceof AccessibilityNodeProvider ? (AccessibilityNodeProvider) provider : null;
    }

    public boolean sendCommand(int virtualViewId, int action, Bundle arguments) {
        return nodes() != null && nodes().performAction(virtualViewId, action, arguments);
    }

    public List<ServiceItem> getChildren(String text, int virtualViewId) {
        List<ServiceItem> items = new ArrayList<>();
        List<AccessibilityNodeInfo> found = nodes() == null ? null
                : nodes().findAccessibilityNodeInfosByText(text, virtualViewId);
        if (found != null) {
            for (AccessibilityNodeInfo info : found) {
                items.add(new ServiceItem(info));
            }
        }
        return items;
    }

    public ServiceItem getItem(int virtualViewId) {
        AccessibilityNodeInfo info = nodes() == null ? null : nodes().createAccessibilityNodeInfo(virtualViewId);
        return info == null ? null : new ServiceItem(info);
    }

    public ServiceItem findItem(int focus) {
        AccessibilityNodeInfo info = nodes() == null ? null : nodes().findFocus(focus);
        return info == null ? null : new ServiceItem(info);
    }
}
