/*
 * Extends the camera GL view with user controls for stepping through filter shader indices,
 * pausing texture updates, flash, zoom and photo capture. It also logs a frame count once per
 * second from the draw loop. The shader index and zoom scale are saved to preferences each time
 * they change. After a surface change, a timer is started unless one of four device checks
 * matches; every five seconds it queues the preview buffer and sets the buffered preview callback.
 * releaseCamera cancels that timer before releasing the camera.
 */
package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

public class CameraPreview2 extends CameraGlView
{
    /**
     * Byte table read by decodeString to build log tag and message text.
     */
    private static final byte[]
            			encodedTag = {84, 74, 71, 6, -2, -8, -5, -60, 61, -2, 3, -25, -6, 3, -14, -8, 3, -4, -32};
    private static int tagSeed = 174;
    private long lastLogTime;
    private int frameCount;
    /**
     * Package-visible so PreviewBufferTask can queue it; it is allocated on the first
     * startBufferTimer call and reused after that.
     */
    byte[] previewBuffer;
    private Timer bufferTimer;

    public CameraPreview2(Context context) {
        super(context);
    }

    /**
     * Moves to the next shader index and wraps to 0 after the last one; with shaderCount 5, index
     * 4 becomes 0. The index is saved and the change is flagged so the next frame uses its shader.
     */
    public synchronized int nextStep() {
        colorMode = colorMode + 1;

        if (colorMode > FilterShaderProgram.shaderCount - 1) {
            colorMode = 0;
        }

        PreferenceUtil.putInt(context, PreferenceUtil.KEY_STEP, colorMode);
        colorModeChanged = true;
        return colorMode;
    }

    /**
     * Moves back one shader index and wraps to the last one before 0, saves it and flags the
     * change.
     */
    public synchronized int previousStep() {
        colorMode = colorMode - 1;

        if (colorMode < 0) {
            colorMode = FilterShaderProgram.shaderCount - 1;
        }

        PreferenceUtil.putInt(context, PreferenceUtil.KEY_STEP, colorMode);
        colorModeChanged = true;
        return colorMode;
    }

    public int toggleFlash() {
        return (CameraUtil.toggleFlash(camera));
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * When the flip makes it running, a frame is marked available and a draw is requested right
     * away. Returns 1 when paused and 0 when running.
     */
    public int togglePaused() {
        skipTextureUpdate = !skipTextureUpdate;

        if (!skipTextureUpdate) {
            frameAvailable = true;
            requestRender();
        }

        return (skipTextureUpdate ? 1 : 0);
    }

    public int pause() {
        skipTextureUpdate = true;

        if (!skipTextureUpdate) {
            frameAvailable = true;
            requestRender();
        }

        return (skipTextureUpdate ? 1 : 0);
    }

    public int resume() {
        skipTextureUpdate = false;

        if (!skipTextureUpdate) {
            frameAvailable = true;
            requestRender();
        }

        return (skipTextureUpdate ? 1 : 0);
    }

    public boolean isPaused() {
        return skipTextureUpdate;
    }

    public void takePhoto() {
        CameraUtil.takePhoto(camera, activity);
    }

    public void applyZoomRatio(float ratio) {
        // The helper returns the clamped scale it applied, or 0 when applying failed, and that is
        // the value saved.
        PreferenceUtil.putFloat(context, PreferenceUtil.KEY_ZOOM, previewHelper.scaleCurrentZoom(ratio));
    }

    public void applyZoomScale(float scale) {
        // scale is a fraction of the helper's maximum zoom, not a multiplier on the current zoom.
        PreferenceUtil.putFloat(context, PreferenceUtil.KEY_ZOOM, previewHelper.scaleMaxZoom(scale));
    }

    /**
     * Hardware zoom is reset to index 0 and the largest picture size is set before the capture;
     * the caller's callback gets the picture.
     */
    public void takePicture(android.hardware.Camera.PictureCallback pic) {
        android.hardware.Camera.Parameters param = camera.getParameters();
        param.setZoom(0);
        camera.setParameters(param);
        CameraUtil.configurePictureSize(camera);
        CameraUtil.takePicture(camera, activity, pic);
    }

    /**
     * A negative index is first set to shaderCount, which the next check wraps to 0, so both
     * out-of-range cases end at 0. The change flag is raised even for a valid index, so the
     * current shader is applied again.
     */
    public synchronized int currentStep() {
        if (colorMode < 0) {
            colorMode = FilterShaderProgram.shaderCount;
        }

        if (colorMode > FilterShaderProgram.shaderCount - 1) {
            colorMode = 0;
        }

        colorModeChanged = true;
        return colorMode;
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);

        if (!(ActivityUtils.isModelMatch1())
        		&& !(ActivityUtils.isModelMatch2())
        		&& !(ActivityUtils.isModelMatch3())
        		&& !(ActivityUtils.isModelMatch4())
        		) {
        	// The buffered preview timer starts only when none of the four model checks matches;
        	// otherwise a message is logged.
        	startBufferTimer();
        } else {
            DebugLog.logMessage(decodeString(0, 1, -1));
        }
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        logFrameRate();
    }

    @Deprecated
    protected void startBufferTimer() {
        if (previewBuffer == null) {
            previewBuffer = CameraUtil.createPreviewBuffer(camera);
        }

        if (bufferTimer == null) {
            bufferTimer = new Timer();
            // The first run is after 5000 ms and runs repeat every 5000 ms on the timer's own
            // thread; the null check stops repeated surface changes from starting a second timer.
            bufferTimer.scheduleAtFixedRate(new PreviewBufferTask(this), 5000, 5000);
        }
    }

    @Override
    public void releaseCamera() {
        // Cancelling before super.releaseCamera stops further task runs from reaching the camera
        // as it is released.
        if (bufferTimer != null) {
            bufferTimer.cancel();
        }

        super.releaseCamera();
    }

    void logFrameRate() {
        // lastLogTime starts at 0, so the first call logs at once with a count of 0; the frame
        // that triggers a log is not counted because the count restarts there.
        if (System.currentTimeMillis() - lastLogTime >= 1000) {
            Log.e(decodeString(1, 0, 11), String.valueOf(frameCount));
            lastLogTime = System.currentTimeMillis();
            frameCount = 0;
        } else {
            frameCount++;
        }
    }

    /**
     * Builds 13 - 9*lengthKey bytes. The first byte is 70 + 9*seedKey, and each later byte is the
     * previous one plus the next encodedTag byte plus 7, read from index offsetKey + 5 onward.
     * Each byte becomes one char from 0 to 255.
     */
    private static String decodeString(int lengthKey, int seedKey, int offsetKey) {
        int length = (13 - lengthKey*9);
        int index = (offsetKey+4);
        int pos = 0;

        byte source[] = encodedTag;
        int value = (70 + seedKey*9);
        byte out[] = new byte[length];
        int last = length - 1;

        if (source == null) {
            value = value + index + 7;
        }

        while (true) {
            out[pos] = (byte)value;

            index = (index + 1);
            if (pos == last) {
                return new String(out, 0);
            }

            byte b = source[index];
            pos = (pos + 1);
            value = value + b + 7;
        }
    }
}
