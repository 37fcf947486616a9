/*
 * Main screen of a camera magnifier. Each resume rebuilds the layout, camera view, speech player
 * and touch handling, and each pause releases the camera and clears the added views. The touch and
 * gesture listeners built in setupTouch are given this activity. Its public methods toggle flash,
 * freeze and colour modes, take pictures or launch other apps, and speak each outcome. Two
 * reflective calls return a status that decides whether a watermark is added and what the title
 * button shows.
 */
package com.samsung.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltedex.magnitab.R;

import app.ui.AccessibilityHelper;
import app.ui.ActivityUtils;
import app.ui.BackButtonService;
import app.ui.CameraPreview2;
import app.ui.FeedbackController;
import app.ui.FocusTouchListener;
import app.ui.FreezeTouchListener;
import app.ui.MercurySpeechWrapper;
import app.ui.MainScaleListener;
import app.ui.MainTaskCallback;
import app.ui.MainTouchCallbacks;
import app.ui.OpenCvUtils;
import app.ui.ReaderLayoutFactory;
import app.ui.ReflectiveLoader;
import app.ui.ResourceIds2;
import app.ui.SavedPictureCallback;
import app.ui.TouchCallbacks;
import app.ui.TouchHandler;
import app.ui.ToggleView;
import app.ui.ViewerPictureCallback;

/**
 * the main activity class
 */
public class MainActivity extends Activity {

    /**
     * Created in setupTouch, so it is null until the first onResume. Outside this class it is read
     * only through getScaleDetector.
     */
    private ScaleGestureDetector scaleDetector;
    public TouchHandler touchHandler;
    public int mode;
    private int initFlags;
    public FeedbackController feedback;
    public CameraPreview2 cameraView;
    protected MercurySpeechWrapper speechPlayer;
    protected boolean busy = false;
    /**
     * Built when the activity is constructed, before any view exists, and handed to the reader
     * controller in setupTouch.
     */
    protected TouchCallbacks touchCallbacks = new MainTouchCallbacks(this);

    public static ScaleGestureDetector getScaleDetector(MainActivity activity) {
        return activity.scaleDetector;
    }

