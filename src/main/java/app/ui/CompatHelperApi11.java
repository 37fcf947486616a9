package app.ui;

import android.view.ViewGroup;

/**
 * CompatHelper's call that came with API 11.
 */
final class CompatHelperApi11 {
    private CompatHelperApi11() {
    }

    static void setSplitMotion(ViewGroup group, boolean split) {
        group.setMotionEventSplittingEnabled(split);
    }
}
