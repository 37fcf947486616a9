package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyHandlingTest {

    /** An activity that hands its back key to a KeyPressHandler, as a screen would. */
    public static class BackKeyActivity extends Activity implements KeyPressHandler.KeyCallbacks {
        final List<String> heard = new ArrayList<>();
        final KeyPressHandler keys = new KeyPressHandler(this);

        @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return keys.onKeyDown(keyCode, event); }
        @Override public boolean onKeyLongPress(int keyCode, KeyEvent event) { return keys.onKeyHoldStart(keyCode, event); }
        @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return keys.onKeyUp(keyCode, event); }
        @Override public boolean onBackPressed(KeyEvent event) { heard.add("pressed"); return true; }
        @Override public boolean onBackHeld(KeyEvent event) { heard.add("held"); return true; }
        @Override public boolean onBackReleased(KeyEvent event) { heard.add("released"); return true; }
    }

    private static KeyEvent key(long down, long time, int action, int repeat, int flags) {
        return new KeyEvent(down, time, action, KeyEvent.KEYCODE_BACK, repeat, 0, -1, 0, flags);
    }

    @Test
    public void aShortPressIsToldFromALongHoldOfBack() {
        BackKeyActivity a = Robolectric.buildActivity(BackKeyActivity.class).setup().get();
        a.dispatchKeyEvent(key(0, 0, KeyEvent.ACTION_DOWN, 0, 0));
        a.dispatchKeyEvent(key(0, 100, KeyEvent.ACTION_UP, 0, 0));
        assertEquals(List.of("pressed"), a.heard);

        a.heard.clear();
        a.dispatchKeyEvent(key(1000, 1000, KeyEvent.ACTION_DOWN, 0, 0));
        // The framework marks the repeat after the long-press timeout as a long press.
        a.dispatchKeyEvent(key(1000, 1500, KeyEvent.ACTION_DOWN, 1, KeyEvent.FLAG_LONG_PRESS));
        a.dispatchKeyEvent(key(1000, 1600, KeyEvent.ACTION_UP, 0, 0));
        assertEquals(List.of("held", "released"), a.heard);
    }

    @Test
    public void eachKeyFamilyReachesItsCallback() {
        final List<String> heard = new ArrayList<>();
        MultiPressKeyProcessor keys = new MultiPressKeyProcessor();
        keys.setKeyListener(new KeyListener() {
            public void onCamera() { heard.add("camera"); }
            public void onVolumeUp() { heard.add("volume up"); }
            public void onMenu() { heard.add("menu"); }
            public void onBack() { heard.add("back"); }
            public void onNext() { heard.add("next"); }
            public void onPlayPause() { heard.add("play"); }
            public void onVolumeDown() { heard.add("volume down"); }
            public void onPrevious() { heard.add("previous"); }
        });
        keys.setNavListener((ActionCallbacks) java.lang.reflect.Proxy.newProxyInstance(
                ActionCallbacks.class.getClassLoader(), new Class<?>[]{ActionCallbacks.class},
                (proxy, method, args) -> heard.add(method.getName())));
        int[] codes = {KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_NUMPAD_ENTER};
        for (int code : codes) {
            keys.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
            keys.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        assertEquals(List.of("camera", "volume down", "play", "onAction01", "onAction04", "onAction19"), heard);
    }
}
