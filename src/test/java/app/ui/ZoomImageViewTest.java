package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {
    private Activity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show(ImageView zoom) {
        zoom.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        a.setContentView(zoom);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Spreads two fingers over the view, through the window. */
    private void pinch(ImageView zoom) {
        int[] c = TestHost.center(zoom);
        TestHost.spread(a.getWindow().getDecorView(), SystemClock.uptimeMillis(), c, 20, 10);
    }

    @Test
    public void pinchZoomsThePicture() {
        ZoomImageView zoom = ReaderLayoutFactory.createPreviewView(a);
        show(zoom);
        zoom.updateMatrixValues();
        float before = zoom.scale;
        pinch(zoom);
        zoom.updateMatrixValues();
        assertTrue(zoom.scale > before);
    }

    @Test
    public void pinchZoomsThePictureOfTheSecondViewThroughItsGestureListener() {
        ZoomImageView2 zoom = new ZoomImageView2(a);
        show(zoom);
        zoom.readMatrixValues();
        float before = zoom.scale;
        pinch(zoom);
        zoom.readMatrixValues();
        assertTrue(zoom.scale > before);
    }

    @Test
    public void aZoomedPictureWithItsLeftEdgeShownCanScrollOnlyRight() {
        ZoomImageView zoom = ReaderLayoutFactory.createPreviewView(a);
        show(zoom);
        pinch(zoom);
        zoom.updateMatrixValues();
        // The left edge moves to the view's left side, so only the right part is hidden.
        zoom.matrix.postTranslate(-zoom.translateX, 0);
        assertFalse(zoom.canScrollHorizontally(-1));
        assertTrue(zoom.canScrollHorizontally(1));

        ZoomImageView2 second = new ZoomImageView2(a);
        show(second);
        pinch(second);
        second.readMatrixValues();
        second.matrix.postTranslate(-second.offsetX, 0);
        assertFalse(second.canScrollHorizontally(-1));
        assertTrue(second.canScrollHorizontally(1));
    }

    @Test
    public void aPictureGivenInTheLayoutIsFittedWhenShown() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/ic_launcher").build();
        ZoomImageView zoom = new ZoomImageView(a, attrs);
        a.setContentView(zoom);
        shadowOf(Looper.getMainLooper()).idle();
        zoom.updateMatrixValues();
        assertEquals(zoom.getMinScale(), zoom.scale, 0.001f);
        ZoomImageView2 second = new ZoomImageView2(a, attrs);
        a.setContentView(second);
        shadowOf(Looper.getMainLooper()).idle();
        second.readMatrixValues();
        assertEquals(second.getFitScale(), second.scale, 0.001f);
    }
}
