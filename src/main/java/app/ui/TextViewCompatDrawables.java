/*
 * Sets a TextView's compound drawables with the left and right arguments treated as start and end.
 * The code swaps them itself when the view's layout direction is 1, the platform's right-to-left
 * value. The three variants differ only in how bounds are set: the plain one keeps each drawable's
 * existing bounds, and the other two apply intrinsic bounds.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

class TextViewCompatDrawables {
   // In right-to-left layouts the start and end drawables swap sides.
   public static void setCompoundDrawablesCompat(@NonNull TextView textView, @Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
      boolean rtl;
      // Worked case: with right-to-left layout, left=A and right=B, the calls below place B on the
      // left edge and A on the right; top and bottom are never swapped.
      if(textView.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      // setCompoundDrawables uses each drawable's current bounds, so callers must set bounds first
      // or the drawable may not show.
      textView.setCompoundDrawables(rtl?right:left, top, rtl?left:right, bottom);
   }

   public static void setCompoundDrawablesWithIntrinsicBoundsCompat(@NonNull TextView textView, @Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
      boolean rtl;
      if(textView.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      textView.setCompoundDrawablesWithIntrinsicBounds(rtl?right:left, top, rtl?left:right, bottom);
   }

   /**
    * Takes drawable resource ids instead of objects; the platform treats 0 as no drawable.
    */
   public static void setCompoundDrawablesWithIntrinsicBoundsResCompat(@NonNull TextView textView, int left, int top, int right, int bottom) {
      boolean rtl;
      if(textView.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      textView.setCompoundDrawablesWithIntrinsicBounds(rtl?right:left, top, rtl?left:right, bottom);
   }
}
