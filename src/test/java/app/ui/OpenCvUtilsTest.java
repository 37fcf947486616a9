package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class OpenCvUtilsTest {
    private Activity activity;

    @Before
    public void loadOpenCv() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] ready = {false};
        OpenCvUtils.runAsyncTask(activity, () -> ready[0] = true);
        for (int i = 0; i < 200 && !ready[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("OpenCV ready and onComplete called on the main thread", ready[0]);
    }

    /** Left half black, right half white. */
    private static Bitmap halves() {
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                b.setPixel(x, y, x < 10 ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    @Test
    public void aTwoColourModePaintsDarkPixelsTheFirstColourAndBrightOnesTheSecond() {
        Bitmap b = halves();
        OpenCvUtils.applyFilter(OpenCvUtils.MODE_YELLOW_ON_BLACK, b);
        assertEquals(Color.YELLOW, b.getPixel(2, 5));
        assertEquals(Color.BLACK, b.getPixel(17, 5));
    }

    @Test
    public void grayHighContrastAndOriginal() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 40, 40));
        OpenCvUtils.applyFilter(OpenCvUtils.MODE_GRAY, b);
        int p = b.getPixel(4, 4);
        assertEquals(Color.red(p), Color.green(p));
        assertEquals(Color.green(p), Color.blue(p));
        assertTrue(Color.red(p) > 40 && Color.red(p) < 200);

        b.eraseColor(Color.rgb(50, 60, 140));
        OpenCvUtils.applyFilter(OpenCvUtils.MODE_HIGH_CONTRAST, b);
        assertEquals(Color.rgb(100, 120, 255), b.getPixel(4, 4));

        b.eraseColor(Color.rgb(50, 60, 140));
        OpenCvUtils.applyFilter(OpenCvUtils.MODE_ORIGINAL, b);
        assertEquals(Color.rgb(50, 60, 140), b.getPixel(4, 4));
    }

    @Test
    public void otsuThresholdOfATwoLevelFrameLiesBetweenTheLevels() {
        int w = 8;
        int h = 4;
        byte[] frame = new byte[w * h * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i % 2 == 0 ? 30 : 220);
        }
        double t = OpenCvUtils.computeThreshold(frame, h, w);
        assertTrue(t >= 30 / 256.0 && t < 220 / 256.0);
    }

    @Test
    public void filterTaskLeavesTheFilteredPictureAndSpeaksTheModeLabel() throws Exception {
        ShadowTextToSpeech tts = TestHost.speech(activity);
        AtomicReference<Bitmap> shown = new AtomicReference<>();
        BitmapFilterTask.FilterListener listener = new BitmapFilterTask.FilterListener() {
            @Override
            public void onFilterApplied(Activity a, Bitmap bitmap) {
            }

            @Override
            public void onFilterPreview(Activity a, Bitmap bitmap) {
                shown.set(bitmap);
            }
        };
        Bitmap source = halves();
        new BitmapFilterTask(activity, listener, OpenCvUtils.MODE_WHITE_ON_BLACK, true)
                .executeOnExecutor(Runnable::run, new Bitmap[]{source});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, shown.get().getPixel(2, 5));
        assertEquals(Color.BLACK, shown.get().getPixel(17, 5));
        assertEquals("White on black", tts.getLastSpokenText());
    }
}
