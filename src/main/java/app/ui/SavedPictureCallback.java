package app.ui;

import android.hardware.Camera;
import android.util.Log;

import com.samsung.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a captured picture as the next numbered image of the day's Pictures folder, then gives
 * the camera back its zoom and its preview. MainActivity announces the picture itself.
 */
public class SavedPictureCallback implements Camera.PictureCallback {
    private static final String TAG = "SavedPictureCallback";
    private final int zoom;

    public SavedPictureCallback(MainActivity activity) {
        Camera camera = activity.cameraView.getCamera();
        this.zoom = camera == null ? 0 : camera.getParameters().getZoom();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File file = FileUtils.createImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "picture not saved", e);
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        camera.startPreview();
    }
}
