package app.ui;

import android.app.Activity;
import android.net.Uri;

/**
 * ActivityCompatHelper's referrer call, which came with API 22.
 */
final class ReferrerCompat {
    private ReferrerCompat() {
    }

    static Uri getReferrer(Activity activity) {
        return activity.getReferrer();
    }
}
