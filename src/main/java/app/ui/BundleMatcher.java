package app.ui;

import android.os.Bundle;

import java.util.Objects;

/**
 * Tells whether two subscription option bundles are the same: both empty, or the same keys with
 * equal values.
 */
final class BundleMatcher {
    private BundleMatcher() {
    }

    static boolean matches(Bundle options1, Bundle options2) {
        if (options1 == null || options1.isEmpty()) {
            return options2 == null || options2.isEmpty();
        }
        if (options2 == null || !options1.keySet().equals(options2.keySet())) {
            return false;
        }
        for (String key : options1.keySet()) {
            if (!Objects.equals(options1.get(key), options2.get(key))) {
                return false;
            }
        }
        return true;
    }
}
