/*
 * Forwards accessibility live region and layout or attachment state queries to the given View.
 */
package app.ui;

import android.view.View;

class ViewStateHelper {
	/**
	 * @return one of {@link View#ACCESSIBILITY_LIVE_REGION_NONE},
	 *         {@link View#ACCESSIBILITY_LIVE_REGION_POLITE}, {@link
	 *         View#ACCESSIBILITY_LIVE_REGION_ASSERTIVE}
	 */
	public static int getAccessibilityLiveRegion(View view) {
		return view.getAccessibilityLiveRegion();
	}

	public static void setAccessibilityLiveRegion(View view,
			int accessibilityLiveRegion) {
		view.setAccessibilityLiveRegion(accessibilityLiveRegion);
	}

	/**
	 * True once the view has gone through at least one layout since it was last attached, so its
	 * size and position are known.
	 */
	public static boolean isLaidOut(View view) {
		return view.isLaidOut();
	}

	public static boolean isAttachedToWindow(View view) {
		return view.isAttachedToWindow();
	}

}
