package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ActivityMenuPresenterTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = TestHost.fullScreenActivity();
        TestHost.speech(activity);
    }

    /** A node as a sibling app builds one; a leaf's children are left as they start. */
    private static XmlTreeNode node(XmlTreeNode parent, int id, String name) {
        XmlTreeNode n = new XmlTreeNode();
        n.parent = parent;
        n.element = new XmlElementInfo();
        n.element.id = id;
        n.element.name = name;
        n.element.text = name;
        n.element.tag = name;
        if (parent != null) {
            parent.children.add(n);
        }
        return n;
    }

    private void tap(int id) {
        View v = activity.findViewById(id);
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup rows() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(131);
    }

    @Test
    public void menuPagesThroughItsRowsOpensLevelsReportsLeavesAndGoesBack() {
        XmlTreeNode root = node(null, 1, "Menu");
        XmlTreeNode volume = node(root, 2, "Volume");
        node(volume, 30, "Loud");
        for (int i = 0; i < 8; i++) {
            node(root, 10 + i, "Item " + i);
        }
        // A leaf may also come with no children list at all.
        root.children.get(2).children = null;
        ActivityMenuPresenter presenter = new ActivityMenuPresenter(activity, null);
        final List<Integer> chosen = new ArrayList<>();
        presenter.setParentListener((item, id) -> chosen.add(id));
        presenter.setSelectionListener((id, item) -> chosen.add(-id));
        presenter.setRoot(root);
        // Rows of the default 60 px: 70% of the 320 px landscape height holds 3 of them.

        assertEquals(3, rows().getChildCount());
        assertNull(activity.findViewById(1321));
        tap(1322);
        assertEquals("Item 2", ((TextView) rows().getChildAt(0)).getText().toString());
        assertNotNull(activity.findViewById(1321));
        tap(1321);
        assertEquals("Volume", ((TextView) rows().getChildAt(0)).getText().toString());

        tap(11);
        assertEquals(List.of(11, -11), chosen);
        tap(2);
        assertEquals("Loud", ((TextView) rows().getChildAt(0)).getText().toString());
        tap(1212);
        assertNotNull(activity.findViewById(10));
        tap(1212);
        assertEquals(List.of(11, -11, 1212), chosen);
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitPagesShowEveryItemOnce() {
        XmlTreeNode root = node(null, 1, "Menu");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            names.add(node(root, 10 + i, "Item " + i).element.name);
        }
        ActivityMenuPresenter presenter = new ActivityMenuPresenter(activity, null);
        presenter.setRoot(root);
        List<String> shown = new ArrayList<>();
        while (true) {
            for (int i = 0; i < rows().getChildCount(); i++) {
                shown.add(((TextView) rows().getChildAt(i)).getText().toString());
            }
            if (activity.findViewById(1322) == null) {
                break;
            }
            presenter.showMenu();
        }
        assertEquals(names, shown);
    }

    @Test
    public void settingsMenusMarkTheSavedChoice() {
        for (String title : new String[]{"Volume", "Highlight color"}) {
            List<XmlElementInfo> options = new ArrayList<>();
            for (int id = 0; id < 3; id++) {
                XmlElementInfo e = new XmlElementInfo();
                e.id = id;
                e.text = "Option " + id;
                options.add(e);
            }
            new PageSelector(activity).load(title, options, PrefsStore.loadSettings(activity), true, true, true);
            // The saved choices are the defaults here: option id 0.
            assertEquals(title, Color.GRAY, ((ColorDrawable) rows().getChildAt(0).getBackground()).getColor());
            assertEquals(title, Color.BLACK, ((ColorDrawable) rows().getChildAt(1).getBackground()).getColor());
        }
    }
}
