/*
 * Receives platform accessibility callbacks through IcsAccessibilityListener and forwards each to
 * the matching public method of the compat object. This is what lets a subclass's overrides run
 * when the platform calls in. Return values travel back to the platform unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class IcsBridgeAdapter implements IcsAccessibility.IcsAccessibilityListener {
   final AccessibilityDelegateCompat compat;
   final AccessibilityDelegateCompat.IcsDelegateImpl delegate;

   IcsBridgeAdapter(AccessibilityDelegateCompat.IcsDelegateImpl delegate, AccessibilityDelegateCompat compat) {
      this.delegate = delegate;
      this.compat = compat;
   }

   public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      return this.compat.dispatchPopulateAccessibilityEvent(host, event);
   }

   public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      this.compat.onInitializeAccessibilityEvent(host, event);
   }

   public void onInitializeAccessibilityNodeInfo(View host, Object info) {
      // The raw platform node info is wrapped in a new ServiceItem on each call, so compat code
      // only ever sees the wrapper type.
      this.compat.onInitializeAccessibilityNodeInfo(host, new ServiceItem(info));
   }

   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      this.compat.onPopulateAccessibilityEvent(host, event);
   }

   public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
      return this.compat.onRequestSendAccessibilityEvent(host, child, event);
   }

   public void sendAccessibilityEvent(View host, int eventType) {
      this.compat.sendAccessibilityEvent(host, eventType);
   }

   public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
      this.compat.sendAccessibilityEventUnchecked(host, event);
   }
}
