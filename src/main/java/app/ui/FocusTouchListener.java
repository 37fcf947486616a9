package app.ui;

import android.hardware.Camera;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.activities.MainActivity;

/**
 * Sits on the read area over the camera: a pinch zooms, a tap focuses (with the focus sounds), a
 * fling to the right or left steps to the next or previous colour mode, a long press toggles the
 * flash, and a double tap takes a picture for the image viewer.
 */
public class FocusTouchListener implements View.OnTouchListener {
    private final MainActivity activity;
    private final GestureDetector gestures;

    public FocusTouchListener(final MainActivity activity) {
        this.activity = activity;
        this.gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                focus();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                activity.takePictureForViewer();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                activity.toggleFlash();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX > 0) {
                    activity.nextColorMode();
                } else {
                    activity.previousColorMode();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MainActivity.getScaleDetector(activity).onTouchEvent(event);
        // A second finger's down cancels the pending tap and long press: a pinch only zooms.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                || !MainActivity.getScaleDetector(activity).isInProgress() && event.getPointerCount() == 1) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    void focus() {
        final FeedbackController sounds = FeedbackController.getInstance(activity);
        sounds.play(ResourceIds.RawRes.focusing);
        CameraUtil.startAutoFocus(activity.cameraView.getCamera(), new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                sounds.play(success ? ResourceIds.RawRes.focussucceed : ResourceIds.RawRes.focusfailed);
            }
        });
    }
}
