/*
 * Gives a view accessibility callbacks that work on every API level by choosing one DelegateImpl
 * for the running SDK, once per process. That implementation also supplies a single platform
 * default delegate that all instances share. Each public method forwards to IMPL with that default
 * delegate, so a subclass that overrides a method replaces the default behaviour and can call
 * super to keep it. On ICS and later, IMPL also builds a per-instance bridge whose adapter sends
 * platform callbacks back into these public methods, which is how overrides get reached. Below
 * ICS, BaseDelegateImpl makes no bridge and answers every call with a no-op or a fixed value.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {
   /**
    * Assigned once in the static initializer and shared by every instance; the constructors and
    * all forwarding methods depend on it already being set.
    */
   private static DelegateImpl IMPL;
   /**
    * The platform default delegate used for every call. It stays null when BaseDelegateImpl is
    * chosen, because that class's initDelegate returns null.
    */
   private static final Object DEFAULT_DELEGATE;
   /**
    * Platform-facing object built by IMPL for this instance and exposed through getBridge; it is
    * null on levels served by BaseDelegateImpl.
    */
   final Object mBridge;

   // Picks the implementation for the running API level.
   static {
      // Checks run from the newest level down, so the most capable implementation wins.
      // JellyBeanDelegateImpl extends IcsDelegateImpl, so it inherits every ICS forward that it
      // does not override.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
         IMPL = new JellyBeanDelegateImpl();
      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         IMPL = new IcsDelegateImpl();
      } else {
         IMPL = new BaseDelegateImpl();
      }

      // Must follow the IMPL assignment because it calls IMPL; under JellyBean it runs the
      // inherited ICS initDelegate.
      DEFAULT_DELEGATE = IMPL.initDelegate();
   }

   public AccessibilityDelegateCompat() {
      // Passes this instance so the bridge's adapter can call back into this object's possibly
      // overridden methods.
      this.mBridge = IMPL.newAccessibilityDelegateBridge(this);
   }

   Object getBridge() {
      return this.mBridge;
   }

   public void sendAccessibilityEvent(View host, int eventType) {
      IMPL.sendAccessibilityEvent(DEFAULT_DELEGATE, host, eventType);
   }

   public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      IMPL.onInitializeAccessibilityEvent(DEFAULT_DELEGATE, host, event);
   }

   /**
    * Returns whatever IMPL reports; BaseDelegateImpl always returns false.
    */
   public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      return IMPL.dispatchPopulateAccessibilityEvent(DEFAULT_DELEGATE, host, event);
   }

   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      IMPL.onPopulateAccessibilityEvent(DEFAULT_DELEGATE, host, event);
   }

   public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
      IMPL.sendAccessibilityEventUnchecked(DEFAULT_DELEGATE, host, event);
   }

   /**
    * The ServiceItem wrapper is unwrapped by the ICS implementation, so info must be non-null
    * there.
    */
   public void onInitializeAccessibilityNodeInfo(View host, ServiceItem info) {
      IMPL.onInitializeAccessibilityNodeInfo(DEFAULT_DELEGATE, host, info);
   }

   /**
    * BaseDelegateImpl answers true, so on old levels the child's event is never blocked.
    */
   public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
      return IMPL.onRequestSendAccessibilityEvent(DEFAULT_DELEGATE, host, child, event);
   }

   /**
    * Returns null below JellyBean, and on JellyBean when the default delegate has no provider.
    */
   public ServiceHost getAccessibilityNodeProvider(View host) {
      return IMPL.getNodeProvider(DEFAULT_DELEGATE, host);
   }

   /**
    * Only JellyBeanDelegateImpl forwards this; lower levels return false.
    */
   public boolean performAccessibilityAction(View host, int action, Bundle args) {
      return IMPL.performAccessibilityAction(DEFAULT_DELEGATE, host, action, args);
   }

   /**
    * Every method except the two factory methods takes the platform delegate from initDelegate as
    * its first argument.
    */
   interface DelegateImpl {
      Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat);

      Object initDelegate();

      boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

      void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event);

      void onInitializeAccessibilityNodeInfo(Object delegate, View host, ServiceItem info);

      void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

      boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event);

      void sendAccessibilityEvent(Object delegate, View host, int eventType);

      void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

      ServiceHost getNodeProvider(Object delegate, View host);

      boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args);
   }

   /**
    * Overrides bridge creation and adds node-provider and action support; all other forwards come
    * from IcsDelegateImpl.
    */
   static class JellyBeanDelegateImpl extends IcsDelegateImpl {
      JellyBeanDelegateImpl() {
      }

      public Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat) {
         return JellyBeanAccessibility.newAccessibilityDelegateBridge(new JellyBeanAccessibilityBridge(this, compat));
      }

      public ServiceHost getNodeProvider(Object delegate, View host) {
         Object provider = JellyBeanAccessibility.getAccessibilityNodeProvider(delegate, host);
         // Wraps a non-null raw provider in a new ServiceHost each call, and passes null through
         // unchanged.
         return provider != null?new ServiceHost(provider):null;
      }

      public boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
         return JellyBeanAccessibility.performAccessibilityAction(delegate, host, action, args);
      }
   }

   /**
    * Leaves getNodeProvider and performAccessibilityAction to BaseDelegateImpl, so on ICS they
    * return null and false.
    */
   static class IcsDelegateImpl extends AccessibilityDelegateCompat.BaseDelegateImpl {
      IcsDelegateImpl() {
      }

      public Object initDelegate() {
         return IcsAccessibility.newDefaultDelegate();
      }

      public Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat) {
         return IcsAccessibility.newAccessibilityDelegateBridge(new IcsBridgeAdapter(this, compat));
      }

      public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
         return IcsAccessibility.dispatchPopulateAccessibilityEvent(delegate, host, event);
      }

      public void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
         IcsAccessibility.sendAccessibilityEventUnchecked(delegate, host, event);
      }

      public void onInitializeAccessibilityNodeInfo(Object delegate, View host, ServiceItem info) {
         // getInfo pulls the raw platform node info out of the compat wrapper before handing it to
         // the platform call.
         IcsAccessibility.onInitializeAccessibilityNodeInfo(delegate, host, info.getInfo());
      }

      public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
         IcsAccessibility.onPopulateAccessibilityEvent(delegate, host, event);
      }

      public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event) {
         return IcsAccessibility.onRequestSendAccessibilityEvent(delegate, host, child, event);
      }

      public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
         IcsAccessibility.sendAccessibilityEvent(delegate, host, eventType);
      }

      public void onInitializeAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
         IcsAccessibility.onInitializeAccessibilityEvent(delegate, view, event);
      }
   }

   /**
    * Fallback with no platform support: every void method does nothing and every query returns a
    * fixed value.
    */
   static class BaseDelegateImpl implements AccessibilityDelegateCompat.DelegateImpl {
      BaseDelegateImpl() {
      }

      public Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat) {
         return null;
      }

      public Object initDelegate() {
         return null;
      }

      public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
         return false;
      }

      public void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
      }

      public void onInitializeAccessibilityNodeInfo(Object delegate, View host, ServiceItem info) {
      }

      public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
      }

      public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event) {
         // True keeps the default of letting the child's event continue upward.
         return true;
      }

      public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
      }

      public void onInitializeAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
      }

      public ServiceHost getNodeProvider(Object delegate, View host) {
         return null;
      }

      public boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
         return false;
      }
   }
}
