/*
 * Static forwarders that let callers hold accessibility records as plain Object while every call
 * casts to AccessibilityRecord and passes straight to the platform method of the same name. Each
 * method has the same contract: an argument that is not an AccessibilityRecord raises
 * ClassCastException, and null raises NullPointerException on the forwarded call. A record comes
 * from obtain or obtainCopy, is read and written through the getters and setters, and is handed
 * back through recycle when done.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import java.util.List;

/**
 * Has no state; every member is static and keeps nothing between calls.
 */
class AccessibilityRecordCompat {
	/**
	 * Takes a record from the platform's reuse pool and returns it as Object, so callers need not
	 * name AccessibilityRecord.
	 */
	public static Object obtain() {
		return AccessibilityRecord.obtain();
	}

	/**
	 * Gets a fresh record from the pool and fills it with the field values of the given record;
	 * later changes to one do not touch the other.
	 */
	public static Object obtainCopy(Object record) {
		return AccessibilityRecord.obtain(((AccessibilityRecord) record));
	}

	public static int getAddedCount(Object obj) {
		return ((AccessibilityRecord) obj).getAddedCount();
	}

	public static CharSequence getBeforeText(Object obj) {
		return ((AccessibilityRecord) obj).getBeforeText();
	}

	public static CharSequence getClassName(Object obj) {
		return ((AccessibilityRecord) obj).getClassName();
	}

	public static CharSequence getContentDescription(Object obj) {
		return ((AccessibilityRecord) obj).getContentDescription();
	}

	public static int getCurrentItemIndex(Object obj) {
		return ((AccessibilityRecord) obj).getCurrentItemIndex();
	}

	public static int getFromIndex(Object obj) {
		return ((AccessibilityRecord) obj).getFromIndex();
	}

	public static int getItemCount(Object obj) {
		return ((AccessibilityRecord) obj).getItemCount();
	}

	public static Parcelable getParcelableData(Object obj) {
		return ((AccessibilityRecord) obj).getParcelableData();
	}

	public static int getRemovedCount(Object obj) {
		return ((AccessibilityRecord) obj).getRemovedCount();
	}

	public static int getScrollX(Object obj) {
		return ((AccessibilityRecord) obj).getScrollX();
	}

	public static int getScrollY(Object obj) {
		return ((AccessibilityRecord) obj).getScrollY();
	}

	/**
	 * Returns the platform's node for the source view as Object, or null when no source is set.
	 */
	public static Object getSource(Object obj) {
		return ((AccessibilityRecord) obj).getSource();
	}

	/**
	 * Returns the record's text list, in which the index gives each entry's priority; appending to
	 * it changes what the record carries.
	 */
	public static List<CharSequence> getText(Object obj) {
		return ((AccessibilityRecord) obj).getText();
	}

	public static int getToIndex(Object obj) {
		return ((AccessibilityRecord) obj).getToIndex();
	}

	public static int getWindowId(Object obj) {
		return ((AccessibilityRecord) obj).getWindowId();
	}

	public static boolean isChecked(Object obj) {
		return ((AccessibilityRecord) obj).isChecked();
	}

	public static boolean isEnabled(Object obj) {
		return ((AccessibilityRecord) obj).isEnabled();
	}

	public static boolean isFullScreen(Object obj) {
		return ((AccessibilityRecord) obj).isFullScreen();
	}

	public static boolean isPassword(Object obj) {
		return ((AccessibilityRecord) obj).isPassword();
	}

	public static boolean isScrollable(Object obj) {
		return ((AccessibilityRecord) obj).isScrollable();
	}

	/**
	 * Returns the record to the pool; the object must not be used after this call, so any Object
	 * reference to it is stale from here on.
	 */
	public static void recycle(Object obj) {
		((AccessibilityRecord) obj).recycle();
	}

	/**
	 * Pairs with setRemovedCount and setBeforeText to describe a text change: how many characters
	 * were added and removed, and the text as it was.
	 */
	public static void setAddedCount(Object obj, int i) {
		((AccessibilityRecord) obj).setAddedCount(i);
	}

	public static void setBeforeText(Object obj, CharSequence text) {
		((AccessibilityRecord) obj).setBeforeText(text);
	}

	public static void setChecked(Object obj, boolean b) {
		((AccessibilityRecord) obj).setChecked(b);
	}

	public static void setClassName(Object obj, CharSequence text) {
		((AccessibilityRecord) obj).setClassName(text);
	}

	public static void setContentDescription(Object obj, CharSequence text) {
		((AccessibilityRecord) obj).setContentDescription(text);
	}

	public static void setCurrentItemIndex(Object obj, int i) {
		((AccessibilityRecord) obj).setCurrentItemIndex(i);
	}

	public static void setEnabled(Object obj, boolean b) {
		((AccessibilityRecord) obj).setEnabled(b);
	}

	/**
	 * From and to indices, together with itemCount, describe which items of a list or text are
	 * visible or changed.
	 */
	public static void setFromIndex(Object obj, int i) {
		((AccessibilityRecord) obj).setFromIndex(i);
	}

	public static void setFullScreen(Object obj, boolean b) {
		((AccessibilityRecord) obj).setFullScreen(b);
	}

	public static void setItemCount(Object obj, int i) {
		((AccessibilityRecord) obj).setItemCount(i);
	}

	public static void setParcelableData(Object obj, Parcelable parcelable) {
		((AccessibilityRecord) obj).setParcelableData(parcelable);
	}

	public static void setPassword(Object obj, boolean b) {
		((AccessibilityRecord) obj).setPassword(b);
	}

	public static void setRemovedCount(Object obj, int i) {
		((AccessibilityRecord) obj).setRemovedCount(i);
	}

	public static void setScrollX(Object obj, int i) {
		((AccessibilityRecord) obj).setScrollX(i);
	}

	public static void setScrollY(Object obj, int i) {
		((AccessibilityRecord) obj).setScrollY(i);
	}

	public static void setScrollable(Object obj, boolean b) {
		((AccessibilityRecord) obj).setScrollable(b);
	}

	/**
	 * Records the view as the source; getSource later returns its node.
	 */
	public static void setSource(Object obj, View view) {
		((AccessibilityRecord) obj).setSource(view);
	}

	public static void setToIndex(Object obj, int i) {
		((AccessibilityRecord) obj).setToIndex(i);
	}
}
