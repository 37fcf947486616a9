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
import java.util.Iterator;

/**
 * Full-screen vertical root that turns finger position into highlight, spoken text and vibration.
 * Touches reach it only through touchHandler, which calls back through touchListener.
 */
public class AccessibleLayout extends LinearLayout implements Serializable {
	private static final String TAG = "AccesibleLayout";

	// Encoded string table read by decode()
	private static final byte[] ENCODED = {30, 32, 34, 71, 15, -8, 16, -1, -4, -3, -11, 23, -11, 0, -4, 21, -9, 8, 1, -13,
		5, 1, 19, -17, 11, -1, 6, 0, 3, 14, -11, -5, 18, -15, 21, -3, 5, 41, -7, 2, -74, 82, 1, -4, 7, 8, -13, 15,
		36, 2, 4, 16, -8, -5, 12, -5, -23, 23, 26, -8, 8, 1, 3, -17, 21, 3, 0, -18, 5, 1, 19, -17, 11, -1, 6, 0, 3,
		14, 39, -8, 3, 21, -86, 81, 8, 1, -82, 81, -7, -68, 68, 15, 8, -5, -8, 17, 85, -2, 7, 6, -6, 11, -13, 21,
		-2, -19, 12, -3};
	private static int decodeSeed = 200;
	static boolean globalFlag = false;

	long lastTouchTime = 0L;
	final Handler handler = new Handler();
	Runnable enterRunnable = new EnterLogRunnable(this);

	private TouchCallbacks touchListener = new TouchListenerImpl(this);

	protected boolean enabled;
	protected int selectionMode;
	boolean isVibrating;
	protected Context context = null;
	protected AccessibleLayout rootLayout = null;
	protected ItemChangeCallback selectionListener = null;
	protected ItemChangeCallback longPressListener = null;
	protected FeedbackController feedback;
	ViewClickListener selectionFinishedListener;
	protected View currentView = null;
	protected View lastView = null;
	protected View pressedView = null;
	protected LayoutConfig config = null;
	protected MercurySpeechWrapper manager = null;
	protected int highlightColor = Color.BLUE;
	protected int defaultColor = Color.BLACK;
	protected int selectedColor = Color.YELLOW;
	protected int backgroundColor = Color.GRAY;
	protected int padding = 40;
	protected int borderWidth = 2;
	protected int shape = 0;
	protected String lastText = null;
	private OverlayListener overlayListener;
	private TouchHandler touchHandler;

