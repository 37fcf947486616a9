package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

/**
 * Device-name helpers and system UI flag toggles for an Activity's decor view.
 */
public class DeviceUtils {
    private static final String    TAG                     = "AquosUtilities";                 // NON-NLS
    public static final boolean    DEBUG                   = false, VERBOSE = false, TRACE = false, ENABLED = true;
    private static final byte[] encodedBytes = {31, -125, -7, 110, -27, 9, -21, 13, -50, -6, 4, -6, 28, -33, 9, -5, 1, -13, 9, 2, -16, 1, -8, -31, 9, -35, 1, 2, 3, -7, 5, 69, -75, -6, -2, 6, -15, -3, 8, -15, 15, 67, -79, -4, 9, -3, 67, -79, -4, 9, -3, 67, -81, -1, 62, -27, -20, 81, -48, -21, -23, 11, 0, 4, -21, 9, -8, -1, 76, -36, -53, -1, -2, 3, -1, -7, -45, 8, -16, 3, 69, -79, 82, -74, 5, -23, 15, 67, -48, -21, -23, 11, 0, 4, -21, 9, -8, -1, 76, -68, -21, -1, -2, 3, -1, -7};
    private static int cipherKey = 101 + 88;

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer, the manufacturer is not repeated.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + decodeString(encodedBytes[62], encodedBytes[62] | 72, cipherKey & 118) + model;
        }
    }

    static String capitalize(String s) {
        // Null or empty input returns "", not null.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Returns the input as is when it already starts uppercase; only the first character is
        // ever changed.
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    public static boolean isAquosDevice() {
        return getDeviceName().contains(decodeString(encodedBytes[10], encodedBytes[10] | 51, -encodedBytes[13]));
    }
    public static boolean isAquosModel() {
        return getDeviceName().contains(decodeString(encodedBytes[10], 72, encodedBytes[16]));
    }
    @SuppressLint("NewApi")
    public static void setImmersiveSticky(Activity activity) {
        int currentUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            currentUiFlags = currentUiFlags ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            currentUiFlags = currentUiFlags ^ View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            currentUiFlags = currentUiFlags ^ View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        activity.getWindow().getDecorView().setSystemUiVisibility(currentUiFlags);
    }
    @SuppressLint("NewApi")
    public static void enableLowProfile(Activity activity) {
        int currentUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            currentUiFlags = currentUiFlags ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            currentUiFlags = currentUiFlags ^ View.SYSTEM_UI_FLAG_FULLSCREEN;
        activity.getWindow().getDecorView().setSystemUiVisibility(currentUiFlags);
    }
    @SuppressWarnings("NewApi")
    public static boolean hasImmersiveStickyFlag(Activity activity) {
        int currentUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // True only when the immersive-sticky bit is already set; OR with it leaves the value
        // unchanged in that case.
        if ((currentUiFlags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == currentUiFlags) {
            return true;
        } else {
            Log.i(decodeString(encodedBytes[7], -encodedBytes[99], 19), decodeString(encodedBytes[0] - 1, 51, encodedBytes[62]));
            return false;
        }
    }
    /**
     * True only when the device reports both a Back and a Home hardware key.
     */
    public static boolean hasBackAndHomeHardwareKeys(Context context) {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        if(hasBackKey && hasHomeKey) {
            Log.e(decodeString(encodedBytes[7], -encodedBytes[99], 19), decodeString(-encodedBytes[6], -encodedBytes[6], cipherKey & 14));
            return true;
        }
        Log.e(decodeString(encodedBytes[7], -encodedBytes[99], 19), decodeString(encodedBytes[0] - 1, encodedBytes[62], -encodedBytes[20]));
        return false;
    }
    // Decodes an obfuscated string from encodedBytes.
    private static String decodeString(int length, int offset, int start)
    {
        int value = 84 - start;
        int index = 75 - offset;
        byte[] source = encodedBytes;
        int pos = 0;
        int size = length + 1;
        byte[] out = new byte[size];
        int last = size - 1;
        if ( source == null )
        {
            value = index + -value - 2;
        }

        while ( true )
        {
            index += 1;
            out[pos] = (byte) value;
            if ( pos++ == last )
            {
                return new String(out, 0);
            }
            int delta = -source[index];
            value += delta - 2;
        }
    }
}
