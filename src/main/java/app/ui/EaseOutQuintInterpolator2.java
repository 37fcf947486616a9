package app.ui;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator2 implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // Computes (t - 1)^5 + 1, so 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
        return (input = (input - 1.0F)) * input * input * input * input + 1.0F;
    }
}
