package app.ui;

import android.view.ScaleGestureDetector;

import com.samsung.activities.MainActivity;

/**
 * Pinch zoom: each step of the pinch multiplies the camera's zoom scale.
 */
public class MainScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final MainActivity activity;

    public MainScaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        activity.cameraView.applyZoomRatio(detector.getScaleFactor());
        return true;
    }
}
