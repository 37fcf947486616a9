package com.samsung.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ui.CameraPreview2;
import app.ui.ResourceIds2;
import app.ui.TestHost;
import app.ui.ToggleView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ShadowTextToSpeech tts;
    private ActivityController<MainActivity> controller;
    private MainActivity a;

    @Before
    public void launch() throws Exception {
        TestHost.addBackCamera();
        tts = TestHost.speech(org.robolectric.RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsViewerWithControlsSpeaksAndShowsDemoWatermark() {
        ToggleView back = a.findViewById(ResourceIds2.TITLE_BACK_BUTTON_ID);
        assertEquals("Back", back.getTag());
        assertEquals("Take picture", a.findViewById(ResourceIds2.ACTION_BUTTON_ID).getTag());
        assertEquals("Settings", a.findViewById(ResourceIds2.SETTINGS_BUTTON_ID).getTag());
        assertTrue(a.findViewById(ResourceIds2.cameraId) instanceof CameraPreview2);
        // The licence stand-in refuses, so the demo watermark covers the screen.
        assertNotNull(a.findViewById(ResourceIds2.DEMO_TEXT_ID));
        assertTrue(tts.getSpokenTextList().contains("Magnifier started"));
    }

    @Test
    public void backControlSpeaksItsTagThenFinishesOnTheConfirmingRelease() {
        View back = a.findViewById(ResourceIds2.TITLE_BACK_BUTTON_ID);
        touch(back, MotionEvent.ACTION_DOWN);
        assertEquals("Back", tts.getLastSpokenText());
        assertFalse(a.isFinishing());
        touch(back, MotionEvent.ACTION_UP);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraControlTakesAndSavesAPicture() {
        tap(a.findViewById(ResourceIds2.ACTION_BUTTON_ID));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(countFiles(pictures) > 0);
        assertEquals("Picture saved", tts.getLastSpokenText());
    }

    @Test
    public void settingsControlOpensTheSettingsAppWhenInstalled() {
        installLauncher("com.raltedex.mercurysettings");
        tap(a.findViewById(ResourceIds2.SETTINGS_BUTTON_ID));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.raltedex.mercurysettings", started.getComponent().getPackageName());
    }

    @Test
    public void pinchOnTheReadAreaOnlyZoomsAndSavesTheZoom() {
        View read = a.findViewById(ResourceIds2.focusViewId);
        String spoken = tts.getLastSpokenText();
        pinch(read, 0);
        pinch(read, 1000);
        float saved = a.getSharedPreferences("camera", 0).getFloat("zoom", 0);
        assertTrue(saved > 1f);
        // Neither a focus nor a flash toggle (which speaks) follows a short or a held pinch.
        assertFalse(((ShadowCamera) Shadow.extract(a.cameraView.getCamera())).hasRequestedAutoFocus());
        assertEquals(spoken, tts.getLastSpokenText());
    }

    @Test
    public void tapOnTheReadAreaFocusesTheCamera() {
        Camera camera = a.cameraView.getCamera();
        tap(a.findViewById(ResourceIds2.focusViewId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowCamera shadow = Shadow.extract(camera);
        assertTrue(shadow.hasRequestedAutoFocus());
    }

    @Test
    public void secondFingerOnTheControlsTogglesFreeze() {
        View column = a.findViewById(ResourceIds2.freezeViewId);
        int[] c = TestHost.center(a.findViewById(ResourceIds2.ACTION_BUTTON_ID));
        long t = SystemClock.uptimeMillis();
        column.getRootView().dispatchTouchEvent(TestHost.pointers(t, MotionEvent.ACTION_DOWN, c, 0));
        column.getRootView().dispatchTouchEvent(TestHost.pointers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), c, 5));
        assertTrue(a.cameraView.isPaused());
        assertEquals("Freeze enabled", tts.getLastSpokenText());
        // Lifting the fingers confirms no control: no picture is taken.
        column.getRootView().dispatchTouchEvent(TestHost.pointers(t + 50, MotionEvent.ACTION_POINTER_UP | (1 << 8), c, 5));
        column.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, c[0], c[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, countFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
    }

    @Test
    public void longPressOnTheReadAreaTogglesTheFlash() {
        Camera camera = a.cameraView.getCamera();
        Camera.Parameters p = camera.getParameters();
        ((org.robolectric.shadows.ShadowCamera.ShadowParameters) Shadow.extract(p)).setSupportedFlashModes(
                Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH);
        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
        longPress(a.findViewById(ResourceIds2.focusViewId));
        String first = tts.getLastSpokenText();
        String mode = camera.getParameters().getFlashMode();
        longPress(a.findViewById(ResourceIds2.focusViewId));
        String second = tts.getLastSpokenText();
        assertNotEquals(mode, camera.getParameters().getFlashMode());
        assertTrue(first.startsWith("Flash") && second.startsWith("Flash"));
        assertNotEquals(first, second);
    }

    @Test
    public void flingsStepTheColourModeForwardAndBackAndItIsKept() {
        View read = a.findViewById(ResourceIds2.focusViewId);
        fling(read, 1);
        assertEquals("High contrast", tts.getLastSpokenText());
        fling(read, -1);
        assertEquals("Original", tts.getLastSpokenText());
        fling(read, -1);
        assertEquals("Gray", tts.getLastSpokenText());
        assertEquals(10, new CameraPreview2(a).currentStep());
    }

    @Test
    public void doubleTapTakesAPictureForTheImageViewer() {
        View read = a.findViewById(ResourceIds2.focusViewId);
        tap(read);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(read);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "magnitab.jpg").exists());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeBuildsTheScreenAgain() {
        CameraPreview2 first = a.cameraView;
        ShadowCamera camera = Shadow.extract(first.getCamera());
        controller.pause();
        assertTrue(camera.isReleased());
        controller.resume();
        assertNotSame(first, a.cameraView);
        assertNotNull(a.findViewById(ResourceIds2.TITLE_BACK_BUTTON_ID));
    }

    private void installLauncher(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(a.getPackageManager()).installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".Main";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(launch, resolve);
    }

    private static int countFiles(File dir) {
        int n = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                n += f.isDirectory() ? countFiles(f) : 1;
            }
        }
        return n;
    }

    /** A touch at the view's centre, sent through the window like a finger's. */
    private void touch(View v, int action) {
        int[] c = TestHost.center(v);
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, c[0], c[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
    }

    private void longPress(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(v, MotionEvent.ACTION_UP);
    }

    /** Two fingers spread on the view, held for the given time, then lifted. */
    private void pinch(View v, long holdMillis) {
        int[] c = TestHost.center(v);
        long t = SystemClock.uptimeMillis();
        TestHost.spread(v, t, c, 20, 15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200 + holdMillis));
        long up = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(TestHost.pointers(up, MotionEvent.ACTION_POINTER_UP | (1 << 8), c, 170));
        v.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, c[0] - 170, c[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void fling(View v, int direction) {
        int[] c = TestHost.center(v);
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, c[0] + direction * 40, c[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, c[0] + direction * 80, c[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

}
