/*
 * Forwards AccessibilityNodeInfo calls that address virtual descendants by a root view and virtual
 * id pair, pass action arguments, set movement granularities and search for focus, using the same
 * cast-from-Object convention as AccessibilityNodeInfoHelper.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helpers for AccessibilityNodeInfo calls with virtual view ids, action arguments and focus search.
 */
class AccessibilityNodeInfoHelperExtended {
    /**
     * virtualId names a descendant of root that has no View object of its own; the pair stands in
     * for a real child view.
     */
    public static void addChildWithId(Object coreObject, View root, int virtualId) {
        ((AccessibilityNodeInfo)coreObject).addChild(root, virtualId);
    }

    public static void setSourceWithId(Object coreObject, View root, int virtualId) {
        ((AccessibilityNodeInfo)coreObject).setSource(root, virtualId);
    }

    public static boolean isVisibleToUser2(Object coreObject) {
        return ((AccessibilityNodeInfo)coreObject).isVisibleToUser();
    }

    public static void setVisibleToUser2(Object coreObject, boolean value) {
        ((AccessibilityNodeInfo)coreObject).setVisibleToUser(value);
    }

    /**
     * arguments carries extra data for actions that need it, such as text selection positions;
     * null is allowed when the action takes none.
     */
    public static boolean performActionWithArgs(Object coreObject, int action, Bundle arguments) {
        return ((AccessibilityNodeInfo)coreObject).performAction(action, arguments);
    }

    /**
     * granularities is a bitmask of MOVEMENT_GRANULARITY_ constants, read back whole by
     * getMovementGranularities2.
     */
    public static void setMovementGranularities2(Object coreObject, int granularities) {
        ((AccessibilityNodeInfo)coreObject).setMovementGranularities(granularities);
    }

    public static int getMovementGranularities2(Object coreObject) {
        return ((AccessibilityNodeInfo)coreObject).getMovementGranularities();
    }

    public static Object obtainNodeInfoForVirtualView(View root, int virtualId) {
        return AccessibilityNodeInfo.obtain(root, virtualId);
    }

    /**
     * focusType picks input focus or accessibility focus; null comes back when no node in the
     * subtree holds that focus.
     */
    public static Object findFocus2(Object coreObject, int focusType) {
        return ((AccessibilityNodeInfo)coreObject).findFocus(focusType);
    }

    /**
     * direction is a View focus direction; the result is the next focusable node that way, or null
     * if none is found.
     */
    public static Object focusSearch2(Object coreObject, int direction) {
        return ((AccessibilityNodeInfo)coreObject).focusSearch(direction);
    }

    public static void setParentWithId(Object coreObject, View root, int virtualId) {
        ((AccessibilityNodeInfo)coreObject).setParent(root, virtualId);
    }

    public static boolean isAccessibilityFocused2(Object coreObject) {
        return ((AccessibilityNodeInfo)coreObject).isAccessibilityFocused();
    }

    public static void setAccessibilityFocused2(Object coreObject, boolean value) {
        ((AccessibilityNodeInfo)coreObject).setAccessibilityFocused(value);
    }
}
