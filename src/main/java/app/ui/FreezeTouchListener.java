package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.activities.MainActivity;

/**
 * Sits on the column of controls: hands each touch to the controller, which speaks and confirms
 * the controls, and a second finger put down on the column toggles freeze and cancels the control.
 */
public class FreezeTouchListener implements View.OnTouchListener {
    private final MainActivity a;

    public FreezeTouchListener(MainActivity a) {
        this.a = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            a.toggleFreeze();
        }
        // More than one finger drops the control under the first, so lifting them confirms none.
        if (!a.sessionHandler.handleMultiTouch(event)) {
            a.sessionHandler.handleTouch(event);
        }
        return true;
    }
}
