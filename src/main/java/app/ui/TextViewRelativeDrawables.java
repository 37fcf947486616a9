/*
 * Static pass-throughs to TextView's relative compound-drawable setters. Here the platform itself
 * resolves start and end against the layout direction, so no manual swap is done.
 */
package app.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

class TextViewRelativeDrawables {
   /**
    * Uses each drawable's existing bounds, so set them before calling.
    */
   public static void setCompoundDrawablesRelative(@NonNull TextView textView, @Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
      textView.setCompoundDrawablesRelative(start, top, end, bottom);
   }

   public static void setCompoundDrawablesRelativeWithIntrinsicBounds(@NonNull TextView view, @Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
      view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
   }

   /**
    * Takes resource ids; the platform treats 0 as no drawable for that side.
    */
   public static void setCompoundDrawablesRelativeWithIntrinsicBoundsRes(@NonNull TextView view, @DrawableRes int start, @DrawableRes int top, @DrawableRes int end, @DrawableRes int bottom) {
      view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
   }
}
