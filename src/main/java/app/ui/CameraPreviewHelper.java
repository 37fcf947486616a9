/*
 * Keeps a zoom scale for an attached camera and clamps it between a minimum chosen in attachCamera
 * and a fixed maximum of 40. The scale is split into the part the hardware zoom can reach and a
 * leftover factor exposed by getZoomFactor. Hardware zoom is set by choosing an index from the
 * camera's zoom ratio list, where a ratio is the scale times 100. Scale changes arrive either
 * relative to the current scale or as a fraction of the maximum, and both report 0 on failure.
 */
package app.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public class CameraPreviewHelper {
    private static final float MAX_ZOOM = 40f;
    /**
     * Static, so all instances share the last value chosen by attachCamera; it is 0 until then,
     * which floors clamped scales at 0.
     */
    private static float minZoom;
    private static final int UNSET_VALUE = -1;
    private static final byte[]
            			encodedMessage = {125, -80, -35, 7, 33, 14, 9, -1, 5, 26, -8, 21, -20, 27, 6, 4, -45, -20, 44, 1, 14, 9, -1, 5};
    private static int scrambleSeed = 35;
    private static final String logTag = null;
    private Camera camera;
    private float zoomFactor = 1f;
    private float currentScale;

    public boolean hasNoCamera() {
        return camera == null;
    }

    public void attachCamera(Activity activity, Camera camera) {
        this.camera = camera;
        // Setting values 0, 1 and 2 map to minimum scales 1, 2 and 3, and any other value leaves
        // the shared minimum unchanged; the model check forces 0 and the marker file overrides all
        // with 1.6.
        int zoomFlag = PrefsStore.loadSettings(activity).zoomLevel;

		if (ActivityUtils.isModelMatch2()) {
			zoomFlag = 0;
		}
        
        switch (zoomFlag) {
            case 0: minZoom = 1f; break;
            case 1: minZoom = 2f; break;
            case 2: minZoom = 3f; break;
        }

        if (ActivityUtils.hasMarkerFile()) minZoom = 1.6f;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

	public float applyZoom(float scale) {
        scale = clampZoom(scale);
        applyZoomLevel(scale);
        currentScale = scale;

        return currentScale;
    }

    private void applyZoomLevel(float scale) {
        // Scale 8 on a camera whose largest ratio is 4.0 sets hardware 4.0 and keeps factor 2.0,
        // while scale 3 there sets hardware 3 and factor 1.
        float cameraScale = Math.min(scale, getMaxZoomRatio(camera));
        pushZoomToCamera(cameraScale);

        storeZoomFactor(scale/cameraScale);
    }

    private void storeZoomFactor(float scale) {
        zoomFactor = scale;
    }

    private void pushZoomToCamera(float scale) {
        setCameraZoom(camera, scale);
    }

    public static void setCameraZoom(Camera camera, float scale) {
        int value = findZoomIndex(camera, scale);
        Camera.Parameters param = camera.getParameters();
        // Skips setParameters when the camera already sits at that index.
        if (value == param.getZoom()) return;

        param.setZoom(value);

        // A camera that rejects the parameters is only logged; the exception is not rethrown.
        try {
            camera.setParameters(param);
        } catch (Exception e) {
            byte b = encodedMessage[19];
            Log.e(logTag, decodeMessage(b, b-1, b-1));
        }
    }

    /**
     * Returns the index of the largest ratio at or below the desired one, or 0 if none is. With
     * ratios [100, 150, 200] and scale 2.0, the desired ratio is 200 and the result is index 2.
     */
    public static int findZoomIndex(Camera camera, float desiredScale) {
        List<Integer> zoomRatios = camera.getParameters().getZoomRatios();
        if (zoomRatios == null) return UNSET_VALUE;

        int desiredRatio = scaleToRatio(desiredScale);
        int bestKey = 0;
        int bestValue = 0;

        for (int i = 0; i < zoomRatios.size(); ++i) {
            int ratio = zoomRatios.get(i);
            boolean closerThanBest = ratio > bestKey;
            boolean underDesired = ratio <= desiredRatio;

            if (closerThanBest && underDesired) {
                bestKey = ratio;
                bestValue = i;
            }
        }

        return bestValue;
    }

    public float scaleCurrentZoom(float ratio) {
        try {
            // currentScale starts at 0, so the first relative change computes 0 and clampZoom
            // lifts it to minZoom; later, current 2.0 with ratio 1.5 becomes 3.0.
            return applyZoom(currentScale*ratio);
        } catch(Exception ex) {
            byte b = encodedMessage[19];
            DebugLog.logMessage(decodeMessage(b-1, b, b));
            return 0;
        }
    }

    public float scaleMaxZoom(float ratio) {
        try {
            // ratio 0.5 asks for half of the maximum, 20, before clamping.
            return applyZoom(ratio*getMaxZoom());
        } catch(Exception ex) {
            byte b = encodedMessage[19];
            DebugLog.logMessage(decodeMessage(b-1, b, b));
            return 0;
        }
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    public float getMinZoom() {
        try {
            return minZoom;
        } catch (Exception ex) {
            byte b = encodedMessage[19];
            DebugLog.logMessage(decodeMessage(b-1, b, b));
            return 0;
        }
    }

    public static float clampZoom(float scale) {
        // With minZoom 1, scale 50 becomes 40 and scale 0.5 becomes 1.
        return Math.max(Math.min(scale, MAX_ZOOM), minZoom);
    }

    public static float getMaxZoomRatio(Camera camera) {
        if (camera == null) return 1f;

        List<Integer> zoomRatios = camera.getParameters().getZoomRatios();
        if (zoomRatios == null) return 1f;

        // The last list entry is taken as the largest ratio, so 400 gives 4.0.
        return ratioToScale(zoomRatios.get(zoomRatios.size() - 1));
    }

    private static float ratioToScale(int ratio) {
        return ratio/100f;
    }

    private static int scaleToRatio(float scale) {
        // Truncates, so scale 2.349 gives ratio 234.
        return (int)(100*scale);
    }

    /**
     * Builds 16 - 10*loWMsgBounds bytes starting from 25*scrambleValue + 70. Each later byte adds
     * the next encodedMessage byte minus 6, read from index 9 - 5*upFNybble onward, and each byte
     * becomes one char.
     */
    private static String decodeMessage(int scrambleValue, int loWMsgBounds, int upFNybble) {
        int index = (8-upFNybble*5);
        int value = (scrambleValue*25+70);
        int length = (16-loWMsgBounds*10);

        int pos = 0;
        byte source[] = encodedMessage;
        byte out[] = new byte[length];

        int last = length - 1;

        if (source == null) {
            value = index + value - 6;
        }

        while (true) {
            index++;
            out[pos] = (byte)value;

            if (pos == last) {
                return new String(out, 0);
            }
            pos = pos + 1;
            value = value + source[index] - 6;
        }
    }
}
