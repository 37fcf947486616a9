package app.ui;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service behind the floating back button: each ACTION_PRESSED broadcast of
 * BackButtonService performs the global Back.
 */
public class BackAccessibilityService extends AccessibilityService {
    private final BroadcastReceiver pressed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            performGlobalAction(GLOBAL_ACTION_BACK);
        }
    };

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        registerReceiver(pressed, new IntentFilter(AccessibilityHelper.ACTION_PRESSED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(pressed);
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
