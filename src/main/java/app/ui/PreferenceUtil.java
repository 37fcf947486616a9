package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera view's own saved values: the colour mode step and the zoom scale.
 */
public class PreferenceUtil {
    public static final String KEY_STEP = "step";
    public static final String KEY_ZOOM = "zoom";
    private static final String PREFS_NAME = "camera";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return prefs(context).getFloat(key, defaultValue);
    }
}
