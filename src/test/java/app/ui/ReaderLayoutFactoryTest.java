package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderLayoutFactoryTest {
    private Activity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static void assertControl(View root, int id, String tag) {
        View v = root.findViewById(id);
        assertNotNull("id " + id, v);
        assertEquals(tag, v.getTag());
    }

    @Test
    public void settingsInThisHostAreTheDefaultsAndTheScreensShowThem() {
        LayoutConfig settings = PrefsStore.loadSettings(a);
        assertEquals(Color.BLACK, settings.colorFill);
        assertEquals(Color.WHITE, settings.colorText);
        assertEquals(Color.GRAY, settings.colorStroke);
        assertEquals(Color.BLUE, settings.colorAccent);
        assertEquals(1, settings.tapMode);
        assertEquals(Color.BLACK, background(ReaderLayoutFactory.createViewerLayout(a, new View(a), 1f, 0)));
        assertEquals(Color.BLUE, background(ReaderLayoutFactory.createFullToolbar(a, new View(a), 1f)));
        EditText text = ReaderLayoutFactory.createReadingText(a);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.BLACK, background(text));
        assertTrue(text.getTextSize() >= 24);
        // The reading text keeps its line breaks.
        assertFalse(text.isSingleLine());
        assertFalse(ReaderLayoutFactory.createReadingView(a).isSingleLine());
    }

    @Test
    public void eachBuilderGivesItsControlsWithTheirIdsAndTags() {
        View viewer = ReaderLayoutFactory.createViewerLayout(a, new View(a), 1f, ResourceIds2.VIEWER_MODE_LEGACY);
        assertControl(viewer, ResourceIds2.TITLE_BACK_BUTTON_ID, "Back");
        assertControl(viewer, ResourceIds2.ACTION_BUTTON_ID, "Take picture");
        assertControl(viewer, ResourceIds2.SETTINGS_BUTTON_ID, "Settings");
        assertControl(viewer, ResourceIds2.READ_IMAGE_ID, "Read image");
        View basic = ReaderLayoutFactory.createViewerLayoutBasic(a, new View(a), 1f);
        assertControl(basic, ResourceIds2.ROTATE_BUTTON_ID, "Rotate image");
        assertControl(basic, ResourceIds2.ACTION_BUTTON_ID, "Toggle color");
        View toolbar = ReaderLayoutFactory.createFullToolbar(a, new View(a), 1f);
        assertControl(toolbar, ResourceIds2.SAVE_BUTTON_ID, "Save picture");
        assertControl(toolbar, ResourceIds2.READING_MODE_ID, "Toggle reading mode");
        assertControl(toolbar, ResourceIds2.TABLE_TOGGLE_ID, "Toggle table mode");
        assertControl(toolbar, ResourceIds2.SETTINGS_ID, "Settings");
        View nav = ReaderLayoutFactory.createNavigationLayout(a, new View(a), 1f);
        assertControl(nav, ResourceIds2.PREV_FOLDER_ID, "Previous folder");
        assertControl(nav, ResourceIds2.NEXT_IMAGE_ID, "Next image");
        assertControl(nav, ResourceIds2.DELETE_ID, "Delete image");
        assertTrue(nav.findViewById(ResourceIds2.file_name) instanceof CheckView);
        View alt = ReaderLayoutFactory.createNavigationLayoutAlt(a, new View(a), 1f);
        assertControl(alt, ResourceIds2.TITLE_BACK_BUTTON_ID, "Back");
        assertTrue(alt.findViewById(ResourceIds2.file_name) instanceof CheckView);
        View colour = ReaderLayoutFactory.createColorToolbar(a, new View(a), 1f);
        assertControl(colour, ResourceIds2.TOGGLE_COLOR_ID, "Toggle color");
        View camera = ReaderLayoutFactory.createCameraLayout(a, ReaderLayoutFactory.createPreviewView(a), 1f);
        assertControl(camera, ResourceIds2.ACTION_BUTTON_ID, "Save picture");
        assertNotNull(camera.findViewById(ResourceIds2.PREVIEW_VIEW_ID));
        View reading = ReaderLayoutFactory.createReadingLayout(a, ReaderLayoutFactory.createReadingText(a), 1f);
        assertControl(reading, ResourceIds2.PREV_IMAGE_ID, "Rewind");
        assertControl(reading, ResourceIds2.DELETE_ID, "Pause");
        assertControl(reading, ResourceIds2.NEXT_IMAGE_ID, "Forward");
        assertEquals("Registration", ReaderLayoutFactory.createRegistrationButton(a).getTag());
        String watermark = ReaderLayoutFactory.createDemoWatermark(a).getText().toString();
        assertTrue(watermark.contains(a.getString(ResourceIds.StringRes.DEMO).toUpperCase()));
        assertTrue(watermark.contains(a.getString(ResourceIds.StringRes.VERSION).toUpperCase()));
        assertEquals("Powered by", ReaderLayoutFactory.createPoweredByLabel(a).getText().toString());
        assertNotNull(ReaderLayoutFactory.createCenteredPreview(a, 1f, 1f).findViewById(ResourceIds2.PREVIEW_IMAGE_ID));
        assertEquals(ResourceIds2.READING_TEXT_ID, ReaderLayoutFactory.createReadingView(a).getId());
    }

    @Test
    public void controllerSpeaksHighlightsAndConfirmsAControlOnTheViewer() {
        a.setContentView(ReaderLayoutFactory.createViewerLayout(a, new View(a), 1f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> events = new ArrayList<>();
        TouchHandler controller = ReaderLayoutFactory.createReaderController(a, new TouchCallbacks() {
            public void onDown(Object o) { events.add("down " + ((View) o).getTag()); }
            public void onMove(Object o) { events.add("confirm " + ((View) o).getTag()); }
            public void onUp(Object o) { }
            public void onLongPress(Object o) { }
            public void onTouchEvent(MotionEvent ev) { }
        });
        View settings = a.findViewById(ResourceIds2.SETTINGS_BUTTON_ID);
        int[] xy = new int[2];
        settings.getLocationOnScreen(xy);
        float x = xy[0] + settings.getWidth() / 2f;
        float y = xy[1] + settings.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        controller.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(List.of("down Settings"), events);
        assertEquals(Color.GRAY, background(settings));
        controller.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(List.of("down Settings", "confirm Settings"), events);
        assertEquals(Color.TRANSPARENT, background(settings));
    }
}
