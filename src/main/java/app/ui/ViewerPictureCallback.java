package app.ui;

import android.hardware.Camera;

import com.samsung.activities.MainActivity;

/**
 * Hands a captured picture to the image viewer the way CameraUtil.takePhoto does (saved, zoom
 * restored, capture sound, viewer opened), then restarts the preview.
 */
public class ViewerPictureCallback implements Camera.PictureCallback {
    private final MainActivity activity;
    private final int zoom;

    public ViewerPictureCallback(MainActivity activity) {
        this.activity = activity;
        Camera camera = activity.cameraView.getCamera();
        this.zoom = camera == null ? 0 : camera.getParameters().getZoom();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        new PictureSavingCallback(zoom, activity).onPictureTaken(data, camera);
        camera.startPreview();
    }
}
