package app.ui;

import android.util.TypedValue;
import android.view.ScaleGestureDetector;

class TextZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomableScrollView owner;

    TextZoomListener(final ZoomableScrollView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        float sizePx = owner.textView.getTextSize();
        float factor = detector.getScaleFactor();
        float product = sizePx * factor;
        float originalSize = owner.baseTextSize;

        // Growth applies only while baseTextSize is at least five times the current size.
        if (factor > 1) {
            if ((originalSize / sizePx) >= 5.0F) {
                owner.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
            }
        } else {
            // Shrinking stops at a tenth of baseTextSize. For example, a base of 700 px keeps text
            // at 70 px or more.
            if (product >= (originalSize * 0.1)) {
                owner.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
            }
        }
        // Returning true consumes the event, so the next factor is measured from this span and
        // each step is incremental.
        return true;
    }
}
