package app.ui;

import android.app.Activity;

/**
 * ActivityCompatHelper's shared element transition calls, which came with API 21.
 */
final class SharedElementCompat {
    private SharedElementCompat() {
    }

    /** A shared element callback an activity can be given. */
    abstract static class Callback extends android.app.SharedElementCallback {
    }

    static void finishAfterTransition(Activity activity) {
        activity.finishAfterTransition();
    }

    static void setEnterCallback(Activity activity, Callback callback) {
        activity.setEnterSharedElementCallback(callback);
    }

    static void setExitCallback(Activity activity, Callback callback) {
        activity.setExitSharedElementCallback(callback);
    }

    static void postponeEnterTransition(Activity activity) {
        activity.postponeEnterTransition();
    }

    static void startPostponedEnterTransition(Activity activity) {
        activity.startPostponedEnterTransition();
    }
}
