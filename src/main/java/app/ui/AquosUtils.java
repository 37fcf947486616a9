/*
 * Reports device identity and adjusts the system UI bars. getDeviceName builds a display name from
 * the Build manufacturer and model, and isAquos and isSharp test that name for substrings produced
 * by the private decode over a byte table. The immersive and low-profile helpers read the decor
 * view's visibility flags, flip bits and write the result back. The remaining two methods only
 * query, log and report.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

public class AquosUtils
{
	private static final String TAG = "AquosUtilities";
	public static final boolean IS_DEBUG = false;
	public static final boolean IS_TEST = false;
	public static final boolean IS_VERBOSE = false;
	public static final boolean IS_ENABLED = true;

	/**
	 * If the model string already begins with the manufacturer, only the capitalized model is
	 * returned, so the manufacturer is not repeated. Otherwise the capitalized manufacturer, a
	 * string decoded from the table, and the raw model are joined in that order.
	 */
	public static String getDeviceName()
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer))
		{
			return capitalize(model);
		}
		else
		{
			// The same table byte feeds both the start offset and the length argument of decode,
			// so changing that entry changes the decoded text between manufacturer and model.
			byte seed = ENCODED_TABLE[45];
			return capitalize(manufacturer) + decode(seed, seed | 0x36, ENCODED_TABLE[45]) + model;
		}
	}

	/**
	 * Null or empty input yields an empty string. Only the first character is upper-cased and the
	 * rest are left untouched, so "pixel" becomes "Pixel" and "Pixel" is returned as it is.
	 */
	static String capitalize(String s)
	{
		if (s == null || s.length() == 0)
		{
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first))
		{
			return s;
		}
		else
		{
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	/**
	 * The test is a case-sensitive substring match, and the name is rebuilt from Build on every
	 * call.
	 */
	public static boolean isAquos()
	{
		String name = getDeviceName();
		return name.contains(decode(19, 97, ENCODED_TABLE[46]));
	}

	public static boolean isSharp()
	{
		String name = getDeviceName();
		return name.contains(decode(51, ENCODED_TABLE[36], ENCODED_TABLE[46]));
	}

	/**
	 * XOR flips each bit instead of setting it, so a flag already present in the current
	 * visibility is cleared, and two calls in a row restore the starting value. Each flag is only
	 * applied from the API level that introduced it.
	 */
	public static void enableImmersiveMode(Activity activity)
	{
		int flag = activity.getWindow().getDecorView().getSystemUiVisibility();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			flag ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			flag ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			flag ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}

		activity.getWindow().getDecorView().setSystemUiVisibility(flag);
	}

	/**
	 * Uses the same toggling as enableImmersiveMode, but never touches the sticky immersive bit.
	 */
	public static void enableLowProfile(Activity activity)
	{
		int flag = activity.getWindow().getDecorView().getSystemUiVisibility();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			flag ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			flag ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}

		activity.getWindow().getDecorView().setSystemUiVisibility(flag);
	}

	public static boolean supportsImmersiveMode(Activity activity)
	{
		int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
		boolean immersiveEnabled = true;
		// ORing in the sticky bit leaves the value unchanged exactly when that bit is already set.
		// The result is therefore true only when sticky immersive mode is currently active.
		if ((flag | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != flag)
		{
			immersiveEnabled = false;
		}

		if (!immersiveEnabled)
		{
			Log.i(decode(-ENCODED_TABLE[64], 54, ENCODED_TABLE[7]), decode(52, ENCODED_TABLE[11], 30));
		}

		return (immersiveEnabled);
	}

	public static boolean hasHardwareNavKeys(Context context)
	{
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

		// Returns true only when both the back key and the home key are reported as present.
		// Either outcome is logged at error level.
		if (hasBackKey && hasHomeKey)
		{
			Log.e(decode(-ENCODED_TABLE[64], 54, ENCODED_TABLE[7]), decode(40, -ENCODED_TABLE[64], -ENCODED_TABLE[6]));
			return (true);
		}

		Log.e(decode(-ENCODED_TABLE[64], 54, ENCODED_TABLE[7]), decode(-ENCODED_TABLE[52], ENCODED_TABLE[24], 30));
		return (false);
	}

	// Decodes a string from ENCODED_TABLE
	private static String decode(int first, int start, int lengthOffset)
	{
		int index = 0;
		byte[] table = ENCODED_TABLE;
		// Reading starts at start + 5 because pos is incremented before each later byte is read.
		// The output has lengthOffset + 1 bytes: the first is first + 32, and each following one
		// is the previous value minus the next table byte minus 2.
		int pos = start + 4;
		int length = lengthOffset + 1;
		int value = first + 32;
		byte[] decoded = new byte[length];
		int last = length - 1;

		if (table == null)
		{
			value = pos + -value - 2;
		}

		while (true)
		{
			pos++;
			decoded[index] = (byte)value;
			if (index == last)
			{
				// The constructor with a zero high byte widens each byte to a char in the range 0
				// to 255.
				return new String(decoded, 0);
			}
			index++;
			value = value + -table[pos] - 2;
		}
	}

	private static int KEY = 240;

	/**
	 * The entries are deltas rather than characters. Both decode and getDeviceName index into this
	 * array, so reordering or resizing it changes every decoded string.
	 */
	private static final byte[] ENCODED_TABLE = { 75, -59, -53, -50, -27, 9,
			-21, 13, -35, 1, 2, 3, -7, 5, 69, -75, -6, -2, 6, -15, -3, 8, -15,
			15, 67, -79, -4, 9, -3, 67, -79, -4, 9, -3, 67, -81, -1, 62, -27,
			-20, 81, -48, -21, -23, 11, 0, 4, -21, 9, -8, -1, 76, -36, -53, -1,
			-2, 3, -1, -7, -50, -6, 4, -6, 28, -33, 9, -5, 1, -13, 9, 2, -16,
			-45, 8, -16, 3, 69, -79, 82, -74, 5, -23, 15, 67, -48, -21, -23,
			11, 0, 4, -21, 9, -8, -1, 76, -68, -21, -1, -2, 3, -1, -7, 1, -8,
			-31, 9 };
}
