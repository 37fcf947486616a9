package app.ui;

import android.view.ScaleGestureDetector;

import com.samsung.activities.MainActivity;

/**
 * Pinch zoom: each step of the pinch multiplies the camera's zoom scale.
 */
public class MainScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final MainActivity a;

    public MainScaleListener(MainActivity a) {
        this.a = a;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        a.cameraView.applyZoomRatio(detector.getScaleFactor());
        return true;
    }
}
