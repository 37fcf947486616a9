package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AudioPlayerViewTest {
    private static final int LENGTH_MS = 300000;
    private Activity activity;
    private MediaPlayer player;
    private AudioPlayerView view;

    @Before
    public void setUp() throws Exception {
        activity = TestHost.fullScreenActivity();
        TestHost.speech(activity);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/book.mp3"),
                new ShadowMediaPlayer.MediaInfo(LENGTH_MS, 0));
        player = new MediaPlayer();
        player.setDataSource("/sdcard/book.mp3");
        player.prepare();
        LayoutConfig settings = PrefsStore.loadSettings(activity);
        view = new AudioPlayerView(activity, "Book", "Chapter 1", "/sdcard/book.mp3", LENGTH_MS, player,
                settings, false);
        ActivityContentHolder.getInstance(activity).setContentView(view);
        view.buildLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        int[] c = TestHost.center(activity.findViewById(id));
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, c[0], c[1], 0));
    }

    private String timeBox() {
        return ((TextView) activity.findViewById(1611)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playShowsPositionAndDurationEverySecondAndPauseStops() {
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timeBox().startsWith(AudioPlayerView.formatTime(3000)));
        assertTrue(timeBox().endsWith(AudioPlayerView.formatTime(LENGTH_MS)));
        // Position and duration fit on one line of the box.
        assertEquals(1, ((TextView) activity.findViewById(1611)).getLineCount());
        tap(1523);
        assertFalse(player.isPlaying());
        assertFalse(view.mHandler.hasCallbacks(view.mUpdateTask));
    }

    @Test
    public void seekControlsMoveByOneHundredSecondsWithinTheFile() {
        tap(1525);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100000, player.getCurrentPosition(), 50);
        tap(1521);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getCurrentPosition(), 50);
        assertTrue(player.isPlaying());
    }

    @Test
    public void backFinishesTheActivityAndStopsThePoller() {
        tap(1212);
        assertTrue(activity.isFinishing());
        assertFalse(view.mHandler.hasCallbacks(view.mUpdateTask));
    }
}
