package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TextEditPageTest {
    private Activity activity;
    private ShadowTextToSpeech tts;
    private TextEditPage page;

    @Before
    public void setUp() throws Exception {
        activity = TestHost.fullScreenActivity();
        tts = TestHost.speech(activity);
        page = new TextEditPage(activity, "Page", "Page", "one two three", PrefsStore.loadSettings(activity), false);
        ActivityContentHolder.getInstance(activity).setContentView(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View v) {
        int[] c = TestHost.center(v);
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, c[0], c[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShowsTheTextAndTheThreeControls() {
        EditText text = activity.findViewById(1411);
        assertEquals("one two three", text.getText().toString());
        assertEquals("Rewind", activity.findViewById(1521).getTag());
        assertEquals("Play", activity.findViewById(1522).getTag());
        assertEquals("Forward", activity.findViewById(1525).getTag());
    }

    /** Pixels of the view, drawn, in the given colour. */
    private static int pixels(View v, int color) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playSpeaksTheTextAndTheSpokenWordIsShownSelected() {
        tap(activity.findViewById(1522));
        assertEquals("one two three", tts.getLastSpokenText());
        // The host engine reports the end of the utterance, and the control shows play again.
        assertEquals("Play", activity.findViewById(1522).getTag());
        tts.getUtteranceProgressListener().onRangeStart("", 4, 7, 0);
        EditText text = activity.findViewById(1411);
        assertEquals(4, text.getSelectionStart());
        assertEquals(7, text.getSelectionEnd());
        // The word is drawn in the highlight colour (the settings' stroke colour).
        assertTrue(pixels(text, Color.GRAY) > 500);
    }

    @Test
    @Config(qualifiers = "port")
    public void pinchChangesTheTextSizeWithinItsBounds() {
        View scroll = activity.findViewById(111111);
        EditText text = activity.findViewById(1411);
        float before = text.getTextSize();
        int[] c = TestHost.center(scroll);
        long t = SystemClock.uptimeMillis();
        TestHost.spread(scroll, t, c, 10, 12);
        float grown = text.getTextSize();
        assertTrue(grown > before);
        // Growth stops once the text is a fifth of the scroll view's height.
        assertTrue(grown <= 0.7f * 470 / 5 * 1.5f);
        for (int i = 1; i <= 30; i++) {
            scroll.dispatchTouchEvent(TestHost.pointers(t + 300 + i * 20, MotionEvent.ACTION_MOVE, c, Math.max(1, 130 - i * 4)));
        }
        assertTrue(text.getTextSize() < grown);
        assertTrue(text.getTextSize() >= 0.7f * 470 * 0.1f);
    }
}
