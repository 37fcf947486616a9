/*
 * Static helpers that accept a window info held as a plain Object and cast it to
 * AccessibilityWindowInfo, so callers can keep that type out of their own signatures. Every method
 * except obtain throws ClassCastException if handed any other type.
 */
package app.ui;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityWindowInfo;

class AccessibilityWindowApi {
   public static Object obtain() {
      return AccessibilityWindowInfo.obtain();
   }

   /**
    * Returns a new instance from the platform pool holding a copy of the given window's state.
    */
   public static Object obtainCopy(Object window) {
      return AccessibilityWindowInfo.obtain((AccessibilityWindowInfo)window);
   }

   public static int getType(Object window) {
      return ((AccessibilityWindowInfo)window).getType();
   }

   public static int getLayer(Object window) {
      return ((AccessibilityWindowInfo)window).getLayer();
   }

   public static Object getRoot(Object window) {
      return ((AccessibilityWindowInfo)window).getRoot();
   }

   public static Object getParent(Object window) {
      return ((AccessibilityWindowInfo)window).getParent();
   }

   public static int getId(Object window) {
      return ((AccessibilityWindowInfo)window).getId();
   }

   /**
    * Writes into the caller's Rect instead of returning a new one, so outBounds must be non-null.
    */
   public static void getBoundsInScreen(Object window, Rect outBounds) {
      ((AccessibilityWindowInfo)window).getBoundsInScreen(outBounds);
   }

   public static boolean isActive(Object window) {
      return ((AccessibilityWindowInfo)window).isActive();
   }

   public static boolean isFocused(Object window) {
      return ((AccessibilityWindowInfo)window).isFocused();
   }

   public static boolean isAccessibilityFocused(Object window) {
      return ((AccessibilityWindowInfo)window).isAccessibilityFocused();
   }

   public static int getChildCount(Object window) {
      return ((AccessibilityWindowInfo)window).getChildCount();
   }

   /**
    * index must lie in 0 to getChildCount minus 1.
    */
   public static Object getChild(Object window, int index) {
      return ((AccessibilityWindowInfo)window).getChild(index);
   }

   /**
    * Returns the instance to the platform pool; the object must not be used after this call.
    */
   public static void recycle(Object window) {
      ((AccessibilityWindowInfo)window).recycle();
   }
}
