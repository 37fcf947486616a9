package app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {

    @Test
    public void pinchZoomsThePicture() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ZoomImageView zoom = ReaderLayoutFactory.createPreviewView(a);
        zoom.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        a.setContentView(zoom);
        shadowOf(Looper.getMainLooper()).idle();
        zoom.updateMatrixValues();
        float before = zoom.scale;
        int[] c = TestHost.center(zoom);
        long t = SystemClock.uptimeMillis();
        android.view.View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(TestHost.pointers(t, MotionEvent.ACTION_DOWN, c, 0));
        root.dispatchTouchEvent(TestHost.pointers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), c, 20));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(TestHost.pointers(t + i * 20, MotionEvent.ACTION_MOVE, c, 20 + i * 10));
        }
        zoom.updateMatrixValues();
        assertTrue(zoom.scale > before);
    }
}
