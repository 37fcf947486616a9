/*
 * Builds every screen and widget of the reader UI in code: each create method makes its views and
 * gives them ids from ResourceIds2, tags from string resources, images from drawables, and colors
 * from the settings that PrefsStore.loadSettings returns, then returns the top view for the caller
 * to attach. All screen builders except createReadingLayout share one shape: a vertical root
 * LinearLayout holds a RelativeLayout, which takes the caller's content view first and a
 * LinearLayout of button rows or columns second, so the buttons draw over the content. Proportions
 * come from layout weights paired with a zero size on the weighted axis. Several builders reuse
 * the same ids, such as READ_IMAGE_ID, TITLE_BACK_BUTTON_ID and ROOT_LAYOUT_ID, so a caller that
 * finds views by id works with whichever screen is showing. Container tags and the watermark
 * format string are built at runtime by decodeLookup from the private byte table.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ReaderLayoutFactory {

	/**
	 * Byte table that decodeLookup reads as running deltas. Entries of this same array are also
	 * passed to decodeLookup as its three key arguments, so changing any value changes both the
	 * keys and the strings built.
	 */
	private final static byte[] lookupBytes = { 17, 78, -79, 67, 26, 1, 7, -6, -28, 46, 1, 8, 0, -1, -1, 9, -37, 23, 26,
			-8, 8, 1, 80, -81, 7, 80 };
	private static int key = 93;

	/**
	 * Builds the main viewer: the caller's zoomable view fills the screen, with a narrow column of
	 * back, camera and settings buttons on the left and a large READ_IMAGE_ID area on the right.
	 * viewerMode only chooses between two icon sets. The context must be an Activity, because it
	 * is cast below.
	 */
	public static LinearLayout createViewerLayout(final Context context, View zoomImageView, float layoutWeight, int viewerMode) {
		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		// The background is the settings fill color, which shows wherever the content view leaves
		// space.
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		// A context that is not an Activity throws ClassCastException here, before any child view
		// is built.
		final Activity activityContext = (Activity) context;

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		// Height 0 with layoutWeight: since imageMapLayout is the root's only child, any positive
		// weight hands it all of the root's height, while a weight of 0 leaves it at height 0 and
		// nothing shows.
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		// The content view is added before rowLayout, and a RelativeLayout draws later children on
		// top, so the buttons appear over the image.
		imageMapLayout.addView(zoomImageView);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		// Each button in the vertical controls column gets height 0 and weight 1, so the three
		// share the column equally: a 1080 px tall column gives 360 px per button.
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));

		// VIEWER_MODE_LEGACY selects the first icon set; any other mode value falls to the else
		// branch and gets the second set.
		if(viewerMode == ResourceIds2.VIEWER_MODE_LEGACY)
			backView.setImageResource(ResourceIds.DrawableRes.back_button_1);
		else
			backView.setImageResource(ResourceIds.DrawableRes.raltedex_exit);

		// The tint uses the stroke color from the settings, so the icons follow the user's color
		// scheme.
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView settingsView = new ToggleView(activityContext);
		settingsView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		settingsView.setLayoutParams(lProperties);
		settingsView.setId(ResourceIds2.SETTINGS_BUTTON_ID);
		settingsView.setTag(activityContext.getString(ResourceIds.StringRes.SETTINGS));

		// Same mode test as for the back button, so all three buttons switch icon sets together.
		if(viewerMode == ResourceIds2.VIEWER_MODE_LEGACY)
			settingsView.setImageResource(ResourceIds.DrawableRes.raltedex_settings_1);
		else
			settingsView.setImageResource(ResourceIds.DrawableRes.raltedex_settings);

		settingsView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView cameraView = new ToggleView(activityContext);
		cameraView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		cameraView.setLayoutParams(lProperties);
		cameraView.setId(ResourceIds2.ACTION_BUTTON_ID);
		cameraView.setTag(activityContext.getString(ResourceIds.StringRes.CAMERA_LAYOUT_TAKE_PICTURE));

		if(viewerMode == ResourceIds2.VIEWER_MODE_LEGACY)
			cameraView.setImageResource(ResourceIds.DrawableRes.raltedex_camera_icon1);
		else
			cameraView.setImageResource(ResourceIds.DrawableRes.raltedex_camera_icon);

		// Settings are fetched again for each button instead of being held in a local variable.
		cameraView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.VERTICAL);

		// Width 0 and weight 10, paired with readView's weight 90 in the same horizontal row, give
		// a 10%/90% width split: on a 1920 px wide row the controls column is 192 px and the read
		// area 1728 px.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10);
		controlsLayout.setLayoutParams(lProperties);
		// The tag is a string built by decodeLookup. Every container tag in this class comes from
		// the same three arguments, so they all carry the same string and can be matched against
		// one another.
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		// Order of addView sets the top-to-bottom order in the column: back, camera, then
		// settings.
		controlsLayout.addView(backView);
		controlsLayout.addView(cameraView);
		controlsLayout.addView(settingsView);

		final ToggleView readView = new ToggleView(activityContext);
		readView.setChecked(false);
		// readView takes the 90 weight units beside the controls column, so it covers most of the
		// screen over the content view.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 90);
		readView.setLayoutParams(lProperties);
		readView.setTag(activityContext.getString(ResourceIds.StringRes.READ_IMAGE));
		readView.setId(ResourceIds2.READ_IMAGE_ID);
		// Unlike the buttons, readView gets no image resource here, and both of its tint colors
		// are transparent.
		readView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Center gravity centers the two columns inside the row if their combined size is smaller
		// than the row.
		rowLayout.setGravity(Gravity.CENTER);

		rowLayout.addView(controlsLayout);
		// controlsLayout is added first, so it sits on the left and readView on the right.
		rowLayout.addView(readView);

		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		// rowLayout is the second child of imageMapLayout, so it is laid out over the content view
		// at full size.
		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Variant of the viewer with fixed icons and no mode switch: the left column holds back,
	 * rotate and color buttons over the caller's view. The color button takes ACTION_BUTTON_ID,
	 * the id the camera button has in createViewerLayout, so a click handler keyed on that id gets
	 * the color button on this screen.
	 */
	public static LinearLayout createViewerLayoutBasic(final Context context, View zoomImageView, float layoutWeight) {
		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		final Activity activityContext = (Activity) context;

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		// Same weight rule as the main viewer: the single child of the root takes the whole height
		// when layoutWeight is positive.
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0,
				layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		imageMapLayout.addView(zoomImageView);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));

		// Always the first back icon; this variant has no viewerMode to choose another.
		backView.setImageResource(ResourceIds.DrawableRes.back_button_1);

		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final LinearLayout secondLayout = new LinearLayout(activityContext);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		secondLayout.setLayoutParams(lProperties);

		final ToggleView rotateView = new ToggleView(activityContext);
		rotateView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		// Equal weight 1 with the other two buttons, so rotate takes the middle third of the
		// column.
		rotateView.setLayoutParams(lProperties);
		rotateView.setId(ResourceIds2.ROTATE_BUTTON_ID);
		rotateView.setTag(activityContext.getString(ResourceIds.StringRes.ROTATE_IMAGE));
		rotateView.setImageResource(ResourceIds.DrawableRes.raltedex_rotate);
		rotateView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView colorView = new ToggleView(activityContext);
		colorView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		colorView.setLayoutParams(lProperties);
		// ACTION_BUTTON_ID is shared with the camera button of createViewerLayout and the save
		// buttons of createColorToolbar and createCameraLayout.
		colorView.setId(ResourceIds2.ACTION_BUTTON_ID);
		colorView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_COLOR));
		colorView.setImageResource(ResourceIds.DrawableRes.raltedex_color2);
		colorView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.VERTICAL);

		// Same 10/90 width split between the controls column and readView as in
		// createViewerLayout.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		// Top-to-bottom order is back, rotate, color.
		controlsLayout.addView(backView);
		controlsLayout.addView(rotateView);
		controlsLayout.addView(colorView);

		final ToggleView readView = new ToggleView(activityContext);
		readView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 90);
		readView.setLayoutParams(lProperties);
		readView.setTag(activityContext.getString(ResourceIds.StringRes.READ_IMAGE));
		readView.setId(ResourceIds2.READ_IMAGE_ID);
		// Transparent tints and no image, as in the main viewer.
		readView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER);

		rowLayout.addView(controlsLayout);
		rowLayout.addView(readView);

		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		// Added after the content view so the buttons draw on top.
		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}



	/**
	 * Makes the zoomable preview with PREVIEW_VIEW_ID, sized to fill its LinearLayout parent in
	 * both directions.
	 */
	public static ZoomImageView createPreviewView(final Activity context) {
		ZoomImageView imageView = new ZoomImageView(context);
		imageView.setId(ResourceIds2.PREVIEW_VIEW_ID);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return imageView;
	}




	/**
	 * Builds a large red, centered text view that fills its RelativeLayout parent, with text sized
	 * from the screen height in raw pixels.
	 */
	public static TextView createDemoWatermark(Activity context) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = context.getWindowManager().getDefaultDisplay();
		// getMetrics fills the metrics object with the default display's size in pixels;
		// heightPixels is read from it next.
		display.getMetrics(metrics);

		int height = metrics.heightPixels;

		TextView demoTextView = new TextView(context);
		demoTextView.setId(ResourceIds2.DEMO_TEXT_ID);
		demoTextView.setTextColor(Color.RED);
		// The size is raw pixels: a 1920 px tall screen gives 1920 / 6 = 320 px text. Integer division drops any remainder.
		demoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 6);
		demoTextView.setGravity(Gravity.CENTER);
		demoTextView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The format string comes from decodeLookup with its arguments in a different order from
		// the tag calls, so it is a different string. It receives two string arguments, the demo
		// and version strings, and the whole result is upper-cased with the default locale.
		demoTextView.setText(String.format(decodeLookup(lookupBytes[5],lookupBytes[12],lookupBytes[12]),
				context.getString(ResourceIds.StringRes.DEMO), context.getString(ResourceIds.StringRes.VERSION)).toUpperCase());

		return demoTextView;
	}

	/**
	 * Builds a full-size RelativeLayout with centered gravity that holds a ZoomImageView with
	 * PREVIEW_IMAGE_ID. The returned layout has PREVIEW_LAYOUT_ID, so callers can find either the
	 * container or the image inside it.
	 */
	public static RelativeLayout createCenteredPreview(Activity context, float width, float height) {

		DisplayMetrics metrics = new DisplayMetrics();
		Display display = context.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);

		// Reads the display height into relHeight; the views below are sized by MATCH_PARENT
		// rather than by this value.
		int relHeight = metrics.heightPixels;

		RelativeLayout mediaTitleLayout = new RelativeLayout(context);
		mediaTitleLayout.setId(ResourceIds2.PREVIEW_LAYOUT_ID);
		mediaTitleLayout.setGravity(Gravity.CENTER);
		mediaTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

		ZoomImageView previewImageView = new ZoomImageView(context);
		previewImageView.setId(ResourceIds2.PREVIEW_IMAGE_ID);
		previewImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mediaTitleLayout.addView(previewImageView);

		return mediaTitleLayout;
	}

	/**
	 * Builds a white label at the top center of its parent whose text depends on whether
	 * ActivityUtils finds the other marker file.
	 */
	public static TextView createPoweredByLabel(Activity context) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = context.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);

		int height = metrics.heightPixels;

		TextView poweredByTextView = new TextView(context);
		poweredByTextView.setId(ResourceIds2.POWERED_BY_ID);
		poweredByTextView.setTextColor(Color.WHITE);
		// Raw pixel size from the display height: 1920 px tall gives 1920 / 20 = 96 px text, with
		// integer division dropping any remainder.
		poweredByTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 20);
		poweredByTextView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Right padding of 15 raw pixels, not density-scaled, so it looks smaller on denser
		// screens.
		poweredByTextView.setPadding(0, 0, 15, 0);
		poweredByTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		// hasOtherMarkerFile chooses between the two credit strings; both come from string
		// resources.
		if(ActivityUtils.hasOtherMarkerFile(context)) {
			poweredByTextView.setText(context.getString(ResourceIds.StringRes.ADAPTECH_SYSTEMS));
		} else
			poweredByTextView.setText(context.getString(ResourceIds.StringRes.POWERED_BY_RALTEDEX));

		return poweredByTextView;
	}

	/**
	 * Builds a single registration button sized for a vertical LinearLayout parent: height 0 with
	 * weight 1, so it takes an equal share with any siblings of the same weight.
	 */
	public static ToggleView createRegistrationButton(final Activity context) {
		final ToggleView registrationButton = new ToggleView(context);
		registrationButton.setChecked(false);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		registrationButton.setLayoutParams(lParams);
		registrationButton.setId(ResourceIds2.REGISTRATION_ID);
		registrationButton.setTag(context.getString(ResourceIds.StringRes.REGISTRATION));
		registrationButton.setImageResource(ResourceIds.DrawableRes.raltedex_mercury_registration);
		// Tinted with the settings stroke color, like the other buttons.
		registrationButton.setTint(PrefsStore.loadSettings(context).colorStroke, Color.TRANSPARENT);
		return registrationButton;
	}

	/**
	 * Builds the capture toolbar screen: a top row with back and light buttons, a centered camera
	 * area, and a bottom row of five action buttons, all stacked over the caller's view. The
	 * root's background here is the settings accent color, while the other screen builders use the
	 * fill color.
	 */
	public static LinearLayout createFullToolbar(Context context, View mediaTitleLayout, float layoutWeight) {
		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorAccent);

		final Activity activityContext = (Activity) context;
		Display display = activityContext.getWindowManager().getDefaultDisplay();
		// Display.getWidth returns the width in raw pixels; it is used below to size the camera
		// area.
		int width = display.getWidth();

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		imageMapLayout.addView(mediaTitleLayout);

		final ToggleView saveView = new ToggleView(activityContext);
		saveView.setChecked(false);
		saveView.setImageResource(ResourceIds.DrawableRes.raltedex_save1);
		// Width 0 and weight 1 on each of the five action buttons split the bottom row into equal
		// fifths: 1080 px gives 216 px each.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		saveView.setLayoutParams(lProperties);
		saveView.setTag(activityContext.getString(ResourceIds.StringRes.SAVE_PICTURE));
		saveView.setId(ResourceIds2.SAVE_BUTTON_ID);
		saveView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView saveAltView = new ToggleView(activityContext);
		saveAltView.setChecked(false);

		// A readingMode of 0 picks one reading icon; any other value picks the other, so the icon
		// reflects the stored mode when the screen is built.
		if(PrefsStore.loadSettings(activityContext).readingMode == 0)
			saveAltView.setImageResource(ResourceIds.DrawableRes.raltedex_reading_wrapped1);
		else
			saveAltView.setImageResource(ResourceIds.DrawableRes.raltedex_reading_original1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		saveAltView.setLayoutParams(lProperties);
		saveAltView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_READING_MODE));
		saveAltView.setId(ResourceIds2.READING_MODE_ID);
		saveAltView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView loadView = new ToggleView(activityContext);
		loadView.setChecked(false);
		loadView.setImageResource(ResourceIds.DrawableRes.raltedex_load1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		loadView.setLayoutParams(lProperties);
		loadView.setTag(activityContext.getString(ResourceIds.StringRes.LOAD_MODE));
		loadView.setId(ResourceIds2.LOAD_BUTTON_ID);
		loadView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView saveTableView = new ToggleView(activityContext);
		saveTableView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		saveTableView.setLayoutParams(lProperties);
		// Same pattern for the table toggle: tableMode 0 picks the first icon, anything else the
		// second.
		if(PrefsStore.loadSettings(activityContext).tableMode == 0)
			saveTableView.setImageResource(ResourceIds.DrawableRes.raltedex_table_on1);
		else
			saveTableView.setImageResource(ResourceIds.DrawableRes.raltedex_table_off1);
		saveTableView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_TABLE_MODE));
		saveTableView.setId(ResourceIds2.TABLE_TOGGLE_ID);
		saveTableView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView settingsView = new ToggleView(activityContext);
		settingsView.setChecked(false);
		settingsView.setImageResource(ResourceIds.DrawableRes.raltedex_settings_1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		settingsView.setLayoutParams(lProperties);
		settingsView.setTag(activityContext.getString(ResourceIds.StringRes.SETTINGS));
		settingsView.setId(ResourceIds2.SETTINGS_ID);
		settingsView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		// In the top row, back takes weight 0.1, the empty spacer 0.8 and the light button 0.1, a
		// 10/80/10 split: 1080 px gives 108, 864 and 108 px.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
		backView.setImageResource(ResourceIds.DrawableRes.back_button_1);
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView lightView = new ToggleView(activityContext);
		lightView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
		lightView.setLayoutParams(lProperties);
		lightView.setId(ResourceIds2.TOGGLE_LIGHT_ID);
		lightView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_LIGHT));
		lightView.setImageResource(ResourceIds.DrawableRes.raltedex_lightbulb);
		lightView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout secondLayout = new LinearLayout(activityContext);
		// An empty spacer that only pushes the back and light buttons to the two ends of the row.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
		secondLayout.setLayoutParams(lProperties);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setOrientation(LinearLayout.HORIZONTAL);
		// In the vertical rowLayout, the top row has weight 10, the camera 70 and the action row
		// 20, for a 10/70/20 split of the height: 2000 px gives 200, 1400 and 400 px.
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 10);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.TOOLBAR_LAYOUT_ID);
		// Left-to-right order is back, spacer, light.
		controlsLayout.addView(backView);
		controlsLayout.addView(secondLayout);
		controlsLayout.addView(lightView);

		LinearLayout actionsLayout = new LinearLayout(activityContext);
		actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 20);
		actionsLayout.setLayoutParams(lProperties);
		actionsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		actionsLayout.setId(ResourceIds2.CONTAINER_ID);
		// Left-to-right order of the action row is save, reading mode, settings, table, load.
		actionsLayout.addView(saveView);
		actionsLayout.addView(saveAltView);
		actionsLayout.addView(settingsView);
		actionsLayout.addView(saveTableView);
		actionsLayout.addView(loadView);

		final ToggleView cameraView = new ToggleView(activityContext);
		cameraView.setChecked(false);
		// The marker file check picks between two camera icons, using the same test as
		// createPoweredByLabel.
		if(ActivityUtils.hasOtherMarkerFile(activityContext))
			cameraView.setImageResource(ResourceIds.DrawableRes.raltedex_camera1);
		else
			cameraView.setImageResource(ResourceIds.DrawableRes.raltedex_camera);
		// Fixed width of 70% of the display width, truncated by the int cast: 1080 px gives 756
		// px. The vertical parent's center gravity then centers it, leaving 162 px on each side.
		lProperties = new LinearLayout.LayoutParams((int)(width * 0.7d), 0, 70);
		cameraView.setLayoutParams(lProperties);
		cameraView.setTag(activityContext.getString(ResourceIds.StringRes.CAMERA_LAYOUT_TAKE_PICTURE));
		cameraView.setId(ResourceIds2.READ_IMAGE_ID);
		cameraView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);
		// The camera view's alpha is set to 127 here, while createNavigationLayout and
		// createCameraLayout set 0 on their read views.
		cameraView.setAlpha(127);

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		rowLayout.setGravity(Gravity.CENTER);

		// Top-to-bottom order: top row, camera area, then the action row.
		rowLayout.addView(controlsLayout);
		rowLayout.addView(cameraView);
		rowLayout.addView(actionsLayout);
		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Builds the browsing screen: a top row with back and light controls, a large hidden read area
	 * in the middle, and a bottom row of five navigation buttons over the caller's view. The light
	 * control is a CheckView whose text size scales with the screen height.
	 */
	public static LinearLayout createNavigationLayout(Context context, View mediaTitleLayout, float layoutWeight) {

		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		final Activity activityContext = (Activity) context;
		Display display = activityContext.getWindowManager().getDefaultDisplay();
		// Raw display width in pixels, used for the camera area's width.
		int width = display.getWidth();

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		// MATCH_PARENT in both directions plus a weight; as the root's only child it fills the
		// root either way.
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		imageMapLayout.addView(mediaTitleLayout);

		final ToggleView prevTitleView = new ToggleView(activityContext);
		prevTitleView.setChecked(false);
		prevTitleView.setImageResource(ResourceIds.DrawableRes.raltedex_fast_rewind1);
		// Each of the five navigation buttons gets width 0 and weight 1, so they split the bottom
		// row into equal fifths.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		prevTitleView.setLayoutParams(lProperties);
		prevTitleView.setTag(activityContext.getString(ResourceIds.StringRes.PREV_FOLDER));
		prevTitleView.setId(ResourceIds2.PREV_FOLDER_ID);
		prevTitleView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView prevImageView = new ToggleView(activityContext);
		prevImageView.setChecked(false);
		prevImageView.setImageResource(ResourceIds.DrawableRes.raltedex_arrow_left1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		prevImageView.setLayoutParams(lProperties);
		prevImageView.setTag(activityContext.getString(ResourceIds.StringRes.PREV_IMAGE));
		prevImageView.setId(ResourceIds2.PREV_IMAGE_ID);
		prevImageView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView nextTitleView = new ToggleView(activityContext);
		nextTitleView.setChecked(false);
		nextTitleView.setImageResource(ResourceIds.DrawableRes.raltedex_fast_forward1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		nextTitleView.setLayoutParams(lProperties);
		nextTitleView.setTag(activityContext.getString(ResourceIds.StringRes.NEXT_FOLDER));
		nextTitleView.setId(ResourceIds2.NEXT_FOLDER_ID);
		nextTitleView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView nextImageView = new ToggleView(activityContext);
		nextImageView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		nextImageView.setLayoutParams(lProperties);
		nextImageView.setImageResource(ResourceIds.DrawableRes.raltedex_arrow_right1);
		nextImageView.setTag(activityContext.getString(ResourceIds.StringRes.NEXT_IMAGE));
		nextImageView.setId(ResourceIds2.NEXT_IMAGE_ID);
		nextImageView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView deleteView = new ToggleView(activityContext);
		deleteView.setChecked(false);
		deleteView.setImageResource(ResourceIds.DrawableRes.raltedex_delete1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		deleteView.setLayoutParams(lProperties);
		deleteView.setTag(activityContext.getString(ResourceIds.StringRes.DEL_IMAGE));
		deleteView.setId(ResourceIds2.DELETE_ID);
		deleteView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Weight 25 in the vertical rowLayout, set against 10 for the top row and 70 for the
		// camera area.
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 25);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		// Left-to-right order is previous folder, previous image, delete, next image, next folder,
		// so delete sits in the middle.
		controlsLayout.addView(prevTitleView);
		controlsLayout.addView(prevImageView);
		controlsLayout.addView(deleteView);
		controlsLayout.addView(nextImageView);
		controlsLayout.addView(nextTitleView);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
		backView.setImageResource(ResourceIds.DrawableRes.back_button_1);
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		DisplayMetrics metrics = new DisplayMetrics();
		activityContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		// The light control's width weight; the spacer gets 0.9 minus this value, so back (0.1),
		// spacer (0.6) and light (0.3) add up to 1.0.
		float tempLayoutWeight = 0.3f;
		final CheckView lightView = new CheckView(activityContext);
		lightView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, tempLayoutWeight);
		lightView.setLayoutParams(lProperties);
		lightView.setId(ResourceIds2.TOGGLE_LIGHT_ID);
		lightView.setIncludeFontPadding(false);
		// Text size is 8% of the screen height in raw pixels: 1920 px gives 1920 * 0.8 * 0.1 =
		// 153.6 px.
		lightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.8f * 0.1f);
		// The text color comes from the settings text color, unlike the buttons, which are tinted
		// with the stroke color.
		lightView.setTextColor(PrefsStore.loadSettings(activityContext).colorText);
		// Transparent background so the content view shows behind the top row.
		lightView.setBackgroundColor(Color.TRANSPARENT);
		lightView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_LIGHT));
		lightView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout secondLayout = new LinearLayout(activityContext);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.9f - tempLayoutWeight);
		secondLayout.setLayoutParams(lProperties);

		LinearLayout controlsLayout2 = new LinearLayout(activityContext);
		controlsLayout2.setOrientation(LinearLayout.HORIZONTAL);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 10);
		controlsLayout2.setLayoutParams(lProperties);
		controlsLayout2.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout2.setId(ResourceIds2.TOOLBAR_LAYOUT_ID);
		controlsLayout2.addView(backView);
		controlsLayout2.addView(secondLayout);
		controlsLayout2.addView(lightView);

		final ToggleView cameraView = new ToggleView(activityContext);
		cameraView.setChecked(false);
		if(ActivityUtils.hasOtherMarkerFile(activityContext))
			cameraView.setImageResource(ResourceIds.DrawableRes.raltedex_camera1);
		else
			cameraView.setImageResource(ResourceIds.DrawableRes.raltedex_camera);
		// Same 70% display-width sizing as in createFullToolbar: 1080 px wide gives 756 px,
		// centered by the parent's gravity.
		lProperties = new LinearLayout.LayoutParams((int)(width * 0.7d), 0, 70);
		cameraView.setLayoutParams(lProperties);
		cameraView.setTag(activityContext.getString(ResourceIds.StringRes.READ_IMAGE));
		cameraView.setId(ResourceIds2.READ_IMAGE_ID);
		cameraView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);
		// Alpha 0, so this READ_IMAGE_ID area is laid out at full size but is not drawn visibly.
		cameraView.setAlpha(0);

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		rowLayout.setGravity(Gravity.CENTER);

		// Weights 10, 70 and 25 sum to 105, so the height splits about 9.5%, 66.7% and 23.8%: 2100
		// px gives 200, 1400 and 500 px.
		rowLayout.addView(controlsLayout2);
		rowLayout.addView(cameraView);
		rowLayout.addView(controlsLayout);
		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Builds the same controls as createNavigationLayout but lays out only the top row over an
	 * empty block. The light control gets weight 0.35, so its row divides as back 0.1, spacer 0.55
	 * and light 0.35.
	 */
	public static LinearLayout createNavigationLayoutAlt(Context context, View mediaTitleLayout, float layoutWeight) {

		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		final Activity activityContext = (Activity) context;

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		// Same full-size, weighted placement of imageMapLayout as in createNavigationLayout.
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		imageMapLayout.addView(mediaTitleLayout);

		final ToggleView prevTitleView = new ToggleView(activityContext);
		prevTitleView.setChecked(false);
		prevTitleView.setImageResource(ResourceIds.DrawableRes.raltedex_fast_rewind1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		prevTitleView.setLayoutParams(lProperties);
		prevTitleView.setTag(activityContext.getString(ResourceIds.StringRes.PREV_FOLDER));
		prevTitleView.setId(ResourceIds2.PREV_FOLDER_ID);
		prevTitleView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView prevImageView = new ToggleView(activityContext);
		prevImageView.setChecked(false);
		prevImageView.setImageResource(ResourceIds.DrawableRes.raltedex_arrow_left1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		prevImageView.setLayoutParams(lProperties);
		prevImageView.setTag(activityContext.getString(ResourceIds.StringRes.PREV_IMAGE));
		prevImageView.setId(ResourceIds2.PREV_IMAGE_ID);
		prevImageView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView nextTitleView = new ToggleView(activityContext);
		nextTitleView.setChecked(false);
		nextTitleView.setImageResource(ResourceIds.DrawableRes.raltedex_fast_forward1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		nextTitleView.setLayoutParams(lProperties);
		nextTitleView.setTag(activityContext.getString(ResourceIds.StringRes.NEXT_FOLDER));
		nextTitleView.setId(ResourceIds2.NEXT_FOLDER_ID);
		nextTitleView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView nextImageView = new ToggleView(activityContext);
		nextImageView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		nextImageView.setLayoutParams(lProperties);
		nextImageView.setImageResource(ResourceIds.DrawableRes.raltedex_arrow_right1);
		nextImageView.setTag(activityContext.getString(ResourceIds.StringRes.NEXT_IMAGE));
		nextImageView.setId(ResourceIds2.NEXT_IMAGE_ID);
		nextImageView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView deleteView = new ToggleView(activityContext);
		deleteView.setChecked(false);
		deleteView.setImageResource(ResourceIds.DrawableRes.raltedex_delete1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		deleteView.setLayoutParams(lProperties);
		deleteView.setTag(activityContext.getString(ResourceIds.StringRes.DEL_IMAGE));
		deleteView.setId(ResourceIds2.DELETE_ID);
		deleteView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.HORIZONTAL);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 25);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		controlsLayout.addView(prevTitleView);
		controlsLayout.addView(prevImageView);
		controlsLayout.addView(deleteView);
		controlsLayout.addView(nextImageView);
		controlsLayout.addView(nextTitleView);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
		backView.setImageResource(ResourceIds.DrawableRes.back_button_1);
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		DisplayMetrics metrics = new DisplayMetrics();
		activityContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		// Wider light control than in createNavigationLayout (0.35 against 0.3); the spacer
		// shrinks to match, so the three weights still sum to 1.0.
		float tempLayoutWeight = 0.35f;
		final CheckView lightView = new CheckView(activityContext);
		lightView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, tempLayoutWeight);
		lightView.setLayoutParams(lProperties);
		lightView.setId(ResourceIds2.TOGGLE_LIGHT_ID);
		lightView.setIncludeFontPadding(false);
		// Text size is 8% of the screen height in raw pixels, as in createNavigationLayout.
		lightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.8f * 0.1f);
		lightView.setTextColor(PrefsStore.loadSettings(activityContext).colorText);
		lightView.setBackgroundColor(Color.TRANSPARENT);
		lightView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_LIGHT));
		lightView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout secondLayout = new LinearLayout(activityContext);
		// 0.9 - 0.35 = 0.55 for the spacer between back and light.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.9f - tempLayoutWeight);
		secondLayout.setLayoutParams(lProperties);

		LinearLayout controlsLayout2 = new LinearLayout(activityContext);
		controlsLayout2.setOrientation(LinearLayout.HORIZONTAL);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 10);
		controlsLayout2.setLayoutParams(lProperties);
		controlsLayout2.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout2.setId(ResourceIds2.TOOLBAR_LAYOUT_ID);
		controlsLayout2.addView(backView);
		controlsLayout2.addView(secondLayout);
		controlsLayout2.addView(lightView);

		LinearLayout navLayout = new LinearLayout(activityContext);
		// An empty block with weight 90 under the top row, which has weight 10, giving a 10%/90%
		// height split: 2000 px gives 200 and 1800 px.
		navLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 90));

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		rowLayout.setGravity(Gravity.CENTER);

		// Top-to-bottom order: the toolbar row, then the empty block.
		rowLayout.addView(controlsLayout2);
		rowLayout.addView(navLayout);
		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Builds the color review screen: a left column with back, color and save buttons, a large
	 * READ_IMAGE_ID area in the middle and a right column with an invisible save-text button, all
	 * over the caller's view. Whether ActivityUtils finds the other marker file decides how the
	 * buttons are spaced in both columns.
	 */
	public static LinearLayout createColorToolbar(Context context, View mediaTitleLayout, float layoutWeight) {

		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		final Activity activityContext = (Activity) context;

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		imageMapLayout.addView(mediaTitleLayout);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		// Each button in the left column has weight 0.1. The column does not set weightSum, so
		// only the ratios between its children count.
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
		backView.setImageResource(ResourceIds.DrawableRes.back_button_1);
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView colorView = new ToggleView(activityContext);
		colorView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
		colorView.setLayoutParams(lProperties);
		colorView.setId(ResourceIds2.TOGGLE_COLOR_ID);
		colorView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_COLOR));
		colorView.setImageResource(ResourceIds.DrawableRes.raltedex_color2);
		colorView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView saveView = new ToggleView(activityContext);
		saveView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
		saveView.setLayoutParams(lProperties);
		saveView.setId(ResourceIds2.ACTION_BUTTON_ID);
		saveView.setTag(activityContext.getString(ResourceIds.StringRes.SAVE_PICTURE));
		saveView.setImageResource(ResourceIds.DrawableRes.raltedex_save1);
		saveView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final LinearLayout secondLayout = new LinearLayout(activityContext);
		// Spacer with weight 0.35; it is added only when the marker file exists.
		secondLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.35f));

		final LinearLayout thirdLayout = new LinearLayout(activityContext);
		thirdLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.35f));

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.VERTICAL);
		// Width weight 10, set against 80 for readView and 10 for the right column.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		controlsLayout.addView(backView);
		// With the marker file present, the weights are 0.1, 0.35, 0.1, 0.35, 0.1 (sum 1.0), so
		// each button gets 10% of the height and the spacers separate them. Without it, the three
		// buttons at 0.1 each split the full height into thirds.
		if(ActivityUtils.hasOtherMarkerFile(activityContext))
			controlsLayout.addView(secondLayout);
		controlsLayout.addView(colorView);
		if(ActivityUtils.hasOtherMarkerFile(activityContext))
			controlsLayout.addView(thirdLayout);
		controlsLayout.addView(saveView);

		final ToggleView readView = new ToggleView(activityContext);
		readView.setChecked(false);
		// Width weight 80, the middle 80% of the row between two columns of weight 10.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 80);
		readView.setLayoutParams(lProperties);
		readView.setTag(activityContext.getString(ResourceIds.StringRes.READ_IMAGE));
		readView.setId(ResourceIds2.READ_IMAGE_ID);
		readView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);

		final ToggleView saveAltView = new ToggleView(activityContext);
		saveAltView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
		saveAltView.setLayoutParams(lProperties);
		saveAltView.setId(ResourceIds2.SAVE_TEXT_ID);
		saveAltView.setImageResource(ResourceIds.DrawableRes.save_text2);
		saveAltView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);
		// INVISIBLE keeps the button's space in layout while hiding it, so showing it later does
		// not shift the spacers around it.
		saveAltView.setVisibility(View.INVISIBLE);

		final LinearLayout spacerLayoutReading = new LinearLayout(activityContext);
		// Used only without the marker file, below the invisible button: weights 0.1 and 0.2 give
		// the button the top third of the column.
		spacerLayoutReading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.2f));

		final LinearLayout secondLayoutReading = new LinearLayout(activityContext);
		// With the marker file, two 0.45 spacers around the 0.1 button place it in the middle 10%
		// of the column height.
		secondLayoutReading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.45f));

		final LinearLayout thirdLayoutReading = new LinearLayout(activityContext);
		thirdLayoutReading.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.45f));

		LinearLayout controlsLayoutReading = new LinearLayout(activityContext);
		controlsLayoutReading.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayoutReading.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lPropertiesReading = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10);
		// shares the layout params object of the left controls column
		controlsLayoutReading.setLayoutParams(controlsLayout.getLayoutParams());
		controlsLayoutReading.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		// The later setId call wins, so this column has READING_CONTROLS_ID.
		controlsLayoutReading.setId(ResourceIds2.READING_CONTROLS_ID);
		// The same marker file test as for the left column chooses between the centered and top
		// placement of the save-text button.
		if(ActivityUtils.hasOtherMarkerFile(activityContext)) {
			controlsLayoutReading.addView(secondLayoutReading);
			controlsLayoutReading.addView(saveAltView);
			controlsLayoutReading.addView(thirdLayoutReading);
		} else {
			controlsLayoutReading.addView(saveAltView);
			controlsLayoutReading.addView(spacerLayoutReading);
		}


		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER);

		rowLayout.addView(controlsLayout);
		rowLayout.addView(readView);
		// Because the right column shares the left column's layout params, both have weight 10, so
		// the row splits 10/80/10: 1920 px gives 192, 1536 and 192 px.
		rowLayout.addView(controlsLayoutReading);
		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);
		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Builds the camera screen: a left column with exit, color and save buttons over the caller's
	 * zoom view, and a large READ_IMAGE_ID area at alpha 0 on the right.
	 */
	public static LinearLayout createCameraLayout(Context context, ZoomImageView zoomImageView, float layoutWeight) {
		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		final Activity activityContext = (Activity) context;

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		// Same single-child weighted placement as in the other builders.
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0,
				layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);
		imageMapLayout.addView(zoomImageView);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
		// The exit icon is used here instead of the back icon, while the id stays
		// TITLE_BACK_BUTTON_ID.
		backView.setImageResource(ResourceIds.DrawableRes.raltedex_exit);
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView colorView = new ToggleView(activityContext);
		colorView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		colorView.setLayoutParams(lProperties);
		colorView.setId(ResourceIds2.TOGGLE_COLOR_ID);
		colorView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_COLOR));
		colorView.setImageResource(ResourceIds.DrawableRes.raltedex_color);
		colorView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView saveView = new ToggleView(activityContext);
		saveView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		saveView.setLayoutParams(lProperties);
		saveView.setId(ResourceIds2.ACTION_BUTTON_ID);
		saveView.setTag(activityContext.getString(ResourceIds.StringRes.SAVE_PICTURE));
		saveView.setImageResource(ResourceIds.DrawableRes.raltedex_save);
		saveView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.VERTICAL);
		// Width weight 15 against readView's 85, a 15%/85% split: 1920 px gives 288 and 1632 px.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 15);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		// Top-to-bottom order is exit, color, save; each has weight 1, so each takes a third of
		// the column height.
		controlsLayout.addView(backView);
		controlsLayout.addView(colorView);
		controlsLayout.addView(saveView);

		final ToggleView readView = new ToggleView(activityContext);
		readView.setChecked(false);
		readView.setImageResource(ResourceIds.DrawableRes.raltedex_camera);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 85);
		readView.setLayoutParams(lProperties);
		readView.setTag(activityContext.getString(ResourceIds.StringRes.READ_IMAGE));
		readView.setId(ResourceIds2.READ_IMAGE_ID);
		readView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);
		// The camera icon is set but alpha 0 means it is not drawn visibly, while the view still
		// takes its 85% of the row.
		readView.setAlpha(0);

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER);

		rowLayout.addView(controlsLayout);
		rowLayout.addView(readView);

		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Builds the text reading screen from the caller's EditText: a top row with back, light and
	 * save-text controls, a thin accent divider, the text area and a bottom row of previous, pause
	 * and next buttons. Unlike the other builders, it places the caller's view inside audioLayout,
	 * not directly in imageMapLayout.
	 */
	public static LinearLayout createReadingLayout(Context context, EditText readingText, float layoutWeight) {

		final LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);

		final Activity activityContext = (Activity) context;

		//MAIN LAYOUT
		final RelativeLayout imageMapLayout = new RelativeLayout(activityContext);
		// imageMapLayout gets its weighted height as the root's only child; it holds only
		// rowLayout.
		LinearLayout.LayoutParams lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0,
				layoutWeight);
		imageMapLayout.setLayoutParams(lProperties);

		final ToggleView leftView = new ToggleView(activityContext);
		leftView.setChecked(false);
		leftView.setImageResource(ResourceIds.DrawableRes.raltedex_arrow_left1);
		// The bottom buttons each get width 0 and weight 1, so the three split the row into
		// thirds.
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		leftView.setLayoutParams(lProperties);
		leftView.setTag(activityContext.getString(ResourceIds.StringRes.MEDIA_LAYOUT_CONTROLS_REWIND));
		leftView.setId(ResourceIds2.PREV_IMAGE_ID);
		leftView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView rightView = new ToggleView(activityContext);
		rightView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		rightView.setLayoutParams(lProperties);
		rightView.setImageResource(ResourceIds.DrawableRes.raltedex_arrow_right1);
		rightView.setTag(activityContext.getString(ResourceIds.StringRes.MEDIA_LAYOUT_CONTROLS_FORWARD));
		rightView.setId(ResourceIds2.NEXT_IMAGE_ID);
		rightView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		final ToggleView deleteAudioView = new ToggleView(activityContext);
		deleteAudioView.setChecked(false);
		// The middle button shows a pause icon and media pause tag but has DELETE_ID, so a handler
		// keyed on DELETE_ID receives it on this screen.
		deleteAudioView.setImageResource(ResourceIds.DrawableRes.raltedex_pause1);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		deleteAudioView.setLayoutParams(lProperties);
		deleteAudioView.setTag(activityContext.getString(ResourceIds.StringRes.MEDIA_LAYOUT_CONTROLS_PAUSE));
		deleteAudioView.setId(ResourceIds2.DELETE_ID);
		deleteAudioView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		LinearLayout controlsLayout = new LinearLayout(activityContext);
		controlsLayout.setId(ResourceIds2.CONTROLS_LAYOUT_ID);
		controlsLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Height weight 0.2 in the vertical rowLayout; the split of all four rows is traced below.
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.2f);
		controlsLayout.setLayoutParams(lProperties);
		controlsLayout.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout.setId(ResourceIds2.CONTAINER_ID);
		// Left-to-right order is previous, pause, next.
		controlsLayout.addView(leftView);
		controlsLayout.addView(deleteAudioView);
		controlsLayout.addView(rightView);

		final ToggleView readView = new ToggleView(activityContext);
		readView.setChecked(false);
		readView.setImageResource(ResourceIds.DrawableRes.raltedex_camera);
		// MATCH_PARENT both ways, so this alpha-0 view covers the whole text area.
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		readView.setLayoutParams(lProperties);
		readView.setTag(activityContext.getString(ResourceIds.StringRes.READ_IMAGE));
		readView.setId(ResourceIds2.READ_IMAGE_ID);
		readView.setTint(Color.TRANSPARENT, Color.TRANSPARENT);
		readView.setAlpha(0);

		final RelativeLayout audioLayout = new RelativeLayout(activityContext);
		audioLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f));
		audioLayout.setBackgroundColor(PrefsStore.loadSettings(activityContext).colorFill);
		// readingText is added first and readView second, so the invisible readView lies on top of
		// the text inside the RelativeLayout.
		audioLayout.addView(readingText);
		audioLayout.addView(readView);

		final ToggleView backView = new ToggleView(activityContext);
		backView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
		backView.setLayoutParams(lProperties);
		backView.setId(ResourceIds2.TITLE_BACK_BUTTON_ID);
		backView.setTag(activityContext.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
		backView.setImageResource(ResourceIds.DrawableRes.back_button_1);
		backView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);

		DisplayMetrics metrics = new DisplayMetrics();
		activityContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		// Light control weight for the top row; back (0.1), light (0.35) and save-text (0.1) sum
		// to 0.55, and without a weightSum the row divides by ratio: 1100 px gives 200, 700 and
		// 200 px.
		float tempLayoutWeight = 0.35f;
		final CheckView lightView = new CheckView(activityContext);
		lightView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, tempLayoutWeight);
		lightView.setLayoutParams(lProperties);
		lightView.setId(ResourceIds2.TOGGLE_LIGHT_ID);
		lightView.setIncludeFontPadding(false);
		// Text size of 8% of the screen height in raw pixels, as in the navigation screens: 1920
		// px gives 153.6 px.
		lightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.8f * 0.1f);
		lightView.setTextColor(PrefsStore.loadSettings(activityContext).colorText);
		lightView.setBackgroundColor(Color.TRANSPARENT);
		lightView.setTag(activityContext.getString(ResourceIds.StringRes.TOGGLE_LIGHT));
		lightView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);
		// Right gravity pushes the light control's text against the save-text button beside it.
		lightView.setGravity(Gravity.RIGHT);

		final ToggleView saveAltView = new ToggleView(activityContext);
		saveAltView.setChecked(false);
		lProperties = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
		saveAltView.setLayoutParams(lProperties);
		saveAltView.setId(ResourceIds2.SAVE_TEXT_ID);
		saveAltView.setImageResource(ResourceIds.DrawableRes.save_text2);
		saveAltView.setTint(PrefsStore.loadSettings(activityContext).colorStroke, Color.TRANSPARENT);
		// Starts INVISIBLE but keeps its 0.1 share of the top row, so the light control does not
		// move when it is shown.
		saveAltView.setVisibility(View.INVISIBLE);

		LinearLayout secondLayout = new LinearLayout(activityContext);
		secondLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.9f - tempLayoutWeight - 0.1f));

		LinearLayout controlsLayout2 = new LinearLayout(activityContext);
		controlsLayout2.setOrientation(LinearLayout.HORIZONTAL);
		lProperties = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
		controlsLayout2.setLayoutParams(lProperties);
		controlsLayout2.setTag(decodeLookup(lookupBytes[12], lookupBytes[5], lookupBytes[5]));
		controlsLayout2.setId(ResourceIds2.TOOLBAR_LAYOUT_ID);
		// Left-to-right order is back, light, save-text.
		controlsLayout2.addView(backView);
		controlsLayout2.addView(lightView);
		controlsLayout2.addView(saveAltView);

		LinearLayout dividerLayout = new LinearLayout(activityContext);
		dividerLayout.setOrientation(LinearLayout.HORIZONTAL);
		dividerLayout.setId(ResourceIds2.DIVIDER_ID);
		// Weight 0.001 makes a hairline: with the other rows at 0.1, 0.7 and 0.2 the sum is 1.001,
		// so a 2002 px tall layout gives 200, 2, 1400 and 400 px.
		dividerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.001f));
		// Accent color so the divider stands out against the fill color of the rows around it.
		dividerLayout.setBackgroundColor(PrefsStore.loadSettings(context).colorAccent);

		LinearLayout rowLayout = new LinearLayout(activityContext);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		rowLayout.setGravity(Gravity.CENTER);
		// Top-to-bottom order: toolbar, divider, text area, playback controls.
		rowLayout.addView(controlsLayout2);
		rowLayout.addView(dividerLayout);
		rowLayout.addView(audioLayout);
		rowLayout.addView(controlsLayout);
		rowLayout.setId(ResourceIds2.WRAPPER_LAYOUT_ID);

		imageMapLayout.addView(rowLayout);

		rootLayout.addView(imageMapLayout);

		rootLayout.setId(ResourceIds2.ROOT_LAYOUT_ID);

		return rootLayout;

	}

	/**
	 * Builds the touch controller: an OverlayListener colored with the settings stroke (text) and
	 * fill (background) colors, and a TouchHandler attached to the Activity that receives the
	 * caller's callback and that overlay listener.
	 */
	public static TouchHandler createReaderController(final Activity context, TouchCallbacks callback)
	{
		OverlayListener highlightProcessor = new OverlayListener();
		highlightProcessor.setTextColor(PrefsStore.loadSettings(context).colorStroke);
		highlightProcessor.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);
		TouchHandler readerController = new TouchHandler();
		// attach runs before the listeners are set; keep this order when adding more setup calls.
		readerController.attach(context);
		readerController.setTouchListener(callback);
		readerController.setOverlayListener(highlightProcessor);
		return readerController;
	}

	/**
	 * Builds the disabled, multi-line EditText that shows read text, styled from the settings:
	 * text size, margin, text, fill and highlight colors.
	 */
	public static EditText createReadingText(Activity context) {
		
		// textSize from the settings is a multiplier on ResourceIds2.TEXT_SIZE_FACTOR.
		double sizeMultiplier = PrefsStore.loadSettings(context).textSize;
		int margin = PrefsStore.loadSettings(context).margin;
		
		EditText mEdit = new EditText(context);
		mEdit.setId(ResourceIds2.READING_TEXT_ID);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The settings margin is applied on all four sides through the layout params, in raw
		// pixels.
		lParams.setMargins(margin, margin, margin, margin);
		mEdit.setLayoutParams(lParams);
		mEdit.setTag(context.getString(ResourceIds.StringRes.READING_LAYOUT_READING_CONTROLS_EDITVIEW));
		mEdit.setPadding(0, 0, 0, 0);
		// Raw pixel size truncated by the int cast: for a factor of 40 and a multiplier of 1.57,
		// 62.8 becomes 62 px.
		mEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(ResourceIds2.TEXT_SIZE_FACTOR * sizeMultiplier));
		mEdit.setTextColor(PrefsStore.loadSettings(context).colorText);
		mEdit.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);
		mEdit.setGravity(Gravity.TOP);
		// The highlight color uses the settings stroke color, matching the button tints.
		mEdit.setHighlightColor(PrefsStore.loadSettings(context).colorStroke);
		// Disabled, so the text is shown but the user cannot edit it.
		mEdit.setEnabled(false);
		// Plain text input with suggestions off and multi-line on, so lines break rather than
		// staying on one line.
		mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		// Turning off horizontal scrolling makes long lines wrap to the view's width.
		mEdit.setHorizontallyScrolling(false);
		// Caps the view's height at 100 lines of text.
		mEdit.setMaxLines(100);

		return mEdit;

	}

	/**
	 * Gives a ReadingView the same id, tag and styling as createReadingText, so code that looks up
	 * READING_TEXT_ID finds whichever of the two was placed in the layout.
	 */
	public static ReadingView createReadingView(Activity context) {

		double sizeMultiplier = PrefsStore.loadSettings(context).textSize;
		int margin = PrefsStore.loadSettings(context).margin;

		ReadingView mEdit = new ReadingView(context);
		mEdit.setId(ResourceIds2.READING_TEXT_ID);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lParams.setMargins(margin, margin, margin, margin);
		mEdit.setLayoutParams(lParams);
		mEdit.setTag(context.getString(ResourceIds.StringRes.READING_LAYOUT_READING_CONTROLS_EDITVIEW));
		mEdit.setPadding(0, 0, 0, 0);
		// Same truncated raw-pixel size as createReadingText: the factor times the settings
		// multiplier, cast to int.
		mEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(ResourceIds2.TEXT_SIZE_FACTOR * sizeMultiplier));
		mEdit.setTextColor(PrefsStore.loadSettings(context).colorText);
		mEdit.setBackgroundColor(PrefsStore.loadSettings(context).colorFill);
		mEdit.setGravity(Gravity.TOP);
		mEdit.setHighlightColor(PrefsStore.loadSettings(context).colorStroke);
		mEdit.setEnabled(false);
		mEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		mEdit.setHorizontallyScrolling(false);
		mEdit.setMaxLines(100);

		return mEdit;

	}

	// Decodes an obfuscated string from the bytes of lookupBytes.
	private static String decodeLookup(int key1, int key2, int key3) {
		// Builds a string of length 19 - 14 * key1, reading table bytes starting just after index
		// 21 - 18 * key2. key1 must be 0 or 1 for a positive length; larger values throw
		// NegativeArraySizeException. The reads must stay within the table, or
		// ArrayIndexOutOfBoundsException is thrown.
		int index = -1, position = 21 - (key2 * 18);
		final byte[] byteArray = lookupBytes;
		int checkPos2 = key3;
		int result;
		// key1 = 0 gives 19 bytes, key1 = 1 gives 5.
		byte[] allocatedArray = new byte[19 - (key1 * 14)];
		int checkPos = allocatedArray.length - 1;

		if (byteArray != null) {
			// The first output byte is 40 * key3 + 37, narrowed to a byte when stored.
			result = (checkPos2 * 40) + 37;
		} else
			result = ((checkPos2 * 40) + 37) + checkPos - 2;

		// Each pass advances index and position together, stores the current value, and stops
		// right after storing the last slot, so only length - 1 table bytes are read.
		while (true) {
			index += 1;
			position += 1;
			allocatedArray[index] = (byte) result;
			if (index == checkPos)
				break;
			// Running sum: the next byte is the last value plus the next table byte minus 2. If
			// the last value is 100 and the table byte is 5, the next output is 103; values past
			// 127 wrap when narrowed.
			result = (result + (byteArray[position])) - 2;
		}

		// The String(byte[], int) constructor with hibyte 0 turns each byte into the char of its
		// unsigned value, 0 to 255, with no charset decoding.
		return new String(allocatedArray, 0);
	}
}