	public AccessibleLayout(Context context, LayoutConfig config) {
		super(context);
		this.feedback = FeedbackController.getInstance(context);
		this.config = config;
		this.manager = MercurySpeechWrapper.getInstance(context);
		VoiceModel voice = null;
		if (manager != null) {
			VoiceModel[] voices = null;
			try {
				voices = manager.loadVoices();
			} catch (Exception e) {
				Log.e(decode(54, 53, ENCODED[54]), decode(65, ENCODED[37] - 1, -ENCODED[16]));
			}
			try {
				// A null voice array throws NullPointerException here, which is logged, and voice
				// stays null. An out-of-range index falls back to the first voice, if there is one.
				voice = voices[config.voiceIndex];
			} catch (IndexOutOfBoundsException e) {
				Log.e(decode(54, 53, ENCODED[54]), decode(ENCODED[11] + 1, 45, ENCODED[6]));
				voice = voices.length > 0 ? voices[0] : null;
			} catch (NullPointerException e) {
				Log.e(decode(54, 53, ENCODED[54]), decode(65, ENCODED[37] - 1, -ENCODED[16]));
			}
			try {
				// Volume and rate are still applied after a voice failure. A NullPointerException
				// from any of these three calls skips the calls that follow it.
				manager.setVoice(voice);
				manager.setVolume(config.volumeLevel);
				manager.setRate(config.rateLevel);
			} catch (NullPointerException e) {
				Log.e(decode(54, 53, ENCODED[54]), decode(65, ENCODED[37] - 1, -ENCODED[16]));
			}
		}
		// Colours and padding from config replace the field defaults. A null config has already
		// failed at config.voiceIndex above.
		this.highlightColor = config.colorStroke;
		this.defaultColor = config.colorFill;
		this.backgroundColor = config.colorFill;
		this.selectedColor = config.colorAccent;
		this.padding = config.padding;
		this.shape = config.shape;
		this.context = context;
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setTag(decode(54, 53, ENCODED[54]));
		// The id is fixed at 1, so two of these layouts in one hierarchy share an id.
		this.setId(1);
		this.setBackgroundColor(backgroundColor);
		// rootLayout is always this object, so every highlight call acts on this instance.
		this.rootLayout = this;
		this.overlayListener = new OverlayListener();
		this.overlayListener.setTextColor(PrefsStore.loadSettings(context).colorStroke);
		this.overlayListener.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);
		this.touchHandler = new TouchHandler();
		// Every cast here needs context to be an Activity; any other Context throws
		// ClassCastException.
		this.touchHandler.attach((Activity) context);
		this.touchHandler.setTouchListener(touchListener);
		this.touchHandler.setOverlayListener(overlayListener);
	}

	/**
	 * Returns the first leaf view (not a ViewGroup) under the given point, or null.
	 */
	public View findLeafViewAt(float x, float y, View v) {
		// collectViews can also return v itself. ViewGroups are skipped, so only leaves are
		// hit-tested.
		Iterator<View> iterator = TouchHandler.collectViews(v).iterator();

		View childView;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			childView = iterator.next();
		} while (childView instanceof ViewGroup || !TouchHandler.hitTest(x, y, childView));

		return childView;
	}

	/**
	 * Handles touch events routed from the touch handler: the view under the finger is
	 * highlighted and announced; touching the same view a second time selects it.
	 */
	void handleTouch(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Record current view
				currentView = TouchHandler.findLeafViewAt(
					(int) event.getRawX(), (int) event.getRawY(), rootLayout);

				// As soon as finger goes down... remove the highlight colour from all of the components on screen.
				unhighlightChildren(rootLayout);

				// Touching empty space still vibrates and clears lastView and lastText, so the
				// next view touched is announced again.
				if (currentView == null) {
					// Store this time as last meaningful action on the view
					lastTouchTime = SystemClock.uptimeMillis();

					// Start vibration feedback
					startFeedback();
					lastView = currentView;
					lastText = null;

				}

				// A DOWN on the same view as lastView does not re-announce it. lastView is cleared
				// on every UP, so this is only reached within one gesture.
				if (currentView != null && currentView != lastView) {
					// Store this time as last meaningful action on the view
					lastTouchTime = SystemClock.uptimeMillis();

					// Start vibration feedback indicating new view that is selected and highlighted
					startFeedback();
					onSelectionStarted(currentView.getId());

					// Add a highlight colour to this new view
					rootLayout.highlightView(currentView);
					lastView = currentView;

					// Speak the button text
					announceView(currentView);
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// Get the current view that is touched
				currentView = TouchHandler.findLeafViewAt(
					(int) event.getRawX(), (int) event.getRawY(), rootLayout);

				if (currentView == null) {

					// This fires only when leaving a view for empty space. While the finger stays
					// over empty space, lastView is already null.
					if (currentView != lastView) {
						// Store this time as last meaningful action on the view
						lastTouchTime = SystemClock.uptimeMillis();

						startFeedback();

						// Remove the highlight from the last view
						rootLayout.unhighlightView(lastView);
						lastView = currentView;
						lastText = null;
					}

				}
				// View has finger still on it but last view was NOT same
				if (currentView != null && currentView != lastView) {

					// Store this time as last meaningful action on the view
					lastTouchTime = SystemClock.uptimeMillis();

					// Start vibration feedback indicating new view that is selected and highlighted
					startFeedback();
					onSelectionChanged(currentView.getId());

					// Remove the highlight from the last view and add to the new view
					rootLayout.unhighlightView(lastView);
					rootLayout.highlightView(currentView);

					// Add the current view as last view
					lastView = currentView;

					// Speak the button text
					announceView(currentView);
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				// Only act when a listener is set and a view is under the finger
				if (selectionListener != null && currentView != null) {
					// eventTime is computed here but is never read.
					double eventTime = SystemClock.uptimeMillis();

					// Handle selection finished
					onSelectionEnded(currentView.getId());

					if (currentView != null) {
						// if the view has been pressed before...

						if (pressedView != null && currentView == pressedView) {

							// Stop the touch feedback
							feedback.stop();
							pressedView = null;

							// Remove the highlight and report the selected item
							if (lastView == currentView) {
								// lastView equals currentView here whenever the finger ended on a
								// view, so this is effectively the confirm step.
								rootLayout.unhighlightView(currentView);
								selectionListener.onItemChanged(currentView, currentView.getId());
							}
							if (selectionFinishedListener != null) {
								selectionFinishedListener.onClick(currentView);
							}

						} else {
							// Highlight this view
							rootLayout.highlightView(currentView);
							pressedView = currentView;
						}
					}
				}

				// This reset runs on every UP, even when nothing was selected. The next gesture
				// therefore starts fresh, but pressedView is kept.
				currentView = null;
				lastView = null;
				lastText = null;
				isVibrating = false;

				break;
			}
		}
	}

	void handleSimpleTouch(MotionEvent event) {
		Log.d(decode(54, 53, ENCODED[54]), event.getAction() + decode(ENCODED[26], -ENCODED[82], ENCODED[13]));
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Record current view
			currentView = TouchHandler.findLeafViewAt(
				(int) event.getRawX(), (int) event.getRawY(), rootLayout);

			if (currentView != null) {
				// As soon as finger goes down... remove the highlight colour from all of the components on screen.
				unhighlightChildren(rootLayout);
				// Add a highlight colour to this new view
				rootLayout.highlightView(currentView);
				// Speak the button text
				announceView(currentView);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// If view finger is on is null... do nothing
			if (currentView == null) return;
			if (currentView != null) {
				// Unlike handleTouch, this does not check selectionListener for null, so an UP on
				// a view before a listener is set throws.
				selectionListener.onItemChanged(currentView, currentView.getId());
				if (selectionFinishedListener != null) {
					selectionFinishedListener.onClick(currentView);
				}
			}
		}
	}

	/**
	 * Called when a new view is touched as the finger goes down.
	 */
	protected void onSelectionStarted(int id) {
	}

	/**
	 * Called when the finger is lifted from a view.
	 */
	protected void onSelectionEnded(int id) {
	}

	/**
	 * Called when the finger moves onto another view.
	 */
	protected void onSelectionChanged(int id) {
	}

	/**
	 * Set highlight colour on UI element on added view
	 */
	private void highlightView(View view) {
		if (view == null) return;
		// Views with id 1211 never change colour through highlight or unhighlight. setViewColor
		// separately skips id 1411.
		if (view.getId() == 1211) return;
		setViewColor(view, selectedColor);
	}

	/**
	 * Remove highlight colour one added view
	 */
	private void unhighlightView(View view) {
		if (view == null) return;
		if (view.getId() == 1211) return;
		setViewColor(view, defaultColor);
	}

	/**
	 * Unhighlight all UI elements (but not layout view that is container)
	 */
	private void unhighlightChildren(View view) {
		for (View current : TouchHandler.collectViews(view)) {
			if (current instanceof ViewGroup) continue;
			unhighlightView(current);
		}
	}

	/**
	 * Sets the background colour of a text or image view
	 */
	private void setViewColor(View view, int color) {
		if (view == null) return;
		if (view.getId() == 1411) return;
		if (view instanceof LabelView) return;
		// Only TextView and ImageView backgrounds are coloured. LabelView is excluded even if it
		// is one of them.
		if (!(view instanceof TextView) && !(view instanceof ImageView)) return;

		// An unchecked toggle or check view goes transparent instead of defaultColor when
		// unhighlighted. A checked one falls through and takes the plain colour.
		if (view instanceof ToggleView) {
			if (!((ToggleView) view).isChecked()) {
				// A colour equal to neither defaultColor nor selectedColor leaves an unchecked
				// toggle unchanged.
				if (color == defaultColor) {
					view.setBackgroundColor(Color.TRANSPARENT);
				} else if (color == selectedColor) {
					view.setBackgroundColor(selectedColor);
				}
				return;
			}
		}
		if (view instanceof CheckView) {
			if (!((CheckView) view).isChecked()) {
				if (color == defaultColor) {
					view.setBackgroundColor(Color.TRANSPARENT);
				} else if (color == selectedColor) {
					view.setBackgroundColor(selectedColor);
				}
				return;
			}
		}
		view.setBackgroundColor(color);
	}

	public void announceView(View view) {
		if (manager != null) {
			// Queued speech is cleared even when the text is a repeat and nothing new is spoken.
			manager.stop();
			manager.clearSpeechListener();
			String msg = "";
			// LabelView text takes priority over the tag. A view with neither gets the empty
			// string.
			if (view.getTag() != null) msg = view.getTag().toString();
			if (view instanceof LabelView) {
				LabelView lv = (LabelView) view;
				if (lv.getText() != null) msg = lv.getText().toString();
			}
			// The same text is not spoken again until lastText is reset.
			if (TextUtils.equals(msg, lastText)) return;
			manager.speak(msg, decode(ENCODED[13], ENCODED[39], ENCODED[50]));
			lastText = msg;
		}
	}

	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	public void announceText(String text) {
		if (manager != null) {
			manager.stop();
			manager.clearSpeechListener();
			if (TextUtils.equals(text, lastText)) return;
			manager.speak(text, decode(ENCODED[13], ENCODED[39], ENCODED[50]));
			lastText = text;
		}
	}

	public void setSelectionListener(ItemChangeCallback callback) {
		this.selectionListener = callback;
	}

	public void startFeedback() {
		// isVibrating lets only one pulse start until ResetTouchRunnable or an UP clears the flag.
		// This stops rapid moves from stacking vibrations.
		if (isVibrating) return;
		isVibrating = true;
		// A null Vibrator service would throw here after the flag is already set.
		Vibrator vibrator = (Vibrator) context
			.getSystemService(decode(decodeSeed & 0x17e, ENCODED[13], ENCODED[20]));
		vibrator.vibrate(50L);
		pauseFeedback();
		// A fresh Handler on the calling thread's Looper, separate from the field handler, runs
		// the reset 100 ms after the 50 ms pulse.
		Handler handler = new Handler();
		handler.postDelayed(new ResetTouchRunnable(this), 100L);

	}


	public void pauseFeedback() {
		feedback.pause();
	}

	public void stopFeedback() {
		feedback.start();

	}

	public void clearFeedback() {
		feedback.stop();
	}

	public void setSelectionFinishedListener(ViewClickListener listener) {
		selectionFinishedListener = listener;
	}

	public void setLongPressListener(ItemChangeCallback callback) {
		this.longPressListener = callback;
	}

	public static int getHeaderHeight(Context context) {
		int result = 0;
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier(decode(ENCODED[37] - 1, ENCODED[28], ENCODED[29]),
			decode(ENCODED[50], ENCODED[32], ENCODED[39]), decode(98, ENCODED[15], ENCODED[50]));
		// getIdentifier returns 0 when the resource is absent. In that case the height stays 0.
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static int getFooterHeight(Context context) {
		int result = 0;
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier(decode(92, ENCODED[17], ENCODED[32]),
			decode(ENCODED[50], ENCODED[32], ENCODED[39]), decode(98, ENCODED[15], ENCODED[50]));
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchHandler != null) {
			touchHandler.handleTouch(event);
		}

		// Always consumed, so every event in a gesture keeps reaching this view even when there is
		// no touchHandler.
		return true;
	}

	void selectView(View currentView) {
		unhighlightChildren(rootLayout);
		rootLayout.highlightView(currentView);
		announceView(currentView);
	}

	// Queues the selection of the view through the manager
	void queueSelection(View currentView) {
		// Selection is deferred through the manager's queue and not applied on the calling stack.
		manager.setSpeechListener(new SelectViewListener(this, currentView));
	}

	// Decodes a string from the encoded table
	private static String decode(int start, int base, int lengthOffset) {
		int index = 101 - start;
		int value = 118 - base;
		int pos = 0;
		// The output has lengthOffset + 3 bytes. Each next byte is the previous one plus the table
		// entry, minus 2.
		int length = lengthOffset + 3;
		byte[] data = ENCODED;
		byte[] out = new byte[length];
		int last = length - 1;
		// ENCODED is a non-null constant, so this branch never runs.
		if (data == null) {
			value = last + value - 2;
		}
		while (true) {
			out[pos] = (byte) value;
			if (pos == last) {
				return new String(out, 0);
			}
			index++;
			pos++;
			value = value + data[index] - 2;
		}
	}
}
