package app.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** @noinspection FieldCanBeLocal*/
class FadeAnimation extends Animation {

   final FadeTarget target;

   final int fromAlpha;

   final int toAlpha;

   FadeAnimation(final FadeTarget target,final int fromAlpha,final int toAlpha) {
      this.target = target;
      this.fromAlpha = fromAlpha;
      this.toAlpha = toAlpha;
   }

   @Override
   public void applyTransformation(final float interpolatedTime,final Transformation t) {
      // Alpha moves linearly and is truncated to int. From 0 to 255 at time 0.5 gives 127.
      this.target.view.setAlpha((int) (this.fromAlpha+(this.toAlpha-this.fromAlpha)*interpolatedTime));
   }
}
