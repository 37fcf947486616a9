package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SupportHelpersTest {

    @Test
    public void accessibilityDelegateForwardsEventsAndNodeInfo() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(a);
        AccessibilityDelegateCompat compat = new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, ServiceItem info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                ((AccessibilityNodeInfo) info.getInfo()).setContentDescription("magnifier");
            }

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                event.getText().add("zoomed");
            }
        };
        view.setAccessibilityDelegate((View.AccessibilityDelegate) compat.getBridge());
        assertEquals("magnifier", view.createAccessibilityNodeInfo().getContentDescription());
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        view.onPopulateAccessibilityEvent(event);
        assertEquals("zoomed", event.getText().get(0).toString());
    }

    @Test
    public void wrappedDrawableDrawsTintsAndMirrorsThroughToItsInnerDrawable() {
        final List<String> seen = new ArrayList<>();
        ColorDrawable inner = new ColorDrawable(Color.RED) {
            @Override
            public void draw(Canvas canvas) {
                seen.add("draw");
            }

            @Override
            public void setTintList(android.content.res.ColorStateList tint) {
                seen.add("tint " + Integer.toHexString(tint.getDefaultColor()));
            }
        };
        Drawable wrapped = DrawableWrapperFactory.wrapDrawable(inner);
        assertSame(wrapped, DrawableWrapperFactory.wrapDrawable(wrapped));
        wrapped.setBounds(0, 0, 4, 4);
        assertEquals(inner.getBounds(), wrapped.getBounds());
        wrapped.setAlpha(128);
        assertEquals(inner.getAlpha(), wrapped.getAlpha());
        wrapped.setTint(Color.BLUE);
        wrapped.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(List.of("tint ff0000ff", "draw"), seen);
        assertTrue(wrapped.getConstantState().newDrawable() instanceof ResourceDrawableWrapper);

        Drawable plain = new android.graphics.drawable.BitmapDrawable(null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        MirroredDrawable mirrored = new MirroredDrawable(plain);
        mirrored.setAutoMirrored(true);
        assertTrue(plain.isAutoMirrored());
        assertTrue(mirrored.isAutoMirrored());
        assertTrue(mirrored.getConstantState().newDrawable() instanceof MirroredDrawable);
    }

    /** The colour the drawable draws at the given point. */
    private static int drawnAt(Drawable d, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(d.getBounds().width(), d.getBounds().height(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrappersDrawMirroredRightToLeftAndKeepATintSetAfterMutateToThemselves() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        picture.setPixel(0, 0, Color.RED);
        picture.setPixel(1, 0, Color.BLUE);
        MirroredDrawable mirrored = new MirroredDrawable(new BitmapDrawable(a.getResources(), picture));
        mirrored.setAutoMirrored(true);
        mirrored.setBounds(0, 0, 2, 1);
        // What a right-to-left view does with its drawables.
        mirrored.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals(Color.BLUE, drawnAt(mirrored, 0, 0));

        Drawable tinted = DrawableWrapperFactory.wrapDrawable(a.getDrawable(ResourceIds.DrawableRes.back_button)).mutate();
        tinted.setTint(Color.RED);
        tinted.setBounds(0, 0, 20, 20);
        Drawable other = a.getDrawable(ResourceIds.DrawableRes.back_button);
        other.setBounds(0, 0, 20, 20);
        assertEquals(Color.RED, drawnAt(tinted, 5, 5));
        assertNotEquals(Color.RED, drawnAt(other, 5, 5));
    }

    /** An activity that takes permission results, as the helper's callers do. */
    public static class PermissionActivity extends Activity
            implements ActivityCompatHelper.OnRequestPermissionsResultCallback {
        final List<String> results = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            results.add(requestCode + " " + permissions[0] + " " + grantResults[0]);
        }
    }

    @Test
    public void permissionRequestsReachTheActivitysCallback() {
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(a).grantPermissions(Manifest.permission.CAMERA);
        ActivityCompatHelper.requestPermissions(a, new String[]{Manifest.permission.CAMERA}, 7);
        assertEquals(7, shadowOf(a).getLastRequestedPermission().requestCode);
        new PermissionCheckTask(new String[]{Manifest.permission.CAMERA}, a, 8).run();
        assertEquals(List.of("8 " + Manifest.permission.CAMERA + " " + PackageManager.PERMISSION_GRANTED), a.results);
    }

    @Test
    public void cursorAdapterBindsRowsAndCancellationCallsItsListenerOnce() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
        cursor.addRow(new Object[]{1, "first page"});
        cursor.addRow(new Object[]{2, "second page"});
        ViewCursorAdapter adapter = new ViewCursorAdapter(a, android.R.layout.simple_list_item_1, cursor,
                new String[]{"name"}, new int[]{android.R.id.text1}, 0);
        View row = adapter.getView(1, null, new LinearLayout(a));
        assertEquals("second page", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        CancellationSignal signal = new CancellationSignal();
        final int[] calls = {0};
        signal.setOnCancelListener(() -> calls[0]++);
        android.os.CancellationSignal platform = (android.os.CancellationSignal) signal.getCancellationSignalObject();
        signal.cancel();
        signal.cancel();
        assertTrue(signal.isCanceled());
        assertTrue(platform.isCanceled());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }

    @Test
    public void progressBarShowsForEachLongLoadAndGoesWithinItsMinimumTime() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DelayedProgressBar bar = new DelayedProgressBar(a);
        bar.setVisibility(View.GONE);
        a.setContentView(bar);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A quick load, then a long one on the same bar.
        bar.show();
        looper.idleFor(Duration.ofMillis(100));
        bar.hide();
        bar.show();
        looper.idleFor(Duration.ofMillis(700));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Shown again while a hide is pending, then hidden 100 ms after it appeared.
        bar.hide();
        looper.idleFor(Duration.ofMillis(50));
        bar.show();
        looper.idleFor(Duration.ofMillis(600));
        bar.hide();
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
