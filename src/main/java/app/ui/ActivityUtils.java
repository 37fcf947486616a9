/*
 * Static helpers that an Activity calls to launch activities and other apps, send broadcasts, and
 * start a service that carries a selection item and value. They also add or remove views in the
 * activity's content frame. applyDisplaySettings sets the color mode, window flags and orientation
 * from stored preferences, from a marker file in public external storage and from the device
 * model, and cycleDisplayMode steps through the display modes. Many string literals are built at
 * runtime by decodeString, which walks the shared ENCODED_BYTES delta table using three int
 * arguments computed at each call site.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
  private static final String TAG = "UtilsActivity";

  public static final String ACTION_SAVE_SETTINGS = "com.raltedex.SAVE_SETTINGS";
  public static final String EXTRA_SELECTION_ITEM = "SELECTION_ITEM";
  public static final String MODEL_SM_T800 = "SM-T800";
  public static final String MODEL_SM_T900 = "SM-T900";
  public static final String MODEL_EK_GC200 = "EK-GC200";
  public static final String MODEL_HT7 = "HT7";
  public static final String MODEL_SGH_I337M = "SGH-I337M";
  public static final String DEVICE_CODE_2 = "719v92_gq3015";


  /**
   * Signed deltas read by decodeString, starting at a position set by its seed argument; several
   * call sites also use single entries as that method's arguments.
   */
  private static final byte[] ENCODED_BYTES = {101,57,-49,46,12,-29,-6,8,61,-61,-7,45,8,10,-62,-3,1,4,23,-21,-2,5,23,-9,-17,13,1,-10,6,-1,-32,70,4,-4,-3,19,-19,25,-11,19,-15,13,-10,14,-3,-6,-5,-54,59,5,6,-15,9,6,-70,51,2,17,-11,6,-1,-64,26,-4,9,-4,22,-15,-4,9,-14,0,-2,-1,-6,-32,39,-28,-8,0,12,-2,-63,59,10,0,-10,10,1,-70,63,-8,13,-15,18,-3,7,-6,-14,15,0,-11,5,-7,12,-69,31,24,13,-15,18,-3,7,-38,18,15,0,-11,5,-7,12,-32,18,13,4,-13,-6,2,-9,19,-22,1,29,-27,22,11,-19,-5,9,1,1,-11,7,-26,53,-1,16,-14,7,-7,-2,17,-11,6,-1,17,-22,11,-15,8,31,-11,3,7,-50,34,17,-11,13,-13,11,5,6,-30,26,-4,-17,-2,0,12,-2,-63,59,10,0,-10,10,1,-70,37,-18,21,-17,26,-12,-14,15,0,-11,5,-7,12,1,-19,19,-15,1,-19,17,2,-47,51,-4,-15,13,-4,-13,11,-43,34,17,-11,13,-13,11,5,-63,-26,38,-5,8,3,-7,-1,-12,1,-27,28,-22,0,4,22,12,-2,-63,59,10,0,-10,10,1,-70,63,-8,13,-15,18,-3,7,-6,-14,15,0,-11,5,-7,12,-6,-32,39,-27,-9,0};
  /**
   * Base for the seed argument of several decodeString calls; since decodeString starts reading at
   * 267 minus the seed, SEED_OFFSET+3 = 233 starts the walk at table index 34.
   */
  private static int SEED_OFFSET = 230;

  /**
   * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that isn't an Activity, such as a
   * service; FLAG_ACTIVITY_NO_ANIMATION suppresses the transition.
   */
  public static void launchActivity(Context context, Class<?> activity) {
    Intent activityIntent = new Intent(context, activity);
    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(activityIntent);
  }

  public static void launchApp(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    // getLaunchIntentForPackage returns null when the package isn't installed or has no launcher
    // activity; that case only logs an error and starts nothing.
    Intent intent = packageManager.getLaunchIntentForPackage(packageName);
    boolean isInstalled = intent != null;
    if (isInstalled) {
      context.startActivity(intent);
    } else {
      Log.e(decodeString(-ENCODED_BYTES[173],107,ENCODED_BYTES[13]), decodeString(ENCODED_BYTES[71],ENCODED_BYTES[8],ENCODED_BYTES[62]));
    }
  }

  public static void sendBroadcastAction(Activity activity, String action) {
    // The intent carries only the action, with no extras or target component, so every receiver
    // registered for that action gets it.
    Intent intent = new Intent();
    intent.setAction(action);
    activity.sendBroadcast(intent);
  }

  public static void startSelectionService(Activity activity, int selectionItem, int selection) {
    Intent intent = new Intent();
    // An explicit component, given as decoded package and class names; the action and the extra
    // key below are decoded with identical arguments, so they are the same string.
    intent.setClassName(decodeString(ENCODED_BYTES[146],ENCODED_BYTES[37],ENCODED_BYTES[18]),
        decodeString(ENCODED_BYTES[146],ENCODED_BYTES[146]|171,ENCODED_BYTES[3]));
    intent.setAction(decodeString(ENCODED_BYTES[146],ENCODED_BYTES[146]|72,ENCODED_BYTES[191]));
    SelectionData selectionData = new SelectionData();
    selectionData.item = selectionItem;
    selectionData.value = selection;
    intent.putExtra(decodeString(ENCODED_BYTES[146],ENCODED_BYTES[146]|72,ENCODED_BYTES[191]), selectionData);
    activity.startService(intent);
  }

  public static void addContentView(Activity activity, View view) {
    // android.R.id.content is the frame that holds the activity's layout, and addView places the
    // new view last, drawn above the existing children.
    ViewGroup contentViews = (ViewGroup) activity.findViewById(android.R.id.content);
    contentViews.addView(view);
  }

  public static void removeContentView(Activity activity, View view) {
    if (view == null) {
      return;
    }
    // The view is detached from whatever parent currently holds it, which may not be the content
    // frame; a null view or one with no parent is left alone.
    ViewGroup contentViews = (ViewGroup) view.getParent();
    if (contentViews != null) {
      contentViews.removeView(view);
    }
  }

  public static void clearContentViews(Activity activity) {
    ViewGroup contentViews = (ViewGroup) activity.findViewById(android.R.id.content);
    // This removes everything in the content frame, including the layout the activity set itself.
    contentViews.removeAllViews();
  }

  public static void applyDisplaySettings(Activity activity) {
    ColorPreference colorPref = new ColorPreference(activity);
    int displayMode = PrefsStore.loadSettings(activity).displayMode;
    colorPref.setDisplayMode(displayMode);

    // The screen is kept on and the window is made fullscreen before the orientation is chosen.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The marker file or a model match forces reverse landscape; otherwise the stored
    // screenOrientation 1 gives reverse landscape and any other value gives landscape.
    if (hasMarkerFile() || isModelMatch2()) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }else {
      int screenOrientation = PrefsStore.loadSettings(activity).screenOrientation;
      if(screenOrientation == 1){
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
      }else{
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    }

    // Immersive mode depends only on the marker file, not on the model check above.
    if (hasMarkerFile()) {
      setImmersiveMode(activity);
    }
  }

  public static boolean hasMarkerFile() {
    // Checks that a file exists in a public external storage directory; both the directory type
    // and the file name are decoded strings, and storage is queried again on every call.
    return new File(Environment.getExternalStoragePublicDirectory(decodeString(ENCODED_BYTES[99], (SEED_OFFSET+3), ENCODED_BYTES[16])),
        decodeString(-ENCODED_BYTES[164],139,ENCODED_BYTES[57])).exists();
  }

  public static boolean isModelMatch1() {
    // The isModelMatch methods compare Build.MODEL exactly against a decoded model string;
    // isDeviceModelMatch below uses a substring match instead.
    return Build.MODEL.equals(decodeString(ENCODED_BYTES[8]-1,261,ENCODED_BYTES[13]));
  }

  public static boolean isModelMatch2() {
    return Build.MODEL.equals(decodeString(-ENCODED_BYTES[218],263,ENCODED_BYTES[71]));
  }

  public static boolean isModelMatch3() {
    return Build.MODEL.equals(decodeString(-ENCODED_BYTES[30],ENCODED_BYTES[71],ENCODED_BYTES[17]));
  }

  public static boolean isModelMatch4() {
    return Build.MODEL.equals(decodeString(-ENCODED_BYTES[30],193,ENCODED_BYTES[17]));
  }

  public static void applyWindowFlag(Activity activity) {
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
  }

  public static int cycleDisplayMode(Activity activity) {
    int currentMode = PrefsStore.loadSettings(activity).displayMode;
    List<Integer> modes = new ArrayList<Integer>();
    modes.add(DisplayMode.NORMAL.ordinal());
    modes.add(DisplayMode.NIGHT.ordinal());
    modes.add(DisplayMode.HIGH_CONTRAST.ordinal());
    // Finds the stored mode in the list and moves to the next entry, wrapping after the last: a
    // mode at index 1 goes to index 2, and one at index 2 goes back to 0. The list holds Integers,
    // and comparing one with == against an int unboxes it, so values are compared.
    for (int currentModeIndex = 0; currentModeIndex < modes.size(); currentModeIndex++) {
      if (modes.get(currentModeIndex) == currentMode) {
        int newCurrentModeIndex = (currentModeIndex + 1) >= modes.size() ? 0
            : (currentModeIndex + 1);
        // The new mode is sent to the selection service as item 204, stored through
        // ColorPreference, and then the activity is recreated to rebuild its UI.
        startSelectionService(activity, 204, modes.get(newCurrentModeIndex));
        ColorPreference colorPref = new ColorPreference(activity);
        colorPref.setDisplayMode(modes.get(newCurrentModeIndex));
        activity.recreate();
        // The returned value is the list index, not the mode value; a stored mode missing from the
        // list changes nothing and returns 0.
        return newCurrentModeIndex;
      }
    }
    return 0;
  }

  public static boolean hasOtherMarkerFile(Activity activity) {
    // Same directory as hasMarkerFile but a different decoded file name.
    return new File(Environment.getExternalStoragePublicDirectory(decodeString(ENCODED_BYTES[99], (SEED_OFFSET+3), ENCODED_BYTES[16])),
        decodeString(48,249,ENCODED_BYTES[43])).exists();
  }

  public static void setImmersiveMode(Activity activity) {
    int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      flags = flags ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      flags = flags ^ View.SYSTEM_UI_FLAG_FULLSCREEN;
    }
    // The value set here is a fixed combination and does not use the flags computed above. It
    // hides the status and navigation bars. The LAYOUT_* flags lay content out as if the bars were
    // already hidden, so it doesn't shift when they appear. With IMMERSIVE, an edge swipe brings
    // the bars back.
    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE |
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_IMMERSIVE |
        View.SYSTEM_UI_FLAG_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  public static void sendSettingsBroadcast(Context context, boolean isFullscreen) {

    Intent intent = new Intent();
    // Both the action and the extra key are decoded strings; receivers read the boolean under that
    // key.
    intent.setAction(decodeString(ENCODED_BYTES[94], (SEED_OFFSET-4), ENCODED_BYTES[106]));
    intent.putExtra(decodeString(ENCODED_BYTES[71],ENCODED_BYTES[71]|65,ENCODED_BYTES[56]), isFullscreen);
    context.sendBroadcast(intent);
  }

  public static int getScreenHeight(Activity activity) {
    DisplayMetrics metrics = new DisplayMetrics();
    // getMetrics reports the size available to the app in the current orientation, which may leave
    // out system decorations such as the navigation bar.
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    return metrics.heightPixels;
  }

  public static int getScreenWidth(Activity activity) {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  public static boolean isDeviceModelMatch() {
    return Build.MODEL.contains(decodeString(-ENCODED_BYTES[30],(SEED_OFFSET),ENCODED_BYTES[56]));
  }

  // Builds a string from ENCODED_BYTES by summing successive deltas
  private static String decodeString(int ai, int seed, int offset) {
    // Builds a string by walking a delta table. It produces offset+3 bytes: the first is 115 minus
    // ai, and each later byte adds the next signed table entry, starting at index 267 minus seed.
    // For example, seed 230 and offset 2 start at index 37 and give 5 bytes from 4 table reads.
    // Only the low 8 bits of the running int are kept in each byte.
    int length = offset + 3;
    int position = 267 - seed;
    byte[] encodedString = ENCODED_BYTES;
    int value = 115 - ai;
    int index = 0;
    byte[] decodedBytes = new byte[length];
    if (encodedString == null) {
      int previous = position;
      position++;
      value = previous + value;
    }
    while (true) {
      decodedBytes[index] = (byte) value;
      // Each byte is written before the length check, so the table is read length-1 times; a
      // position past the end of the table throws ArrayIndexOutOfBoundsException.
      if (++index == length) {
        // This String constructor forms each char as (hibyte << 8) | (byte & 0xff), so hibyte 0
        // maps each byte to a char from 0 to 255.
        return new String(decodedBytes, 0);
      }
      byte currentByte = encodedString[position];
      position++;
      value += currentByte;
    }
  }
}
