/*
 * A SurfaceView whose holder reports surface events to the given callback; the camera passed in is
 * only kept in a field.
 */
package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
    private Camera camera;
    private SurfaceHolder holder;

    public CameraPreview(Context context, Camera mCamera, SurfaceHolder.Callback callback) {
        super(context);
        camera = mCamera;
        holder = getHolder();
        holder.addCallback(callback);
        // 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, which camera preview surfaces needed on
        // early Android releases.
        holder.setType(3);
    }
}
