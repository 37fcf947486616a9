package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class AccessibleLayoutTest {
    private Activity activity;
    private ShadowTextToSpeech tts;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        tts = TestHost.speech(activity);
    }

    private CheckView row(String tag, int id) {
        CheckView v = new CheckView(activity);
        v.setId(id);
        v.setTag(tag);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return v;
    }

    private static void touch(View layout, View target, int action) {
        int[] xy = new int[2];
        target.getLocationOnScreen(xy);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                xy[0] + target.getWidth() / 2f, xy[1] + target.getHeight() / 2f, 0));
    }

    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void layoutHighlightsSpeaksVibratesAndReportsTheConfirmedView() {
        AccessibleLayout2 layout = new AccessibleLayout2(activity, PrefsStore.loadSettings(activity));
        CheckView first = row("first", 101);
        CheckView second = row("second", 102);
        layout.addView(first);
        layout.addView(second);
        final List<Object> reported = new ArrayList<>();
        layout.setSelectionListener((item, id) -> reported.add(item));
        ActivityContentHolder.getInstance(activity).setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        touch(layout, first, MotionEvent.ACTION_DOWN);
        assertEquals("first", tts.getLastSpokenText());
        assertEquals(Color.GRAY, background(first));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        touch(layout, second, MotionEvent.ACTION_MOVE);
        assertEquals("second", tts.getLastSpokenText());
        assertEquals(Color.GRAY, background(second));
        assertEquals(Color.BLACK, background(first));

        touch(layout, second, MotionEvent.ACTION_UP);
        assertEquals(1, reported.size());
        assertSame(second, reported.get(0));
        // A second touch on the same control speaks it again.
        touch(layout, second, MotionEvent.ACTION_DOWN);
        assertEquals(2, Collections.frequency(tts.getSpokenTextList(), "second"));
        // Without a selection listener, a release through handleTouchEvent is not reported.
        layout.setSelectionListener(null);
        int[] c = TestHost.center(second);
        long t = SystemClock.uptimeMillis();
        layout.handleTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        layout.handleTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, c[0], c[1], 0));
        assertEquals(1, reported.size());
    }

    @Test
    public void layoutsBuildWhenTheHostEngineHasNoVoices() {
        // The host engine now lists no voices, so the saved voice index 0 is out of range.
        ShadowTextToSpeech.reset();
        new AccessibleLayout(activity, PrefsStore.loadSettings(activity));
        new AccessibleLayout2(activity, PrefsStore.loadSettings(activity));
    }

    @Test
    public void firstLayoutSpeaksAndReportsTheConfirmedViewToo() {
        AccessibleLayout layout = new AccessibleLayout(activity, PrefsStore.loadSettings(activity));
        CheckView only = row("only", 103);
        layout.addView(only);
        final List<Object> reported = new ArrayList<>();
        layout.setSelectionListener((item, id) -> reported.add(item));
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        touch(layout, only, MotionEvent.ACTION_DOWN);
        assertEquals("only", tts.getLastSpokenText());
        touch(layout, only, MotionEvent.ACTION_UP);
        assertSame(only, reported.get(0));
    }

    @Test
    public void loadingScreenShowsItsLabelOnTheActivity() {
        new AttachedActivityHelper(activity);
        TextView label = activity.findViewById(1211);
        assertEquals("Loading", label.getText().toString());
        assertTrue(label.getParent().getParent() instanceof LoadingLayout);
    }
}
