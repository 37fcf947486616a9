/*
 * Wraps a drawable in ResourceDrawableWrapper unless it already is one, so repeated calls never
 * nest wrappers.
 */
package app.ui;

import android.graphics.drawable.Drawable;

class DrawableWrapperFactory {
   public static Drawable wrapDrawable(Drawable drawable) {
      if(!(drawable instanceof ResourceDrawableWrapper)) {
         drawable = new ResourceDrawableWrapper(drawable);
      }

      return drawable;
   }
}
