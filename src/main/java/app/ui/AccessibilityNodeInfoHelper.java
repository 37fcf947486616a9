/*
 * Static wrappers that take and return nodes typed as Object, so callers can hold nodes without
 * naming the framework type. Each method casts its coreInfo argument to AccessibilityNodeInfo and
 * forwards exactly one call. Passing any other type throws ClassCastException, and passing null
 * throws NullPointerException. Nodes come from the obtain methods or from getChild2, getParent2
 * and findByText. They are read or filled through the getters and setters, then handed back with
 * recycle2, and must not be used after that.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

class AccessibilityNodeInfoHelper {
    /**
     * Returns an empty node from the framework's pool; it should go back through recycle2 when no
     * longer needed.
     */
    public static Object obtainNodeInfo() {
        return AccessibilityNodeInfo.obtain();
    }

    public static Object obtainNodeInfoFromView(View view) {
        return AccessibilityNodeInfo.obtain(view);
    }

    /**
     * Returns a new pooled node holding a copy of the given node's fields, so the copy is recycled
     * separately from the original.
     */
    public static Object copyNodeInfo(Object info) {
        return AccessibilityNodeInfo.obtain((AccessibilityNodeInfo) info);
    }

    /**
     * Adds action to the node's action bitmask, which getActions2 reads back; adding the same
     * action twice leaves the mask unchanged.
     */
    public static void addAction2(Object coreInfo, int action) {
        ((AccessibilityNodeInfo)coreInfo).addAction(action);
    }

    public static void addChild2(Object coreInfo, View child) {
        ((AccessibilityNodeInfo)coreInfo).addChild(child);
    }

    /**
     * The raw cast exposes the framework's list as Objects; each element is an
     * AccessibilityNodeInfo ready for the other helpers, and the caller is responsible for
     * recycling it.
     */
    public static List<Object> findByText(Object info, String text) {
        return (List)((AccessibilityNodeInfo)info).findAccessibilityNodeInfosByText(text);
    }

    public static int getActions2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getActions();
    }

    /**
     * Writes into the caller's Rect instead of returning one, so outBounds must be non-null and
     * its old contents are overwritten.
     */
    public static void getBoundsInParent2(Object coreInfo, Rect outBounds) {
        ((AccessibilityNodeInfo)coreInfo).getBoundsInParent(outBounds);
    }

    public static void getBoundsInScreen2(Object coreInfo, Rect outBounds) {
        ((AccessibilityNodeInfo)coreInfo).getBoundsInScreen(outBounds);
    }

    /**
     * index runs from 0 to getChildCount2 minus 1; the result can be null, and a non-null result
     * is a new node for the caller to recycle.
     */
    public static Object getChild2(Object coreInfo, int index) {
        return ((AccessibilityNodeInfo)coreInfo).getChild(index);
    }

    public static int getChildCount2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getChildCount();
    }

    public static CharSequence getClassName2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getClassName();
    }

    public static CharSequence getContentDescription2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getContentDescription();
    }

    public static CharSequence getPackageName2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getPackageName();
    }

    public static Object getParent2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getParent();
    }

    public static CharSequence getText2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getText();
    }

    public static int getWindowId2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).getWindowId();
    }

    public static boolean isCheckable2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isCheckable();
    }

    public static boolean isChecked2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isChecked();
    }

    public static boolean isClickable2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isClickable();
    }

    public static boolean isEnabled2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isEnabled();
    }

    public static boolean isFocusable2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isFocusable();
    }

    public static boolean isFocused2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isFocused();
    }

    public static boolean isLongClickable2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isLongClickable();
    }

    public static boolean isPassword2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isPassword();
    }

    public static boolean isScrollable2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isScrollable();
    }

    public static boolean isSelected2(Object coreInfo) {
        return ((AccessibilityNodeInfo)coreInfo).isSelected();
    }

    /**
     * Returns whether the action was carried out; action is one of the ACTION_ constants, the same
     * values held in the getActions2 bitmask.
     */
    public static boolean performAction2(Object coreInfo, int action) {
        return ((AccessibilityNodeInfo)coreInfo).performAction(action);
    }

    /**
     * The setters copy their value into the node; the framework rejects them with
     * IllegalStateException once the node has been sealed for delivery to an accessibility
     * service.
     */
    public static void setBoundsInParent2(Object coreInfo, Rect bounds) {
        ((AccessibilityNodeInfo)coreInfo).setBoundsInParent(bounds);
    }

    public static void setBoundsInScreen2(Object coreInfo, Rect bounds) {
        ((AccessibilityNodeInfo)coreInfo).setBoundsInScreen(bounds);
    }

    public static void setCheckable2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setCheckable(value);
    }

    public static void setChecked2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setChecked(value);
    }

    public static void setClassName2(Object coreInfo, CharSequence className) {
        ((AccessibilityNodeInfo)coreInfo).setClassName(className);
    }

    public static void setClickable2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setClickable(value);
    }

    public static void setContentDescription2(Object coreInfo, CharSequence description) {
        ((AccessibilityNodeInfo)coreInfo).setContentDescription(description);
    }

    public static void setEnabled2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setEnabled(value);
    }

    public static void setFocusable2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setFocusable(value);
    }

    public static void setFocused2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setFocused(value);
    }

    public static void setLongClickable2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setLongClickable(value);
    }

    public static void setPackageName2(Object coreInfo, CharSequence packageName) {
        ((AccessibilityNodeInfo)coreInfo).setPackageName(packageName);
    }

    /**
     * Links the node to a real parent view; a virtual parent goes through setParentWithId instead.
     */
    public static void setParent2(Object coreInfo, View parent) {
        ((AccessibilityNodeInfo)coreInfo).setParent(parent);
    }

    public static void setPassword2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setPassword(value);
    }

    public static void setScrollable2(Object coreInfo, boolean value) {
        ((AccessibilityNodeInfo)coreInfo).setScrollable(value);
    }

    public static void setSelected2(Object coreObject, boolean value) {
        ((AccessibilityNodeInfo)coreObject).setSelected(value);
    }

    public static void setSource2(Object coreObject, View source) {
        ((AccessibilityNodeInfo)coreObject).setSource(source);
    }

    public static void setText2(Object coreObject, CharSequence text) {
        ((AccessibilityNodeInfo)coreObject).setText(text);
    }

    /**
     * Returns the node to the framework pool, which may hand the same object out again from an
     * obtain call, so this reference must be dropped.
     */
    public static void recycle2(Object coreObject) {
        ((AccessibilityNodeInfo)coreObject).recycle();
    }
}
