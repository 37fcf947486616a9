package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.hardware.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraPreview2Test {
    private Activity activity;
    private CameraPreview2 view;

    @Before
    public void setUp() {
        TestHost.addBackCamera();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CameraPreview2(activity);
    }

    @Test
    public void aPausedPreviewResumes() {
        view.pause();
        assertEquals(0, view.resume());
        assertFalse(view.isPaused());
    }

    @Test
    public void flashFailsWithoutAFlash() {
        Camera camera = view.getCamera();
        Camera.Parameters p = camera.getParameters();
        p.remove("flash-mode-values");
        camera.setParameters(p);
        assertEquals(-1, view.toggleFlash());
    }

    @Test
    public void zoomUsesTheCameraUpToItsLimitThenTheDigitalFactorAndIsSaved() {
        Camera camera = view.getCamera();
        Camera.Parameters p = camera.getParameters();
        p.set("zoom-supported", "true");
        p.set("max-zoom", "2");
        p.set("zoom-ratios", "100,200,400");
        camera.setParameters(p);
        // A scale equal to a camera step uses that step.
        view.applyZoomRatio(2f);
        assertEquals(1, camera.getParameters().getZoom());
        assertEquals(1f, view.previewHelper.getZoomFactor(), 0.001f);
        view.applyZoomRatio(6f);
        assertEquals(2, camera.getParameters().getZoom());
        assertEquals(3f, view.previewHelper.getZoomFactor(), 0.001f);
        assertEquals(12f, PreferenceUtil.getFloat(activity, PreferenceUtil.KEY_ZOOM, 0), 0.001f);
        view.applyZoomRatio(10f);
        assertEquals(10f, view.previewHelper.getZoomFactor(), 0.001f);
    }

    @Test
    public void captureRunsTheCallersCallbackAtZoomZero() {
        Camera camera = view.getCamera();
        Camera.Parameters p = camera.getParameters();
        p.setZoom(2);
        camera.setParameters(p);
        final int[] zoomAtCapture = {-1};
        view.takePicture((data, cam) -> zoomAtCapture[0] = cam.getParameters().getZoom());
        assertEquals(0, zoomAtCapture[0]);
    }
}
