package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.activities.MainActivity;

/**
 * What the magnifier's controls do through the controller: a control under the finger speaks its
 * tag, and the confirming touch acts on it (back, or the page reader when the back control is
 * tagged for it; take picture; settings).
 */
public class MainTouchCallbacks implements TouchCallbacks {
    private final MainActivity activity;

    public MainTouchCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDown(Object object) {
        Object tag = ((View) object).getTag();
        if (tag != null) {
            activity.speak(tag.toString());
        }
    }

    @Override
    public void onMove(Object object) {
        View view = (View) object;
        switch (view.getId()) {
            case ResourceIds2.TITLE_BACK_BUTTON_ID:
                if (activity.getString(ResourceIds.StringRes.START_PAGEREADER).equals(view.getTag())) {
                    activity.openPageReader();
                } else {
                    activity.finish();
                }
                break;
            case ResourceIds2.ACTION_BUTTON_ID:
                activity.takePicture();
                break;
            case ResourceIds2.SETTINGS_BUTTON_ID:
                activity.openSettings();
                break;
        }
    }

    @Override
    public void onUp(Object object) {
    }

    @Override
    public void onLongPress(Object object) {
    }

    @Override
    public void onTouchEvent(MotionEvent ev) {
    }
}
