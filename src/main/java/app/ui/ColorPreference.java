package app.ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Applies a display mode to an activity's window: the system brightness for NORMAL, a dim screen
 * for NIGHT and full brightness for HIGH_CONTRAST.
 */
public class ColorPreference {
    static final float NIGHT_BRIGHTNESS = 0.1f;
    private final Activity activity;

    public ColorPreference(Activity activity) {
        this.activity = activity;
    }

    /** Takes the mode's ordinal; an unknown value is NORMAL. */
    public void setDisplayMode(int mode) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (mode == DisplayMode.NIGHT.ordinal()) {
            params.screenBrightness = NIGHT_BRIGHTNESS;
        } else if (mode == DisplayMode.HIGH_CONTRAST.ordinal()) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        } else {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
        activity.getWindow().setAttributes(params);
    }
}
