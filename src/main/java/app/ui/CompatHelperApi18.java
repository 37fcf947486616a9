package app.ui;

import android.view.ViewGroup;

/**
 * CompatHelper's layout mode calls, which came with API 18.
 */
final class CompatHelperApi18 {
    private CompatHelperApi18() {
    }

    static int getGroupFlags(ViewGroup group) {
        return group.getLayoutMode();
    }

    static void setGroupFlags(ViewGroup group, int mode) {
        group.setLayoutMode(mode);
    }
}
