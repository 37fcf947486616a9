/*
 * Picks one ViewConfigurationImpl for the running SDK when the class loads, and both static
 * methods forward to it. The implementations form a chain in which each extends the next older
 * one. Touch slop is read from the config directly on the base level and through
 * ViewConfigurationHcCompat from API 8 upward. The permanent menu key is reported as true at the
 * base and API 8 levels, false on API 11, and taken from ViewConfigurationIcsCompat from API 14.
 */
package app.ui;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigurationCompat {
   static ViewConfigurationCompat.ViewConfigurationImpl IMPL;

   static {
      // Newest level is checked first so the most specific implementation is chosen.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         IMPL = new ViewConfigurationCompat.ViewConfigurationApi14Impl();
      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         IMPL = new ViewConfigurationCompat.ViewConfigurationApi11Impl();
      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
         IMPL = new ViewConfigurationCompat.ViewConfigurationApi8Impl();
      } else {
         IMPL = new ViewConfigurationCompat.ViewConfigurationBaseImpl();
      }

   }

   public static int getScaledTouchSlop(ViewConfiguration config) {
      return IMPL.getScaledTouchSlop(config);
   }

   public static boolean hasPermanentMenuKey(ViewConfiguration config) {
      return IMPL.hasPermanentMenuKey(config);
   }

   private ViewConfigurationCompat() {
   }

   /**
    * Inherits the API 8 touch-slop path through ViewConfigurationApi11Impl.
    */
   static class ViewConfigurationApi14Impl extends ViewConfigurationCompat.ViewConfigurationApi11Impl {
      public boolean hasPermanentMenuKey(ViewConfiguration config) {
         return ViewConfigurationIcsCompat.hasPermanentMenuKey(config);
      }
   }

   static class ViewConfigurationApi11Impl extends ViewConfigurationCompat.ViewConfigurationApi8Impl {
      public boolean hasPermanentMenuKey(ViewConfiguration config) {
         // Returns false whatever the config says.
         return false;
      }
   }

   static class ViewConfigurationApi8Impl extends ViewConfigurationCompat.ViewConfigurationBaseImpl {
      public int getScaledTouchSlop(ViewConfiguration config) {
         return ViewConfigurationHcCompat.getScaledTouchSlop(config);
      }
   }

   static class ViewConfigurationBaseImpl implements ViewConfigurationCompat.ViewConfigurationImpl {
      public int getScaledTouchSlop(ViewConfiguration config) {
         return config.getScaledTouchSlop();
      }

      public boolean hasPermanentMenuKey(ViewConfiguration config) {
         // Base and API 8 levels always report a permanent menu key.
         return true;
      }
   }

   interface ViewConfigurationImpl {
      int getScaledTouchSlop(ViewConfiguration config);

      boolean hasPermanentMenuKey(ViewConfiguration config);
   }
}
