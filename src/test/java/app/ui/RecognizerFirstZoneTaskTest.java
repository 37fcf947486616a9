package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;

import com.raltedex.abbyyocr.Recognizer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecognizerFirstZoneTaskTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recognizer.zones.clear();
        Recognizer.zoneCache.clear();
        Recognizer.pendingZones.clear();
    }

    @Test
    public void runEndsInTheLicenceRefusalAndTheListenerHearsTheFinish() throws Exception {
        final List<String> heard = new ArrayList<>();
        final Thread main = Thread.currentThread();
        RecognizerFirstZoneTask task = new RecognizerFirstZoneTask(activity);
        task.setListener(new Recognizer.Listener() {
            public void onBegin() { heard.add("first result"); }
            public void onBeginWith(List<TextRegion> r, int zone, int count) { heard.add("skipped " + zone); }
            public void onFinished() { assertSame(main, Thread.currentThread()); heard.add("finished"); }
            public void onEndWith(List<TextRegion> r, int zone, int count) { heard.add("result " + zone); }
            public void onCancel() { heard.add("no result"); }
            public void onCancelWith(List<TextRegion> r, int zone, int count) { heard.add("error " + zone); }
        });
        task.executeOnExecutor(Runnable::run, new String[0]);
        shadowOf(Looper.getMainLooper()).idle();
        Recognizer.Result result = (Recognizer.Result) task.get();
        assertTrue(result.errorMessage, result.errorMessage.contains("3"));
        assertTrue(result.errorMessage, result.errorMessage.contains("License refused"));
        assertEquals("", result.text);
        assertEquals(List.of("no result", "finished"), heard);
    }

    @Test
    public void zonesAreSplitByTheEdgeAndSizeRulesAndDrawnOnTheZoomView() throws Exception {
        Recognizer engine = new Recognizer();
        // Zones of a 1000 x 1000 picture.
        engine.addZone(0, 10, 10, 100, 500, 0, 1000, 1000);   // inside the left edge band
        engine.addZone(1, 200, 200, 800, 800, 0, 1000, 1000); // in the middle
        engine.addZone(2, 400, 400, 402, 402, 0, 1000, 1000); // too small
        engine.addZone(3, 900, 100, 990, 600, 0, 1000, 1000); // inside the right edge band
        new RecognizerFirstZoneTask(activity).onPreExecute();
        assertEquals(1, Recognizer.pendingZones.size());
        assertEquals(1, Recognizer.pendingZones.get(0).index);
        assertEquals(3, Recognizer.zoneCache.size());

        ZoomImageView zoom = ReaderLayoutFactory.createPreviewView(activity);
        activity.setContentView(zoom);
        RecognizerFirstZoneTask.setupZoneOverlay(activity);
        assertEquals(List.of(new Rect(200, 200, 800, 800)), field(zoom, "rectangles"));
        // The skipped zones and the two edge bands.
        List<?> skipped = (List<?>) field(zoom, "highlights");
        assertEquals(5, skipped.size());
        assertEquals(new Rect(0, 0, 150, 1000), skipped.get(3));
        assertEquals(new Rect(850, 0, 1000, 1000), skipped.get(4));
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = ZoomImageView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
