package app.ui;

import android.content.SharedPreferences;

/**
 * EditorCompat's asynchronous save.
 */
final class SharedPrefsCompat {
    private SharedPrefsCompat() {
    }

    static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
