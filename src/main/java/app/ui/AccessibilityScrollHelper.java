/*
 * Forwards max scroll offsets to an AccessibilityRecord that is passed as Object, so a scroll
 * event can state how far it can move; a cast to the wrong type throws ClassCastException.
 */
package app.ui;

import android.view.accessibility.AccessibilityRecord;

class AccessibilityScrollHelper {
	public static int getMaxScrollX(Object obj) {
		return ((AccessibilityRecord) obj).getMaxScrollX();
	}

	public static int getMaxScrollY(Object obj) {
		return ((AccessibilityRecord) obj).getMaxScrollY();
	}

	public static void setMaxScrollX(Object obj, int i) {
		((AccessibilityRecord) obj).setMaxScrollX(i);
	}

	public static void setMaxScrollY(Object obj, int i) {
		((AccessibilityRecord) obj).setMaxScrollY(i);
	}
}
