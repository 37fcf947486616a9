/*
 * Maps animation progress to a quintic ease-out curve that rises quickly and settles slowly toward
 * 1.
 */
package app.ui;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    EaseOutQuintInterpolator() {
    }

    @Override
    public final float getInterpolation(final float elapsedRatio) {
        float f = elapsedRatio - 1.0f;
        // Input 0 gives (-1)^5 + 1 = 0, input 1 gives 1, and input 0.5 gives 1 - 0.5^5 ≈ 0.97.
        return f * f * f * f * f + 1.0f;
    }
}
