package app.ui;

import android.view.ViewGroup;

/**
 * CompatHelper's transition group and nested scroll calls, which came with API 21.
 */
final class CompatHelperApi21 {
    private CompatHelperApi21() {
    }

    static void setPersistentFocus(ViewGroup group, boolean isTransitionGroup) {
        group.setTransitionGroup(isTransitionGroup);
    }

    static boolean isPersistentFocus(ViewGroup group) {
        return group.isTransitionGroup();
    }

    static int getChildIndex(ViewGroup group) {
        return group.getNestedScrollAxes();
    }
}
