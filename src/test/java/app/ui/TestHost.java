package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.lang.reflect.Field;
import java.util.Locale;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * What the host device has, set up for a test: a back camera, and a text-to-speech engine with
 * one voice that MercurySpeechWrapper speaks through.
 */
public final class TestHost {
    private TestHost() {
    }

    /** An activity without title bar, as the pages size themselves to the whole display. */
    public static android.app.Activity fullScreenActivity() {
        org.robolectric.android.controller.ActivityController<android.app.Activity> controller =
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class);
        controller.get().setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        return controller.setup().get();
    }

    public static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Starts MercurySpeechWrapper's engine through its own public calls (its voices-package check fails in
     * this host), with the host's TTS ready and one voice loaded; returns the TTS's shadow.
     */
    public static ShadowTextToSpeech speech(Context context) throws Exception {
        Field instance = MercurySpeechWrapper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MercurySpeechWrapper.getInstance(context);
        MercurySpeechWrapper manager = MercurySpeechWrapper.getInstance(context);
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-test", Locale.US, Voice.QUALITY_HIGH,
                Voice.LATENCY_NORMAL, false, null));
        manager.initEngine();
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        manager.setVoice(manager.loadVoices()[0]);
        return tts;
    }

    public static int[] center(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return new int[]{xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2};
    }

    /**
     * Puts two fingers down on c, the second at the given distance, and spreads them by step in
     * ten moves 20 ms apart, starting at time t; each event goes to target.
     */
    public static void spread(View target, long t, int[] c, int from, int step) {
        target.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_DOWN, c, 0));
        target.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), c, from));
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(pointers(t + i * 20, MotionEvent.ACTION_MOVE, c, from + i * step));
        }
    }

    /** Two fingers, spread apart by the given distance either side of the first one. */
    public static MotionEvent pointers(long time, int action, int[] c, int spread) {
        int count = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = c[0] + (i == 0 ? -spread : spread);
            coords[i].y = c[1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
