/*
 * Turns a full-screen vertical layout into a surface the user explores by touch. When a finger
 * presses or moves onto a leaf view, that view is highlighted and its tag or label text is spoken,
 * and a second release on the same view confirms it to the selection and finished listeners. The
 * constructor sets the speech voice, volume, rate and colors from a LayoutConfig, then attaches a
 * TouchHandler to the host Activity. The touch handlers share selectedView, previousView,
 * pendingView and lastText across events, and lastText stops one text being spoken twice in a row.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class AccessibleLayout2 extends LinearLayout implements Serializable
{
    private static final String TAG = "AccesibleLayout";
    /**
     * Byte table read only by decode; every log tag, message, speech argument, service name and
     * resource name in this class is built from it.
     */
    private static final byte[] encodedData;
    /**
     * Passed to decode, masked with 0x1f1, by the two bar-height helpers.
     */
    private static int resourceFlags;
    static boolean enabled;
    /**
     * onLongPressStart vibrates only while this is false and then sets it; handleTouch clears it
     * on release.
     */
    boolean hasVibrated;
    protected boolean selecting;
    protected int mode;
    ViewClickListener finishedListener;
    protected Context context;
    protected AccessibleLayout2 rootLayout;
    protected ItemChangeCallback selectionListener;
    protected ItemChangeCallback longPressListener;
    /**
     * View under the finger for the current event, looked up from raw screen coordinates.
     */
    protected View selectedView;
    /**
     * View last highlighted and spoken in the current gesture, compared with selectedView to
     * detect a change; null after each release.
     */
    protected View previousView;
    /**
     * View released once and left highlighted; a later release on the same view confirms it.
     * Unlike previousView, it survives from one gesture to the next.
     */
    protected View pendingView;
    protected LayoutConfig settings;
    protected MercurySpeechWrapper manager;
    protected int selectedColor;
    protected int normalColor;
    protected int highlightColor;
    protected int backgroundColor;
    protected int itemHeight;
    protected int lineCount;
    protected int gravity;
    /**
     * Last string passed to speak; speakView and speakText skip a string equal to it.
     */
    protected String lastText;
    protected FeedbackController feedback;
    private OverlayListener overlayListener;
    private TouchHandler touchHandler;
    /**
     * Set from the uptime clock whenever the view under the finger changes.
     */
    long lastTouchTime;
    final Handler handler;
    Runnable pendingRunnable;
    private TouchCallbacks touchListener;
    
    static {
        encodedData = new byte[] { 46, 74, -18, 126, 15, -8, 16, -1, -4, -3, -11, 23, -11, 0, -4, 21, -9, 8, 1, -13, 5, 1, 19, -17, 11, -1, 6, 0, 3, 14, -11, -5, 18, -15, 21, -3, 5, 41, -7, 2, -74, 82, 1, -4, 7, 8, -13, 15, 36, 2, 4, 16, -8, -5, 12, -5, -23, 23, 26, -8, 8, 1, 3, -17, 21, 3, 0, -18, 5, 1, 19, -17, 11, -1, 6, 0, 3, 14, 39, -8, 3, 21, -86, 81, 8, 1, -82, 81, -7, -68, 68, 15, 8, -5, -8, 17, 85, -2, 7, 6, -6, 11, -13, 21, -2, -19, 12, -3 };
        resourceFlags = 71;
        AccessibleLayout2.enabled = false;
    }
    
    /**
     * context must be an Activity, since it is cast for the TouchHandler, and settings must be
     * non-null, since its colors are read outside any try.
     */
    public AccessibleLayout2(final Context context, final LayoutConfig settings) {
        super(context);
        this.context = null;
        this.rootLayout = null;
        this.selectionListener = null;
        this.longPressListener = null;
        this.selectedView = null;
        this.previousView = null;
        this.pendingView = null;
        this.settings = null;
        this.manager = null;
        // Defaults only; the colors, itemHeight and gravity are replaced from settings further
        // down.
        this.selectedColor = Color.BLUE;
        this.normalColor = Color.BLACK;
        this.highlightColor = Color.YELLOW;
        this.backgroundColor = Color.GRAY;
        this.itemHeight = 40;
        this.lineCount = 2;
        this.gravity = 0;
        this.lastText = null;

        this.lastTouchTime = 0L;
        this.handler = new Handler();
        this.pendingRunnable = new EnterLogRunnable(this);
        this.touchListener = new DispatcherListener(this);
        this.feedback = FeedbackController.getInstance(context);
        this.settings = settings;
        this.manager = MercurySpeechWrapper.getInstance(context);
        VoiceModel voice = null;
        if (this.manager != null) {
            VoiceModel[] voices = null;
            try {
                voices = this.manager.loadVoices();
            }
            catch (Exception ex) {
                // On failure voices stays null, so the index below throws NullPointerException,
                // which is logged and leaves voice null.
                Log.e(decode(44, AccessibleLayout2.encodedData[54], 33), decode(33, -AccessibleLayout2.encodedData[16], AccessibleLayout2.encodedData[0]));
            }
            try {
                // A voiceIndex outside the voice array falls back to the first voice, if there is
                // one; a null array leaves voice null, and setVoice then gets null.
                voice = voices[settings.voiceIndex];
            }
            catch (IndexOutOfBoundsException ex2) {
                Log.e(decode(44, AccessibleLayout2.encodedData[54], 33), decode(AccessibleLayout2.encodedData[1], AccessibleLayout2.encodedData[6], AccessibleLayout2.encodedData[37]));
                voice = voices.length > 0 ? voices[0] : null;
            }
            catch (NullPointerException ex3) {
                Log.e(decode(44, AccessibleLayout2.encodedData[54], 33), decode(33, -AccessibleLayout2.encodedData[16], AccessibleLayout2.encodedData[0]));
            }
            try {
                // setVoice may receive null here; a NullPointerException from any of these three
                // calls is logged and skips the calls after it.
                this.manager.setVoice(voice);
                this.manager.setVolume(settings.volumeLevel);
                this.manager.setRate(settings.rateLevel);
            }
            catch (NullPointerException ex4) {
                Log.e(decode(44, AccessibleLayout2.encodedData[54], 33), decode(33, -AccessibleLayout2.encodedData[16], AccessibleLayout2.encodedData[0]));
            }
        }
        // normalColor and backgroundColor both come from colorFill, so an unhighlighted view is
        // painted in the layout's own background color.
        selectedColor = settings.colorAccent;
        normalColor = settings.colorFill;
        backgroundColor = settings.colorFill;
        highlightColor = settings.colorStroke;
        itemHeight = settings.padding;
        gravity = settings.gravity;
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The tag is the same decoded string used as the log tag.
        this.setTag(decode(44, AccessibleLayout2.encodedData[54], 33));
        this.setId(1);
        this.setBackgroundColor(this.backgroundColor);
        this.rootLayout = this;
        (this.overlayListener = new OverlayListener()).setTextColor(PrefsStore.loadSettings(context).colorStroke);
        this.overlayListener.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);
        (this.touchHandler = new TouchHandler()).attach((Activity)context);
        this.touchHandler.setTouchListener(this.touchListener);
        this.touchHandler.setOverlayListener(this.overlayListener);
    }
    
    /**
     * Walks the views in the order collectViews returns them and gives back the first non-group
     * view that hitTest accepts for (n, n2), or null when none does.
     */
    public View findViewAt(final float n, final float n2, final View view) {
        for (final View view2 : TouchHandler.collectViews(view)) {
            if (!(view2 instanceof ViewGroup) && TouchHandler.hitTest(n, n2, view2)) {
                return view2;
            }
        }
        return null;
    }
    
    /**
     * A press or move onto a new leaf view vibrates, highlights and speaks it; a release confirms
     * the view only if an earlier release already left it pending. Example: tapping A marks A
     * pending; tapping A again stops feedback, unhighlights A and reports it; tapping A and then B
     * leaves only B pending.
     */
    void handleTouch(final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.selectedView = TouchHandler.findLeafViewAt((int) motionEvent.getRawX(), (int) motionEvent.getRawY(), this.rootLayout);
                // Every leaf is reset to normalColor first, so the next press clears a pending
                // highlight left by an earlier release.
                this.unhighlightAll(this.rootLayout);
                // No view under the finger: vibrate once and clear previousView and lastText, so
                // the next view found counts as new.
                if (this.selectedView == null) {
                    this.lastTouchTime = SystemClock.uptimeMillis();
                    this.onLongPressStart();
                    this.previousView = this.selectedView;
                    this.lastText = null;
                }
                // previousView is null after every release, so any press on a view takes this
                // branch; it calls onSelectionChange, while a move calls onSelectionStart.
                if (this.selectedView != null && this.selectedView != this.previousView) {
                    this.lastTouchTime = SystemClock.uptimeMillis();
                    this.onLongPressStart();
                    this.onSelectionChange(this.selectedView.getId());
                    this.rootLayout.highlightView(this.selectedView);
                    this.previousView = this.selectedView;
                    this.speakView(this.selectedView);
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Without a selection listener nothing becomes pending or confirmed, but the
                // per-gesture state below is still reset.
                if (this.selectionListener != null && this.selectedView != null) {
                    final double n = SystemClock.uptimeMillis();
                    this.onSelectionEnd(this.selectedView.getId());
                    if (this.selectedView != null && this.pendingView != null && this.selectedView == this.pendingView) {
                        this.feedback.stop();
                        this.pendingView = null;
                        // After a press or move onto a view, previousView equals selectedView, so
                        // this normally holds.
                        if (this.previousView == this.selectedView) {
                            this.rootLayout.unhighlightView(this.selectedView);
                            this.selectionListener.onItemChanged(this.selectedView, this.selectedView.getId());
                        }
                        if (this.finishedListener != null) {
                            this.finishedListener.onClick(this.selectedView);
                        }
                    }
                    else {
                        this.rootLayout.highlightView(this.selectedView);
                        this.pendingView = this.selectedView;
                    }
                }
                // These fields reset with each gesture; pendingView is kept for the next release.
                this.selectedView = null;
                this.previousView = null;
                this.lastText = null;
                this.hasVibrated = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                this.selectedView = TouchHandler.findLeafViewAt((int) motionEvent.getRawX(), (int) motionEvent.getRawY(), this.rootLayout);
                // True only when the finger leaves every view after being on one, so the old view
                // loses its highlight.
                if (this.selectedView == null && this.selectedView != this.previousView) {
                    this.lastTouchTime = SystemClock.uptimeMillis();
                    this.onLongPressStart();
                    this.rootLayout.unhighlightView(this.previousView);
                    this.previousView = this.selectedView;
                    this.lastText = null;
                }
                if (this.selectedView != null && this.selectedView != this.previousView) {
                    this.lastTouchTime = SystemClock.uptimeMillis();
                    this.onLongPressStart();
                    this.onSelectionStart(this.selectedView.getId());
                    this.rootLayout.unhighlightView(this.previousView);
                    this.rootLayout.highlightView(this.selectedView);
                    this.previousView = this.selectedView;
                    this.speakView(this.selectedView);
                    break;
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        if (this.touchHandler != null) {
            this.touchHandler.handleTouch(motionEvent);
            // As in handleTouch, a release or a finger off all views lets a repeated text be
            // spoken; the controller has just looked up the view under the finger.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || this.touchHandler.pressedView == null) {
                this.lastText = null;
            }
        }
        // Consumes every event so the layout keeps receiving the whole gesture.
        return true;
    }
    
    /**
     * A simpler path than handleTouch: a press highlights and speaks the view, and a release
     * reports it at once; selectedView is not cleared afterwards.
     */
    void handleTouchEvent(final MotionEvent motionEvent) {
        Log.d(decode(44, AccessibleLayout2.encodedData[54], 33), motionEvent.getAction()
                + decode(92, AccessibleLayout2.encodedData[13], AccessibleLayout2.encodedData[13]));
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.selectedView = TouchHandler.findLeafViewAt((int) motionEvent.getRawX(), (int) motionEvent.getRawY(), this.rootLayout);
            if (this.selectedView != null) {
                this.unhighlightAll(this.rootLayout);
                this.rootLayout.highlightView(this.selectedView);
                this.speakView(this.selectedView);
            }
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.selectedView != null) {
            // Unlike handleTouch, this confirms on the first release.
            if (this.selectionListener != null) {
                this.selectionListener.onItemChanged(this.selectedView, this.selectedView.getId());
            }
            if (this.finishedListener != null) {
                this.finishedListener.onClick(this.selectedView);
            }
        }
    }
    
    /**
     * Empty hooks for subclasses: onSelectionStart runs on a move onto a new view, onSelectionEnd
     * on a release over a view while a selection listener is set, and onSelectionChange on a press
     * onto a view.
     */
    protected void onSelectionStart(final int n) {
    }
    
    protected void onSelectionEnd(final int n) {
    }
    
    protected void onSelectionChange(final int n) {
    }
    
    private void highlightView(final View view) {
        if (view == null) {
            return;
        }
        // Views with id 1211 are never recolored by highlightView or unhighlightView.
        if (view.getId() == 1211) {
            return;
        }
        this.setViewColor(view, this.highlightColor);
    }
    
    private void unhighlightView(final View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == 1211) {
            return;
        }
        this.setViewColor(view, this.normalColor);
    }
    
    /**
     * Sets every leaf under view, as collected by TouchHandler.collectViews, back to normalColor
     * through unhighlightView.
     */
    private void unhighlightAll(final View view) {
        for (final View view2 : TouchHandler.collectViews(view)) {
            if (!(view2 instanceof ViewGroup)) {
                this.unhighlightView(view2);
            }
        }
    }
    
    /**
     * Only TextView and ImageView leaves are recolored; id 1411 and LabelView are skipped before
     * that test.
     */
    private void setViewColor(final View view, final int n) {
        if (view == null) {
            return;
        }
        if (view.getId() == 1411) {
            return;
        }
        if (view instanceof LabelView) {
            return;
        }
        if (!(view instanceof TextView) && !(view instanceof ImageView)) {
            return;
        }
        // An unchecked ToggleView or CheckView turns transparent instead of normalColor and
        // ignores any color other than the two known ones; checked ones fall through and take n
        // like other views.
        if (view instanceof ToggleView && !((ToggleView)view).isChecked()) {
            if (n == this.normalColor) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            else if (n == this.highlightColor) {
                view.setBackgroundColor(this.highlightColor);
            }
            return;
        }
        if (view instanceof CheckView && !((CheckView)view).isChecked()) {
            if (n == this.normalColor) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            else if (n == this.highlightColor) {
                view.setBackgroundColor(this.highlightColor);
            }
            return;
        }
        view.setBackgroundColor(n);
    }
    
    /**
     * view must be non-null. The text is the view's tag, replaced by the label text for a
     * LabelView whose text is non-null.
     */
    public void speakView(final View view) {
        if (this.manager == null) {
            return;
        }
        // Current speech stops, and any listener set by postView is dropped, even when the
        // duplicate check below then skips speaking.
        this.manager.stop();
        this.manager.clearSpeechListener();
        String string = "";
        if (view.getTag() != null) {
            string = view.getTag().toString();
        }
        if (view instanceof LabelView) {
            final LabelView labelView = (LabelView)view;
            if (labelView.getText() != null) {
                string = labelView.getText().toString();
            }
        }
        // Example: moving from one view tagged "OK" to another tagged "OK" speaks nothing until a
        // release or an empty spot clears lastText.
        if (TextUtils.equals(string, this.lastText)) {
            return;
        }
        this.manager.speak(string, decode(98, AccessibleLayout2.encodedData[50], AccessibleLayout2.encodedData[50] | 0x50));
        this.lastText = string;
    }
    
    /**
     * True for anything Double.parseDouble accepts, such as "1e3", " 2 " or "NaN"; a null argument
     * throws NullPointerException, which is not caught.
     */
    public static boolean isNumeric(final String s) {
        try {
            Double.parseDouble(s);
            return true;
        }
        catch (NumberFormatException ex) {
            return false;
        }
    }
    
    public void speakText(final String s) {
        if (this.manager == null) {
            return;
        }
        this.manager.stop();
        this.manager.clearSpeechListener();
        // A null s is skipped while lastText is also null.
        if (TextUtils.equals(s, this.lastText)) {
            return;
        }
        this.manager.speak(s, decode(98, AccessibleLayout2.encodedData[50], AccessibleLayout2.encodedData[50] | 0x50));
        this.lastText = s;
    }
    
    public void setSelectionListener(final ItemChangeCallback selectionListener) {
        this.selectionListener = selectionListener;
    }
    
    /**
     * Called each time the view under the finger changes, not only on long presses. It vibrates
     * for 50 ms only while hasVibrated is false, stops feedback and posts a FlagResetRunnable to
     * run 100 ms later.
     */
    public void onLongPressStart() {
        if (!this.hasVibrated) {
            this.hasVibrated = true;
            ((Vibrator)this.context.getSystemService(decode(AccessibleLayout2.encodedData[58], AccessibleLayout2.encodedData[20], -AccessibleLayout2.encodedData[82]))).vibrate(50L);
            this.stopSpeaking();
            new Handler().postDelayed(new FlagResetRunnable(this), 100L);
        }
    }
    
    /**
     * stopSpeaking and shutdownSpeech act on the feedback controller, not on the speech manager.
     */
    public void stopSpeaking() {
        this.feedback.stop();
    }
    
    public void startSpeaking() {
        this.feedback.start();
    }
    
    public void shutdownSpeech() {
        this.feedback.stop();
    }
    
    public void setSelectionFinishedListener(final ViewClickListener finishedListener) {
        this.finishedListener = finishedListener;
    }
    
    public void setLongPressListener(final ItemChangeCallback longPressListener) {
        this.longPressListener = longPressListener;
    }

    /**
     * Gives view the same highlight and speech a press would, without changing selectedView,
     * previousView or pendingView.
     */
    void selectView(View view) {
        unhighlightAll(this.rootLayout);
        this.rootLayout.highlightView(view);
        speakView(view);
    }

    void postView(View view) {
        // Needs a non-null manager; the next speakView or speakText call clears this listener.
        this.manager.setSpeechListener(new ViewSelectionListener(this, view));
    }

    /**
     * getIdentifier returns 0 when the decoded resource name is not found, and the height is then
     * 0; getNavigationBarHeight works the same way.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources resources = context.getResources();
        int statusBarHeight2 = resources.getIdentifier(decode(58, encodedData[29], encodedData[41] + 1), decode(94, encodedData[39], encodedData[90]), decode(encodedData[13], encodedData[50], resourceFlags & 0x1f1));


        if (statusBarHeight2 > 0) {
            return resources.getDimensionPixelSize(statusBarHeight2);
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources resources = context.getResources();
        int b = encodedData[26];
        int navigationBarHeight2 = resources.getIdentifier(decode(b, encodedData[32], 78), decode(94, encodedData[39], encodedData[90]), decode(encodedData[13], encodedData[50], resourceFlags & 0x1f1));

        if (navigationBarHeight2 > 0) {
            return resources.getDimensionPixelSize(navigationBarHeight2);
        }
        return navigationBarHeight;
    }

    // Builds a string from the byte table, each character offset from the previous one.
    private static String decode(final int index, final int length, final int start) {
        // The first character is start + 32, and each later one is the previous code plus
        // table[index + 4 + k] minus 2, for length + 3 characters in all.
        int position = index + 4;
        final byte[] table = AccessibleLayout2.encodedData;
        int current = start + 32;
        int i = 0;
        final int size = length + 3;
        final byte[] array = new byte[size];
        final int last = size - 1;
        if (table == null) {
            final int previous = position;
            ++position;
            current = previous + last - 2;
        }
        while (true) {
            array[i] = (byte)current;
            if (i == last) {
                // This String constructor takes each byte's low eight bits as a character, with a
                // zero high byte.
                return new String(array, 0);
            }
            ++i;
            final byte delta = table[position];
            ++position;
            current = current + delta - 2;
        }
    }
}
