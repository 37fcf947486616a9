/*
 * Filters a bitmap with one of several color modes on a background thread, shows a progress dialog
 * meanwhile, then hands the result to a listener and can speak the mode's name. onPreExecute shows
 * the dialog, doInBackground passes its bitmaps to applyFilter, and onPostExecute forwards the
 * result to onFilterFinished. Two static fields are shared by every instance: processing makes
 * applyFilter return null while it is set, and onFilterFinished clears it after a non-null result.
 * filterMode is written by each constructor and read by both applyFilter and onFilterFinished, so
 * the most recently constructed task decides the mode.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

public class BitmapFilterTask extends AsyncTask {
    /**
     * Byte table read by decodeString; entry 10 also supplies the seeds used in onFilterFinished.
     */
    private static final byte[] keyBytes = {102, 22, -18, 92, 31, -13, 1, -2, -78, 78, 0, -5, -14, 0, 12, -2, -12, 3, -9};
    private static final String logTag = null;
    private static int pageSeed = 7;
    Activity activity;
    FilterListener listener;
    /**
     * When true, onFilterFinished speaks the label of the applied mode.
     */
    private boolean notifyUser;
    ProgressDialog progressDialog;
    MercurySpeechWrapper speech;
    /**
     * Static guard across all instances: set when applyFilter starts, cleared at the end of
     * onFilterFinished.
     */
    static boolean processing = false;
    /**
     * Static mode selector shared by all instances; applyFilter may rewrite it, and
     * onFilterFinished picks its label from it.
     */
    static int filterMode = 0;

    public BitmapFilterTask(Activity activity, FilterListener filterListener, int mode, boolean notify) {
        this.activity = activity;
        this.speech = MercurySpeechWrapper.getInstance(this.activity);
        this.listener = filterListener;
        this.notifyUser = notify;
        // Writing the static field changes the mode for every instance, including one already
        // running.
        BitmapFilterTask.filterMode = mode;
    }

    protected Bitmap applyFilter(Bitmap ... bitmaps) {
        Bitmap bitmap;
        // A null result tells onFilterFinished that this call did no filtering.
        if (processing) {
            return null;
        }
        BitmapFilterTask.processing = true;
        // Every branch returns this bitmap; bitmaps must hold at least one element, because
        // indexing happens before the try block and an empty array throws from here.
        Bitmap result = bitmap = Bitmap.createBitmap(bitmaps[0]);
        try {
            // Wraps out-of-range modes back to 0, e.g. 11 or 15 becomes 0; the rewrite is stored
            // in the static field, so the label chosen later matches.
            if (BitmapFilterTask.filterMode >= 11) {
                BitmapFilterTask.filterMode = 0;
            }
            // The two-color modes pass their colors in the order their names give; the gray and
            // high-contrast modes pass null colors and set one of the two flags instead.
            switch (BitmapFilterTask.filterMode) {
                default: {
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_GRAY: {
                    OpenCvUtils.applyColorFilter(bitmap, false, true, null, null);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_YELLOW_ON_BLUE: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.YELLOW, OpenCvUtils.BLUE);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_BLUE_ON_YELLOW: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.BLUE, OpenCvUtils.YELLOW);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_GREEN_ON_BLACK: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.GREEN, OpenCvUtils.BLACK);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_BLACK_ON_GREEN: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.BLACK, OpenCvUtils.GREEN);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_YELLOW_ON_BLACK: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.YELLOW, OpenCvUtils.BLACK);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_BLACK_ON_YELLOW: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.BLACK, OpenCvUtils.YELLOW);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_WHITE_ON_BLACK: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.WHITE, OpenCvUtils.BLACK);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_BLACK_ON_WHITE: {
                    OpenCvUtils.applyColorFilter(bitmap, false, false, OpenCvUtils.BLACK, OpenCvUtils.WHITE);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_HIGH_CONTRAST: {
                    OpenCvUtils.applyColorFilter(bitmap, true, false, null, null);
                    result = bitmap;
                    break;
                }
                case OpenCvUtils.MODE_ORIGINAL: 
            }
        }
        catch (Exception e) {
            // Any failure in the filter call is printed, and the same bitmap is still returned, so
            // the task finishes with a non-null result.
            e.printStackTrace();
            result = bitmap;
        }
        return result;
    }

    protected void onFilterFinished(Bitmap bitmap) {
        // Null comes from applyFilter finding processing already set; the dialog is closed and the
        // listener and speech are skipped.
        if (bitmap == null) {
            String tag = logTag;
            byte seed = keyBytes[10];
            // All three decodeString seeds are the same table entry.
            Log.e(tag, BitmapFilterTask.decodeString(seed, seed, seed));
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            return;
        }
        if (this.listener != null) {
            // Only onFilterPreview is called here; onFilterApplied is not.
            this.listener.onFilterPreview(this.activity, bitmap);
        }
        if (this.speech.isSpeaking()) {
            // Stops any ongoing speech before the new label can be spoken.
            this.speech.stop();
        }
        // Modes without a case below keep this empty label.
        String label = "";
        switch (BitmapFilterTask.filterMode) {
            case OpenCvUtils.MODE_HIGH_CONTRAST: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.highContrast);
                break;
            }
            case OpenCvUtils.MODE_BLACK_ON_WHITE: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.blackOnWhite);
                break;
            }
            case OpenCvUtils.MODE_WHITE_ON_BLACK: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.whiteOnBlack);
                break;
            }
            case OpenCvUtils.MODE_BLACK_ON_YELLOW: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.blackOnYellow);
                break;
            }
            case OpenCvUtils.MODE_YELLOW_ON_BLACK: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.yellowOnBlack);
                break;
            }
            case OpenCvUtils.MODE_BLACK_ON_GREEN: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.blackOnGreen);
                break;
            }
            case OpenCvUtils.MODE_GREEN_ON_BLACK: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.greenOnBlack);
                break;
            }
            case OpenCvUtils.MODE_BLUE_ON_YELLOW: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.blueOnYellow);
                break;
            }
            case OpenCvUtils.MODE_YELLOW_ON_BLUE: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.yellowOnBlue);
                break;
            }
            case OpenCvUtils.MODE_ORIGINAL: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.original);
                break;
            }
            case OpenCvUtils.MODE_GRAY: {
                label = this.activity.getResources().getString(ResourceIds.StringRes.GRAYSCALE);
            }
        }
        if (this.notifyUser) {
            this.speech.speak(label, "");
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // Clearing the flag here is what allows the next applyFilter call to run.
        BitmapFilterTask.processing = false;
    }

    protected void onPostExecute(Object object) {
        // The task uses the raw AsyncTask type, so the result arrives as Object and is cast back.
        this.onFilterFinished((Bitmap)object);
    }

    /**
     * The dialog can't be cancelled.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(this.activity.getString(ResourceIds.StringRes.LOADING_LAYOUT_TEXTVIEW));
        this.progressDialog.setCancelable(false);
        // Touches outside the dialog pass to the windows behind, the background is not dimmed, and
        // FLAG_NOT_FOCUSABLE keeps key input away from the dialog.
        this.progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.progressDialog.show();
    }

    protected Object doInBackground(Object ... params) {
        // The cast succeeds only when the argument array's runtime type is Bitmap[], for example
        // when execute is handed a Bitmap[] directly rather than separate bitmaps collected into
        // an Object[].
        return this.applyFilter((Bitmap[])params);
    }

    // Builds a string from the encoded byte table.
    private static String decodeString(int lengthSeed, int valueSeed, int offsetSeed) {
        // Output length is 16 minus four times lengthSeed; a seed of 1 gives 12 bytes.
        int length = 16 - lengthSeed * 4;
        // First output byte is 83 minus three times valueSeed; a seed of 1 gives 80.
        int value = 83 - valueSeed * 3;
        byte[] table = keyBytes;
        // Starting offset is 3 minus three times offsetSeed and is pre-incremented before each
        // read, so a seed of 1 reads table entries 1 through 11 for a 12-byte result.
        int offset = 3 - offsetSeed * 3;
        int index = 0;
        byte[] out = new byte[length];
        if (table == null) {
            value = length + value + 2;
        }
        do {
            // Only the low eight bits of the running value are kept.
            out[index] = (byte)value;
            if (++index == length) break;
            // Each later byte is the previous value plus the next table entry plus 2.
            value = value + table[++offset] + 2;
        } while (true);
        // The hibyte constructor with 0 maps each byte to a char from 0 to 255.
        return new String(out, 0);
    }

    public static interface FilterListener {
        public void onFilterApplied(Activity activity, Bitmap bitmap);

        public void onFilterPreview(Activity activity, Bitmap bitmap);
    }

}
