package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.lang.reflect.Field;
import java.util.Locale;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * What the host device has, set up for a test: a back camera, and a text-to-speech engine with
 * one voice that GridManager speaks through.
 */
public final class TestHost {
    private TestHost() {
    }

    public static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Starts GridManager's engine through its own public calls (its voices-package check fails in
     * this host), with the host's TTS ready and one voice loaded; returns the TTS's shadow.
     */
    public static ShadowTextToSpeech speech(Context context) throws Exception {
        Field instance = GridManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        GridManager.getInstance(context);
        GridManager manager = GridManager.getInstance(context);
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-test", Locale.US, Voice.QUALITY_HIGH,
                Voice.LATENCY_NORMAL, false, null));
        manager.initEngine();
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        manager.setVoice(manager.loadVoices()[0]);
        return tts;
    }
}
