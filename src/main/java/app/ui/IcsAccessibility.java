package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Calls on a platform View.AccessibilityDelegate handed around as an Object, and a delegate that
 * hands its callbacks to a listener.
 */
final class IcsAccessibility {
    private IcsAccessibility() {
    }

    interface IcsAccessibilityListener {
        boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event);

        void onInitializeAccessibilityEvent(View host, AccessibilityEvent event);

        void onInitializeAccessibilityNodeInfo(View host, Object info);

        void onPopulateAccessibilityEvent(View host, AccessibilityEvent event);

        boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event);

        void sendAccessibilityEvent(View host, int eventType);

        void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event);
    }

    /** A platform delegate whose callbacks go to the listener. */
    static class Bridge extends View.AccessibilityDelegate {
        final IcsAccessibilityListener listener;

        Bridge(IcsAccessibilityListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            return listener.dispatchPopulateAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            listener.onInitializeAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            listener.onInitializeAccessibilityNodeInfo(host, info);
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            listener.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            return listener.onRequestSendAccessibilityEvent(host, child, event);
        }

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            listener.sendAccessibilityEvent(host, eventType);
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
            listener.sendAccessibilityEventUnchecked(host, event);
        }
    }

    static Object newDefaultDelegate() {
        return new View.AccessibilityDelegate();
    }

    static Object newAccessibilityDelegateBridge(IcsAccessibilityListener listener) {
        return new Bridge(listener);
    }

    private static View.AccessibilityDelegate of(Object delegate) {
        return (View.AccessibilityDelegate) delegate;
    }

    static boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        return of(delegate).dispatchPopulateAccessibilityEvent(host, event);
    }

    static void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
        of(delegate).sendAccessibilityEventUnchecked(host, event);
    }

    static void onInitializeAccessibilityNodeInfo(Object delegate, View host, Object info) {
        of(delegate).onInitializeAccessibilityNodeInfo(host, (AccessibilityNodeInfo) info);
    }

    static void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        of(delegate).onPopulateAccessibilityEvent(host, event);
    }

    static boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event) {
        return of(delegate).onRequestSendAccessibilityEvent(host, child, event);
    }

    static void sendAccessibilityEvent(Object delegate, View host, int eventType) {
        of(delegate).sendAccessibilityEvent(host, eventType);
    }

    static void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        of(delegate).onInitializeAccessibilityEvent(host, event);
    }
}