    @Override
    public void onPause() {
        super.onPause();
        // cameraView is assigned by setupViews during onResume, which always runs before onPause.
        cameraView.releaseCamera();
        // Matches the addContentView calls in setupViews, which run again on every resume.
        ActivityUtils.clearContentViews(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started from the floating back button's notification: that button is turned off.
        if (getIntent().getBooleanExtra(AccessibilityHelper.EXTRA_STOP_SERVICE, false)) {
            stopService(new Intent(this, BackButtonService.class));
        }
        CameraPreview2.suspended = false;
        // The layout is rebuilt on every resume, so the view lookups in setupViews and setupTouch
        // must come after this call.
        setContentView(R.layout.activity_main);
        ActivityUtils.applyDisplaySettings(this);
        OpenCvUtils.runAsyncTask(this, new MainTaskCallback(this));
        feedback = FeedbackController.getInstance(this);
        speechPlayer = MercurySpeechWrapper.getInstance(this);
        // Depends on speechPlayer being assigned on the line above; while it is null, speak
        // returns without speaking.
        speak(getResources().getString(R.string.MERCURY_MAGNITAB_LAUNCH));
        setupViews();
        // setupTouch looks up the focus and freeze views by id, so it runs once the layout and
        // added views are in place.
        setupTouch();
    }

    // method to add various views to the layout dynamically
    private void setupViews() {
        // Any throwable, including checked ones from the reflective calls, reaches the outer catch
        // and is rethrown unchecked through sneakyThrow.
        try {
            cameraView = new CameraPreview2(this);
            cameraView.setId(ResourceIds2.cameraId);
            cameraView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            ActivityUtils.addContentView(this,
                    ReaderLayoutFactory.createViewerLayout(this, cameraView, 1f,
                            ResourceIds2.VIEWER_MODE_LEGACY));

            if(ActivityUtils.hasOtherMarkerFile(this))
            {
                ActivityUtils.addContentView(this,ReaderLayoutFactory.createPoweredByLabel(this));
            }

            // value returned by a reflectively loaded helper
            int firstStatus;
            try {
                Object[] args = {this};
                firstStatus = (Integer) ReflectiveLoader.loadClass("o.\u0997").getMethod("\u141d", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // The cause of the caught throwable is rethrown, which goes to the outer catch.
                throw e.getCause();
            }
            // A status of 0 adds the demo watermark; any other value leaves it out.
            if (firstStatus == 0) {
                ActivityUtils
                        .addContentView(this, ReaderLayoutFactory.createDemoWatermark(this));
            }

            ToggleView toggleView = (ToggleView) findViewById(ResourceIds2.TITLE_BACK_BUTTON_ID);
            int secondStatus;
            try {
                Object[] args = {this};
                // The same reflective call is made again, and this second result alone decides how
                // the title button looks.
                secondStatus = (Integer) ReflectiveLoader.loadClass("o.\u0997").getMethod("\u141d", Context.class).invoke(null, args);
            } catch (Throwable e) {
                throw e.getCause();
            }
            // Status 2 gives the button the page-reader tag and image; any other value keeps the
            // back-button tag and image.
            if (secondStatus == 2) {
                toggleView.setTag(getString(R.string.START_PAGEREADER));
                toggleView.setImageResource(R.drawable.raltedex_ocr);
            } else {
                toggleView.setTag(getString(R.string.TITLE_LAYOUT_BACKVIEW));
                toggleView.setImageResource(R.drawable.back_button_1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // method to add various gesture listeners dynamically to the views
    private void setupTouch() {
        touchHandler = ReaderLayoutFactory.createReaderController(this,
                touchCallbacks);
        scaleDetector = new ScaleGestureDetector(this,
                new MainScaleListener(this));
        findViewById(ResourceIds2.focusViewId).setOnTouchListener(
                new FocusTouchListener(this));
        findViewById(ResourceIds2.freezeViewId).setOnTouchListener(
                new FreezeTouchListener(this));
    }

    /**
     * speak the passed string
     * 
     * @param text
     */
    public void speak(String text) {
        // Speech still playing is cut off so only the newest text is heard. Any exception from the
        // wrapper shows a short toast instead.
        try {
            if (speechPlayer == null) {
                return;
            }
            if (speechPlayer.isSpeaking()) {
                speechPlayer.stop();
            }
            speechPlayer.speak(text, "text_id");
        } catch (Exception e) {
            Toast.makeText(this, "NO MERCURY VOICES INSTALLED.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // method to open the settings activity
    public void openSettings() {
        // Opens the settings app by its package name through ActivityUtils.
        ActivityUtils.launchApp(this, "com.raltedex.mercurysettings");
    }

    // method to open the pagereader activity
    public void openPageReader() {
        // The camera is released before the launch is attempted, even when the app turns out to be
        // missing.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(
                "com.raltedex.mercurypagereader");
        // getLaunchIntentForPackage returns null when no launchable activity exists for the
        // package, which leads to the spoken notice.
        if(intent!=null) {
            startActivity(intent);
        } else {
            speak("PageReader not installed.");
        }
    }

    // method to toggle camera flash mode
    public int toggleFlash() {
        String message;
        // toggleFlash's result picks the spoken text: -1 means failure, 0 means off and 1 means
        // on. Any other value speaks an empty string. The method returns 0 in every case.
        switch (cameraView.toggleFlash()) {
            case -1:
                message = getString(R.string.FAILED);
                break;
            case 0:
                message = getString(R.string.FLASH_OFF);
                break;
            case 1:
                message = getString(R.string.FLASH_ON);
                break;
            default:
                message = "";
                break;
        }
        speak(message);
        return 0;
    }

    // method to toggle camera freeze option
    public int toggleFreeze() {
        // togglePaused returning 1 means frozen. For example, 1 speaks the FREEZE text and the
        // ENABLED text joined by a space.
        boolean isFrozen = cameraView.togglePaused() == 1;
        speak(String.format("%s %s", getString(R.string.FREEZE), isFrozen ? getString(R.string.ENABLED) : getString(R.string.DISABLED)));
        return 0;
    }

    // steps to the next colour mode and speaks its label
    public int nextColorMode() {
        // The step index from the camera view selects the label that is spoken.
        speak(OpenCvUtils.getModeLabel(this, cameraView.nextStep()));
        return 0;
    }

    // steps back to the previous colour mode and speaks its label
    public int previousColorMode() {
        speak(OpenCvUtils.getModeLabel(this, cameraView.previousStep()));
        return 0;
    }

    // method to take a picture for the image viewer
    public void takePictureForViewer() {
        try {
            // A failure while taking the picture is only logged.
            cameraView.takePicture(new ViewerPictureCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // method to take a picture and announce that it was saved
    public void takePicture() {
        // The shutter sound and the saved announcement play even if takePicture throws, because
        // the catch only logs.
        feedback.playShutter();
        try {
            cameraView.takePicture(new SavedPictureCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        speak(getResources().getString(R.string.PICTURE_SAVED));
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets any checked throwable escape without a throws clause. The method
        // always throws, and its return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
