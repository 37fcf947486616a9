package app.ui;

import android.view.MotionEvent;

/**
 * Told of a single tap and a long press on a zoom view.
 */
public interface ControlsListener {
    void onSingleTap(MotionEvent e);

    void onLongPress(MotionEvent e);
}
