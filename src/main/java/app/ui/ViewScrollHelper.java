/*
 * Static pass-throughs to a View's scroll indicator methods and its top-bottom and left-right
 * position offsets.
 */
package app.ui;

import android.view.View;

class ViewScrollHelper {
   public static int getScrollIndicators(View v) {
      return v.getScrollIndicators();
   }

   public static void setScrollIndicators(View v, int indicators) {
      v.setScrollIndicators(indicators);
   }

   /**
    * Only the bits set in mask are changed; indicator bits outside the mask keep their current
    * values.
    */
   public static void setScrollIndicatorsPair(View v, int indicators, int mask) {
      v.setScrollIndicators(indicators, mask);
   }

   /**
    * Shifts both the top and bottom edges by offset pixels, so the view moves without changing
    * height.
    */
   static void offsetTopAndBottom(View view, int offset) {
      view.offsetTopAndBottom(offset);
   }

   /**
    * Shifts both the left and right edges by offset pixels, so the view moves without changing
    * width.
    */
   static void offsetLeftAndRight(View view, int offset) {
      view.offsetLeftAndRight(offset);
   }
}
