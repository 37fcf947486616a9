package app.ui;

import com.samsung.activities.MainActivity;

/**
 * Runs once OpenCV is ready: the live view starts feeding preview frames to the threshold of its
 * two-colour modes.
 */
public class MainTaskCallback implements OpenCvUtils.ImageTaskCallback {
    private final MainActivity a;

    public MainTaskCallback(MainActivity a) {
        this.a = a;
    }

    @Override
    public void onComplete() {
        if (a.cameraView != null && a.cameraView.getCamera() != null) {
            a.cameraView.startBufferTimer();
        }
    }
}
