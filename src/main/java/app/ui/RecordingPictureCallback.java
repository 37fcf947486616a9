package app.ui;

import android.hardware.Camera;

import com.samsung.activities.MainActivity;

/**
 * Hands a captured picture to the image viewer the way CameraUtil.takePhoto does (saved, zoom
 * restored, capture sound, viewer opened), then restarts the preview.
 */
public class RecordingPictureCallback implements Camera.PictureCallback {
    private final MainActivity a;
    private final int zoom;

    public RecordingPictureCallback(MainActivity a) {
        this.a = a;
        Camera camera = a.cameraView.getCamera();
        this.zoom = camera == null ? 0 : camera.getParameters().getZoom();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        new PictureSavingCallback(zoom, a).onPictureTaken(data, camera);
        camera.startPreview();
    }
}
