package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The app's sounds: a shutter click before a capture, a capture sound when a picture is saved, a
 * selection sound when a control is confirmed, focus sounds, and the ticking that runs while a
 * finger explores the screen. One instance serves the whole app.
 */
public class FeedbackController {
    private static final String TAG = "FeedbackController";
    private static FeedbackController instance;
    private final Context context;
    private MediaPlayer ticking;

    private FeedbackController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FeedbackController getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackController(context);
        }
        return instance;
    }

    /** Plays one sound; a sound that can't be played is only logged. */
    public boolean play(int rawId) {
        try {
            return RingtonePlayer.playRawResource(context, rawId);
        } catch (RuntimeException e) {
            Log.e(TAG, "sound " + rawId + " not played", e);
            return false;
        }
    }

    /** Before a capture. */
    public void playShutter() {
        play(ResourceIds.RawRes.camera_click);
    }

    /** After a picture is saved. */
    public void playCapture() {
        play(ResourceIds.RawRes.capture);
    }

    /** A control was confirmed. */
    public void playSelected() {
        play(ResourceIds.RawRes.selected);
    }

    /** Starts the ticking that goes with exploring by touch. */
    public void start() {
        if (ticking == null) {
            ticking = MediaPlayer.create(context, ResourceIds.RawRes.ticking);
            if (ticking == null) {
                return;
            }
            ticking.setLooping(true);
        }
        if (!ticking.isPlaying()) {
            ticking.start();
        }
    }

    public void pause() {
        if (ticking != null && ticking.isPlaying()) {
            ticking.pause();
        }
    }

    /** Stops the ticking; the next start plays it from the beginning. */
    public void stop() {
        if (ticking != null) {
            ticking.release();
            ticking = null;
        }
    }
}
