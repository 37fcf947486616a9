/*
 * Image helpers built on OpenCV. applyFilter maps a MODE_ constant to an in-place recolouring of
 * an ARGB bitmap done by applyColorFilter, and getModeLabel maps the same constants to display
 * strings. computeThreshold runs Otsu's method over a camera frame buffer. rotateBitmap and
 * loadBitmap produce bitmaps in the form the filters read and write, and decodeString builds the
 * log tag from the byte table.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.raltedex.magnitab.R;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

public class OpenCvUtils {

    private static final String TAG = "UtilsOpenCV";
    /**
     * seed is read only by computeThreshold, to derive the arguments it passes to decodeString.
     */
    private static int seed = 253;
    private static final byte[] ENCRYPTED_DATA = new byte[]{40, -39, -25, -32, -36, 6, -8, -12, 31, -38, 6, -14, 38, -24, -24, 34, -10, -4, -7, 22};

    public static final Scalar WHITE = new Scalar(255, 255, 255, 255);
    public static final Scalar BLACK = new Scalar(0, 0, 0, 255);
    public static final Scalar YELLOW = new Scalar(255, 255, 0, 255);
    public static final Scalar GREEN = new Scalar(0, 255, 0, 255);
    public static final Scalar BLUE = new Scalar(0, 0, 255, 255);
    public static final Scalar RED = new Scalar(255, 0, 0, 255);

    public static void applyColorFilter
        (
                Bitmap bitmap,
                boolean highContrast,
                boolean gray,
                Scalar low,
                Scalar high)
    {
        Mat src = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, src);

        // High contrast doubles every channel and saturates at 255, so 100 becomes 200 and 150
        // becomes 255; low and high are not read here or in the gray branch, which is why
        // applyFilter passes null for them.
        if (highContrast)
        {
            src.convertTo(src, -1, 2, 0);
            Utils.matToBitmap(src, bitmap);
            return;
        }

        if (gray)
        {
            Mat mat1 = new Mat(src.rows(), src.cols(), src.type());
            // The single-channel gray result is written back by matToBitmap into the RGBA pixels;
            // the 3×3 median removes speckle first.
            Imgproc.cvtColor(src, mat1, Imgproc.COLOR_RGB2GRAY);
            Imgproc.medianBlur(mat1, mat1, 3);
            Utils.matToBitmap(mat1, bitmap);
            return;
        }

        Mat mat1 = new Mat(src.rows(), src.cols(), src.type());

        Imgproc.cvtColor(src, mat1, Imgproc.COLOR_RGB2GRAY);
        Imgproc.medianBlur(mat1, mat1, 3);

        double maxValue = 255;
        int adaptiveMethod = Imgproc.ADAPTIVE_THRESH_MEAN_C;
        int thresholdType = Imgproc.THRESH_BINARY;
        int blockSize = 101;
        double c = 17;
        // With the mean method a pixel becomes 255 when it exceeds the mean of its 101×101
        // neighbourhood minus 17, else 0: where the area averages 180, a pixel of 160 is under 163
        // and becomes 0, so text darker than its surroundings ends up 0. blockSize must stay odd
        // and above 1.
        Imgproc.adaptiveThreshold(mat1, mat1, maxValue, adaptiveMethod, thresholdType, blockSize, c);

        // Paint the dark pixels with "low" and the bright ones with "high"
        Mat mask0 = new Mat();
        Mat mask255 = new Mat();
        // The threshold output holds only 0 and 255, so the two masks together cover every pixel
        // and each pixel of the original RGBA Mat is painted either low or high.
        Core.inRange(mat1, new Scalar(0), new Scalar(0), mask0);
        Core.inRange(mat1, new Scalar(255), new Scalar(255), mask255);
        src.setTo(low, mask0);
        src.setTo(high, mask255);

        Utils.matToBitmap(src, bitmap);
    }

    // Otsu threshold of the frame buffer, scaled down by 256
    public static double computeThreshold(byte[] imageBytes, int screenHeight, int screenWidth)
    {
        // The buffer is read as one byte per sample with half again as many rows as the screen,
        // the shape of a YUV 4:2:0 frame with a full luma plane followed by chroma; 640 rows give
        // a 960-row Mat, and Otsu sees the chroma bytes too.
        Mat img = new Mat(screenHeight + screenHeight / 2, screenWidth, CvType.CV_8UC1);
        img.put(0, 0, imageBytes);

        double threshold = Imgproc.threshold(img, img, 0, 255, Imgproc.THRESH_OTSU);
        String LOG_TAG = decodeString(seed & 3, (seed & 3) - 1, ((seed & 3) - 1));
        Log.e(LOG_TAG, String.valueOf(threshold));
        // Otsu's threshold lies in 0..255, so the result is below 1; a threshold of 128 returns
        // 0.5.
        return threshold / 256.0;
    }

    public interface ImageTaskCallback {
        public void onComplete();
    }

    public static void runAsyncTask(Activity activity, ImageTaskCallback callback)
    {
        new CallbackTask(callback).execute();
    }

    public static void applyFilter(int filterMode, Bitmap bitmap)
    {
        // MODE_ORIGINAL and any value without a case leave the bitmap untouched; in each colour
        // case the first colour paints dark pixels and the second bright ones, so YELLOW_ON_BLACK
        // gives yellow text on black.
        switch (filterMode)
        {
            case MODE_YELLOW_ON_BLACK: applyColorFilter(bitmap, false, false, YELLOW, BLACK); break;
            case MODE_BLACK_ON_YELLOW: applyColorFilter(bitmap, false, false, BLACK, YELLOW); break;
            case MODE_BLACK_ON_GREEN: applyColorFilter(bitmap, false, false, BLACK, GREEN); break;
            case MODE_WHITE_ON_BLACK: applyColorFilter(bitmap, false, false, WHITE, BLACK); break;
            case MODE_BLACK_ON_WHITE: applyColorFilter(bitmap, false, false, BLACK, WHITE); break;
            case MODE_BLUE_ON_YELLOW: applyColorFilter(bitmap, false, false, BLUE, YELLOW); break;
            case MODE_YELLOW_ON_BLUE: applyColorFilter(bitmap, false, false, YELLOW, BLUE); break;
            case MODE_GREEN_ON_BLACK: applyColorFilter(bitmap, false, false, GREEN, BLACK); break;
            case MODE_GRAY: applyColorFilter(bitmap, false, true, null, null); break;
            case MODE_HIGH_CONTRAST: applyColorFilter(bitmap, true, false, null, null); break;
        }
    }

    public static String getModeLabel(Activity activity, int filterMode)
    {
        String label = "";
        switch (filterMode)
        {
            case MODE_YELLOW_ON_BLACK: label = activity.getString(R.string.yellowOnBlack); break;
            case MODE_BLACK_ON_YELLOW: label = activity.getString(R.string.blackOnYellow); break;
            case MODE_BLACK_ON_GREEN: label = activity.getString(R.string.blackOnGreen); break;
            case MODE_WHITE_ON_BLACK: label = activity.getString(R.string.whiteOnBlack); break;
            case MODE_BLACK_ON_WHITE: label = activity.getString(R.string.blackOnWhite); break;
            case MODE_BLUE_ON_YELLOW: label = activity.getString(R.string.blueOnYellow); break;
            case MODE_YELLOW_ON_BLUE: label = activity.getString(R.string.yellowOnBlue); break;
            case MODE_GREEN_ON_BLACK: label = activity.getString(R.string.greenOnBlack); break;
            case MODE_GRAY: label = activity.getString(R.string.Gray); break;
            case MODE_HIGH_CONTRAST: label = activity.getString(R.string.highContrast); break;
            case MODE_ORIGINAL: label = activity.getString(R.string.original); break;
        }
        return label;
    }

    /**
     * The values 0 to 10 are what applyFilter and getModeLabel switch over; only MODE_ORIGINAL has
     * a label but no filter.
     */
    public static final int MODE_ORIGINAL = 0;
    public static final int MODE_HIGH_CONTRAST = 1;
    public static final int MODE_BLACK_ON_WHITE = 2;
    public static final int MODE_WHITE_ON_BLACK = 3;
    public static final int MODE_BLACK_ON_YELLOW = 4;
    public static final int MODE_YELLOW_ON_BLACK = 5;
    public static final int MODE_BLACK_ON_GREEN = 6;
    public static final int MODE_GREEN_ON_BLACK = 7;
    public static final int MODE_BLUE_ON_YELLOW = 8;
    public static final int MODE_YELLOW_ON_BLUE = 9;
    public static final int MODE_GRAY = 10;

    public static Bitmap rotateBitmap(int angle, Bitmap bitmap)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // createBitmap measures the rotated bounds, so a 90-degree turn of a 400×300 bitmap yields
        // 300×400; passing true enables filtering for angles that are not multiples of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap loadBitmap(String fil) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 and a mutable result suit applyColorFilter, where bitmapToMat reads four 8-bit
        // channels and matToBitmap writes back into the same bitmap; decodeFile returns null when
        // the file cannot be decoded.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        return BitmapFactory.decodeFile(fil, options);
    }

    // Rebuilds an obfuscated string from the delta-encoded bytes in ENCRYPTED_DATA
    private static String decodeString(int keyLen, int keyPos, int keyVal)
    {
        // Start index, first byte and length are linear in the three arguments; each later byte is
        // the previous one minus the next table byte minus 5, so a call reads len − 1 bytes from
        // pos onward, and these must lie within the 20-byte table.
        int pos = 0x0e - 10 *keyPos;
        byte[] data = ENCRYPTED_DATA;
        int value = 99-14*keyVal;
        int len = 11-4*keyLen;
        int i = 0;
        byte[] res = new byte[len];
        while (true)
        {
            if (data == null)
            {
                value += (-(pos++))-5;
            }
            res[i++] = (byte)value;
            if (i == len)
            {
                break;
            }
            value += (-(data[pos++]))-5;
        }
        // The constructor with hibyte 0 gives each character the byte's value read as 0 to 255.
        return new String(res, 0);
    }

}
