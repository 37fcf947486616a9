package app.ui;

import com.samsung.activities.MainActivity;

/**
 * Runs once OpenCV is ready: the live view starts feeding preview frames to the threshold of its
 * two-colour modes.
 */
public class MainTaskCallback implements OpenCvUtils.ImageTaskCallback {
    private final MainActivity activity;

    public MainTaskCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (activity.cameraView != null && activity.cameraView.getCamera() != null) {
            activity.cameraView.startBufferTimer();
        }
    }
}
