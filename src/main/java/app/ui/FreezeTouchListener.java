package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.activities.MainActivity;

/**
 * Sits on the column of controls: hands each touch to the controller, which speaks and confirms
 * the controls, and a second finger put down on the column toggles freeze and cancels the control.
 */
public class FreezeTouchListener implements View.OnTouchListener {
    private final MainActivity activity;

    public FreezeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            activity.toggleFreeze();
        }
        // More than one finger drops the control under the first, so lifting them confirms none.
        if (!activity.touchHandler.handleMultiTouch(event)) {
            activity.touchHandler.handleTouch(event);
        }
        return true;
    }
}
