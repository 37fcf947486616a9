package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.samsung.activities.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BackButtonServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void accessibility(boolean on) {
        AccessibilityManager manager = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(app, BackAccessibilityService.class));
        shadowOf(manager).setEnabledAccessibilityServiceList(on ? List.of(info) : List.of());
    }

    private ServiceController<BackButtonService> start() {
        return Robolectric.buildService(BackButtonService.class).create().startCommand(0, 1);
    }

    private View overlay() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        return views.get(views.size() - 1);
    }

    @Test
    public void startingAddsTheOverlayAndPostsTheOngoingNotification() {
        accessibility(true);
        start();
        assertTrue(BackButtonService.running);
        assertNotNull(overlay());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(AccessibilityHelper.STOP_NOTIFICATION_ID);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra(AccessibilityHelper.EXTRA_STOP_SERVICE, false));
    }

    @Test
    public void tapWithAccessibilityOnMakesTheServicePerformBackOnce() {
        accessibility(true);
        BackAccessibilityService back = Robolectric.buildService(BackAccessibilityService.class).create().get();
        ShadowAccessibilityService shadow = Shadow.extract(back);
        back.onServiceConnected();
        start();
        long t = SystemClock.uptimeMillis();
        overlay().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        overlay().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadow.getGlobalActionsPerformed());
    }

    @Test
    public void withAccessibilityOffTheSettingsScreenOpens() {
        accessibility(false);
        start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AccessibilitySettingsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void mainActivityStartedFromTheNotificationStopsTheService() throws Exception {
        TestHost.addBackCamera();
        TestHost.speech(app);
        Intent fromNotification = new Intent(app, MainActivity.class)
                .putExtra(AccessibilityHelper.EXTRA_STOP_SERVICE, true);
        Robolectric.buildActivity(MainActivity.class, fromNotification).setup();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(BackButtonService.class.getName(), stopped.getComponent().getClassName());
    }
}
