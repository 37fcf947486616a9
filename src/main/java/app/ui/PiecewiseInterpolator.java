/*
 * Subclasses pass the sample table; getInterpolation clamps the input, finds the segment holding
 * it and blends that segment's two end values.
 */
package app.ui;

import android.view.animation.Interpolator;

/**
 * Base class for an interpolator that interpolates linearly between evenly spaced values.
 */
abstract class PiecewiseInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // values needs at least two entries.
        this.step = 1.0f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Example with 5 values: step is 0.25, and input 0.6 gives idx 2 and t = (0.6 − 0.5) /
        // 0.25 = 0.4; min keeps idx + 1 in range.
        int idx = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float t = (input - (idx * step)) / step;
        return (values[idx] + ((values[idx + 1] - values[idx]) * t));
    }

}
