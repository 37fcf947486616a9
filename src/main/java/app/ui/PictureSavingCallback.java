/*
 * Writes the JPEG bytes from Camera.takePicture to one fixed file in the public Pictures
 * directory, so each shot overwrites the previous one. It then restores the zoom that
 * CameraUtil.takePhoto reset to 0, plays a capture sound, stops any current speech and opens the
 * image-viewer package, passing the file path under CameraUtil.photoPathKey. If that package is
 * missing, a spoken and toast notice is given instead. Any exception in these steps is logged and
 * ends the callback, so the later steps are skipped.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class PictureSavingCallback
    implements Camera.PictureCallback
{

    private final Activity activity;
    private final int zoom;

    PictureSavingCallback(int zoom, Activity activity)
    {
        this.zoom = zoom;
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte data[], Camera camera)
    {
        Log.e("", "onPictureTaken CALLED");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "magnitab.jpg");
        if(file == null)
        {
            Log.e("", "Error creating media file, check storage permissions:");
            return;
        }
        try
        {
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            if(data == null)
            {
                Log.e("", "Data size: NULL");
            } else
            {
                Log.e("", "Data size: " + String.valueOf(data.length));
            }
            // A null data array makes write throw, so the catch below runs and the zoom stays at
            // 0.
            fileoutputstream.write(data);
            fileoutputstream.close();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
            FeedbackController.getInstance(activity).playCapture();
            MercurySpeechWrapper speech = MercurySpeechWrapper.getInstance(activity);
            if(speech.isSpeaking())
            {
                speech.stop();
            }
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.raltedex.mercuryimageviewer");
            if(intent != null)
            {
                MercurySpeechWrapper.getInstance(activity).speak(activity.getString(ResourceIds.StringRes.PICTURE_SAVED), "");
                // Starts the viewer in its own task and, if it is already running, clears the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(CameraUtil.photoPathKey, file.getAbsolutePath());
                activity.startActivity(intent);
            } else
            {
                MercurySpeechWrapper.getInstance(activity).speak("ImageViewer not installed", "");
                // A duration of 1 equals Toast.LENGTH_LONG.
                Toast.makeText(activity, "ImageViewer not installed", 1).show();
            }
            Log.e("", "Picture taken");
        }
        catch(Exception exception)
        {
            Log.e("", "Picture failed" + exception.getCause());
        }
    }
}
