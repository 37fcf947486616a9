/*
 * Static helpers that drive an android.hardware.Camera: opening it (back camera preferred),
 * releasing it, autofocus, flash switching, choosing picture and preview sizes, display
 * orientation and preview setup. takePhoto saves the current zoom and resets it to 0, applies the
 * largest picture size, then hands capture to PictureSavingCallback, which restores that zoom
 * after writing the file. startPreview applies one batch of preview parameters and then calls
 * toggleFlash. Flash and focus mode names and log messages come from decodeString, which reads the
 * shared encodedStrings table. defaultMask is also combined with constants to form some of its
 * arguments.
 */
package app.ui;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class CameraUtil
{
    private static final String logTag = null;

    private static final float unitScale = 1.0f;
    /**
     * pictureWidthLimit starts at 4096 and is read only by configurePictureSize, and only when
     * ActivityUtils.isModelMatch1() is true.
     */
    private static int maxPictureWidth = 4096;
    private static int pictureWidthLimit = maxPictureWidth;
    /**
     * Returned by toggleFlash when nothing was changed, and used by findPreviewSize to mark that
     * no size matched.
     */
    private static final int invalidIndex = -1;
    private static final int unusedMagicValue = 5038848;
    /**
     * Intent extra key under which PictureSavingCallback passes the saved file's absolute path.
     */
    public static final String photoPathKey = "KEY_PHOTO_PATH";

    public CameraUtil()
    {
    }

    /**
     * Cancelling first aborts any focus run still in progress, so the callback belongs to this
     * request; a null camera makes this a no-op.
     */
    public static void startAutoFocus(Camera camera, Camera.AutoFocusCallback autoFocusCallback)
    {
        if(camera != null)
        {
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Returns -1 if the camera, its parameters or its supported flash list is null, and then
     * writes nothing. Returns 1 when the current mode contained the tested name and was switched
     * away from it. Returns 0 when the mode was set to that tested name.
     */
    public static int toggleFlash(Camera camera)
    {
        int result = invalidIndex;
        if(camera != null)
        {
            Camera.Parameters parameters = camera.getParameters();
            if(parameters != null)
            {
                String flashMode = parameters.getFlashMode();
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                if(supportedFlashModes == null)
                {
                    return invalidIndex;
                }
                // Looks through the supported modes for the preferred target mode, which is used
                // only if the device lists it.
                boolean preferredModeSupported = false;
                for(String s : supportedFlashModes)
                {
                    if(s.contains(decodeString(-encodedStrings[82], encodedStrings[9], 0x28 | encodedStrings[9])))
                    {
                        preferredModeSupported = true;
                        break;
                    }
                }
                // If the current mode matches, it switches to the preferred mode, or else to a
                // fallback mode. Otherwise it sets the tested mode, so repeated calls alternate.
                if(flashMode.contains(decodeString(0x6d & defaultMask, encodedStrings[15], encodedStrings[4])))
                {
                    if(preferredModeSupported)
                    {
                        parameters.setFlashMode(decodeString(-encodedStrings[82], encodedStrings[9], 0x28 | encodedStrings[9]));
                    } else
                    {
                        parameters.setFlashMode(decodeString(0x6d & defaultMask, encodedStrings[72], 0x40 | encodedStrings[72]));
                    }
                    result = 1;
                } else
                {
                    parameters.setFlashMode(decodeString(0x6d & defaultMask, encodedStrings[15], encodedStrings[4]));
                    result = 0;
                }
                // The change takes effect only here; the Parameters object is a working copy until
                // it is set.
                camera.setParameters(parameters);
            }
        }
        return result;
    }

    /**
     * Returns true only when the current mode does not contain the name that toggleFlash tests and
     * sets. Right after toggleFlash returns 0 this gives false, and right after it returns 1 it
     * gives true.
     */
    public static boolean isFlashOff(Camera camera)
    {
        if(camera != null)
        {
            Camera.Parameters parameters = camera.getParameters();
            if(parameters != null && !parameters.getFlashMode().contains(decodeString(defaultMask & 0x6d, encodedStrings[15], encodedStrings[4])))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Order: stop frames, detach the preview callback so no more frames reach it, then free the
     * device. The camera object must not be used afterwards.
     */
    public static void releaseCamera(Camera camera)
    {
        if(camera != null)
        {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
        }
    }

    /**
     * The view is touched only when the camera is non-null, and it must then be non-null itself.
     * The view is unhooked from its surface holder before the camera is freed.
     */
    public static void releaseCameraAndView(Camera camera, GLSurfaceView view)
    {
        if(camera != null)
        {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            view.getHolder().removeCallback(view);
            camera.release();
        }
    }

    /**
     * Returns a fresh camera from findCameraId(), or null if opening fails. The old camera must
     * not be used after this call.
     */
    public static Camera reopenCamera(Camera camera)
    {
        if(camera != null)
        {
            camera.stopPreview();
            camera.release();
        }
        return openCamera();
    }

    /**
     * Returns true whenever a camera was given, even if takePicture threw; that failure is only
     * logged. Zoom goes to 0 before capture, and the saved value travels in the callback so it can
     * be restored once the file is written.
     */
    public static boolean takePhoto(Camera camera, Activity activity)
    {
        if(camera != null){
        camera.cancelAutoFocus();
        Camera.Parameters parameters = camera.getParameters();
        int zoom = parameters.getZoom();
        parameters.setZoom(0);
        camera.setParameters(parameters);
        configurePictureSize(camera);
        try
        {
            camera.takePicture(null, null, new PictureSavingCallback(zoom, activity));
        }
        catch(Exception exception)
        {
            android.util.Log.e("", decodeString(-encodedStrings[82], encodedStrings[49], encodedStrings[41]));
        }
        return true;
        }else{
        	return false;
        }
    }

    /**
     * Picks the supported picture size with the most pixels; on ties the earlier entry wins.
     * Example with model match: 4160x3120 (12979200 px) is skipped because 4160 > 4096, so
     * 4000x3000 wins and 1.333… is returned. If no size passes the width cap, index 0 is used.
     * Returns 0.0 for a null camera.
     */
    public static double configurePictureSize(Camera camera)
    {
        if(camera == null)
        {
            return 0.0D;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> list = parameters.getSupportedPictureSizes();
        int largestIndex = 0;
        int currentMaxPixels = 0;
        for(int i = 0; i < list.size(); i++)
        {
            Camera.Size size = list.get(i);
            int supportedMaxPixels = size.width * size.height;
            if(ActivityUtils.isModelMatch1())
            {
                if(supportedMaxPixels > currentMaxPixels && size.width <= pictureWidthLimit)
                {
                    currentMaxPixels = supportedMaxPixels;
                    largestIndex = i;
                }
                continue;
            }
            if(supportedMaxPixels > currentMaxPixels)
            {
                currentMaxPixels = supportedMaxPixels;
                largestIndex = i;
            }
        }

        int supportedPictureWidth = list.get(largestIndex).width;
        int supportedPictureHeight = list.get(largestIndex).height;
        parameters.setPictureSize(supportedPictureWidth, supportedPictureHeight);
        double ratio = (double) supportedPictureWidth / supportedPictureHeight;
        try
        {
            // A rejected size is ignored, but the ratio is still returned, so callers cannot tell
            // that it was not applied.
            camera.setParameters(parameters);
        }
        catch(Exception exception) { }
        return ratio;
    }

    /**
     * Applies the first preview size whose ratio equals the given one exactly. This is a double
     * comparison, so the ratio must come from the same width/height division.
     */
    public static Camera.Size findPreviewSize(Camera camera, double ratio)
    {
        if(camera == null)
        {
            return null;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        int matchIndex = invalidIndex;
        Camera.Size size = null;
        for(int index = 0; index < list.size(); index++)
        {
            size = list.get(index);
            int pixels = size.width * size.height;
            double sizeRatio = (double) size.width / size.height;
            // The ratio must compare exactly. 4000/3000 and 640/480 give the same double, so a
            // ratio from configurePictureSize matches a 640x480 preview entry.
            if(pixels > 0 && sizeRatio == ratio)
            {
                matchIndex = index;
                break;
            }
        }

        if(matchIndex != invalidIndex)
        {
            parameters.setPreviewSize(list.get(matchIndex).width, list.get(matchIndex).height);
            try
            {
                camera.setParameters(parameters);
            }
            catch(Exception exception)
            {
                android.util.Log.e(logTag, decodeString(-encodedStrings[21], -encodedStrings[19], -encodedStrings[19] | 0x41));
            }
        }
        // With no match, nothing is applied, yet size still holds the last listed entry. It is
        // null only if the list is empty.
        return size;
    }

    /**
     * Captures with the caller's callback and leaves zoom and picture size as they are. Returns
     * true for any non-null camera, even if capture threw.
     */
    public static boolean takePicture(Camera camera, Activity activity, Camera.PictureCallback pictureCallback)
    {
        if(camera == null)
        {
            return false;
        }
        try
        {
            camera.takePicture(null, null, pictureCallback);
        }
        catch(Exception exception)
        {
            android.util.Log.e("", decodeString(-encodedStrings[82], encodedStrings[49], encodedStrings[41]));
        }
        return true;
    }

    /**
     * Returns null when Camera.open throws, for example when another client holds the device; the
     * failure is only logged.
     */
    private static Camera openCamera()
    {
        Camera camera = null;
        try
        {
            camera = Camera.open(findCameraId());
        }
        catch(Exception exception)
        {
            android.util.Log.e(logTag, decodeString(defaultMask & 0x65, -encodedStrings[23], encodedStrings[20]));
        }
        return camera;
    }

    // Prefers the first back-facing camera, otherwise the last front-facing one.
    static int findCameraId()
    {
        // Returns 0 when no camera reports either facing. Examples: [front, front] gives 1;
        // [front, back] gives 1 because the loop stops at the back camera.
        int count = Camera.getNumberOfCameras();
        int cameraId = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for(int id = 0; id < count; id++)
        {
            Camera.getCameraInfo(id, cameraInfo);
            if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
            {
                cameraId = id;
                break;
            }
            if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                cameraId = id;
            }
        }
        byte seed = encodedStrings[72];
        byte length = encodedStrings[49];
        android.util.Log.e(logTag, decodeString(seed, length, length | 0x36) + cameraId);
        return cameraId;
    }

    /**
     * Does nothing for a null camera. cameraId must be a valid index for getCameraInfo.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera)
    {
        if(camera == null)
        {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch(rotation) {

        default:
            break;

        case Surface.ROTATION_0:
            degrees = 0;
            break;

        case Surface.ROTATION_90:
            degrees = 90;
            break;

        case Surface.ROTATION_180:
            degrees = 180;
            break;

        case Surface.ROTATION_270:
            degrees = 270;
            break;
        }
        int result;
        if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            result = (360 - (degrees + cameraInfo.orientation) % 360) % 360;
            android.util.Log.e(logTag, String.valueOf(cameraInfo.orientation));
        } else
        {
            result = 360 + (cameraInfo.orientation - degrees);
            result %= 360;
        }
        // The applied orientation is 180 when the stored orientationMode is 1 or the marker file
        // exists, and 0 otherwise. In the 180 case the saved pictures are rotated to match.
        if(PrefsStore.loadSettings(activity).orientationMode != 1 && !ActivityUtils.hasMarkerFile())
        {
            camera.setDisplayOrientation(0);
        } else
        {
            camera.setDisplayOrientation(180);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(180);
            camera.setParameters(parameters);
        }
    }

    /**
     * Buffer bytes are width × height × bits per pixel / 8; for example, 640x480 at 12 bits gives
     * 460800 bytes.
     */
    public static byte[] createPreviewBuffer(Camera camera)
    {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int pixels = size.width * size.height;
        int bitsPerPixel = ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat());
        return new byte[pixels * bitsPerPixel / 8];
    }

    public static void startPreview(Camera camera, SurfaceTexture surfaceTexture, Camera.PreviewCallback previewCallback)
    {
        try
        {
            // A failure to attach the texture is only printed; parameter setup continues anyway.
            camera.setPreviewTexture(surfaceTexture);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        Camera.Parameters parameters = camera.getParameters();
        if(ActivityUtils.hasMarkerFile())
        {
            // Fps ranges are in thousandths of a frame per second, so this fixes 60 fps; the other
            // branch allows 1–30 fps.
            parameters.setPreviewFpsRange(60000, 60000);
        } else
        {
            parameters.setPreviewFpsRange(1000, 30000);
        }
        // The preview is fixed at 1280x720.
        parameters.setPreviewSize(1280, 720);
        if(previewCallback != null)
        {
            // A 12-bit format gives 1382400 bytes for 1280x720 pixels.
            byte buffer[] = new byte[(1280 * 720 * ImageFormat.getBitsPerPixel(parameters.getPreviewFormat())) / 8];
            // Only one buffer is queued. With setPreviewCallbackWithBuffer, frames arrive only
            // while a queued buffer exists, so the callback has to re-add buffers to keep getting
            // frames.
            camera.addCallbackBuffer(buffer);
            camera.setPreviewCallbackWithBuffer(previewCallback);
        }
        if(!ActivityUtils.isModelMatch1())
        {
            parameters.setRecordingHint(true);
        }
        if(parameters.isVideoStabilizationSupported())
        {
            parameters.setVideoStabilization(false);
        }
        parameters.setFocusMode(decodeString(-encodedStrings[19], encodedStrings[4], encodedStrings[72]));

        List<Camera.Area> focusRect = new ArrayList<Camera.Area>();
        // In camera area coordinates -1000..1000 spans the whole field of view, and 1000 is the
        // highest weight.
        focusRect.add(new Camera.Area(new Rect(-1000, -1000, 1000, 1000), 1000));

        parameters.setFocusAreas(focusRect);

        // All preview settings land in this one call. toggleFlash must run after it, because it
        // reads the parameters fresh; set earlier, its flash change would be overwritten by this
        // older copy.
        camera.setParameters(parameters);
        toggleFlash(camera);
    }
    /**
     * Combined with constants to build some decodeString arguments. Because it is not final, its
     * value at call time feeds every such call.
     */
    private static int defaultMask = 190;
    /**
     * decodeString reads this table, and several call sites also index it directly for their
     * arguments, so editing any entry can change several decoded strings.
     */
    private static final byte encodedStrings[] = {
        125, -80, -35, 7, 2, -27, 27, -32, -35, 3, 
        -16, -20, -4, 17, -46, 1, -29, 1, -8, -30, 
        26, -48, 8, -23, -9, -23, -17, 51, 14, -50, 
        -7, -20, -15, -5, -11, -11, -42, -24, -4, -25, 
        5, 53, -53, -7, -2, 14, 7, -22, -6, 9, 
        -37, -6, -29, -13, -9, 1, -7, -15, 3, -17, 
        -6, -32, -18, 3, -4, -19, -17, -7, -28, 3, 
        3, -31, 0, -10, -27, 37, -42, -24, -4, -25, 
        5, 12, -49, -17, -13, 7, -25, -1, -14, 31, 
        14, -50, -7, -20, -15, -5, -11, -3, -12, -32, 
        -11, -7
    };

    /**
     * Decodes an obfuscated string from the encoded byte table.
     *
     * @param seed   Value of the first character, minus 67.
     * @param length Number of characters to decode, minus two.
     * @param offset Sets the start position in the encoded table (98 - offset).
     * @return       The decoded string.
     */
    private static String decodeString(int seed, int length, int offset) {
        // Prepare an array to store the decoded characters; size is length + 2.
        byte[] decodedChars = new byte[length + 2];

        // Initialize decoded value with the seed plus 67.
        seed += 67;

        // Position in the encoded table, advanced before each read.
        byte[] table = encodedStrings;
        // Because startPos is incremented before each read, reads start at index 99 - offset and
        // cover length + 1 bytes. Example: length 3, offset 10 reads indices 89..92 and yields 5
        // characters. All indices must stay within the table's 102 entries.
        int startPos = 98 - offset;

        // Index used to iterate over the decodedChars array.
        int outIndex = 0;

        // Never taken, since the table is always set.
        if (table == null) {
            seed = startPos + -seed - 12;
        }

        // Begin main decoding loop.
        while (true) {
            // Increment startPos for the next encoded byte.
            startPos++;

            // Store the current computed decoded character into decodedChars array.
            decodedChars[outIndex++] = (byte) seed;

            // Stop after length + 2 characters.
            if (outIndex == decodedChars.length) {
                // Return the decoded string as a new String object.
                return new String(decodedChars, 0);
            }

            // Derive the next character from the previous one and the next table byte.
            seed = seed + -table[startPos] - 12;
        }
    }

}
