/*
 * Applies a style resource's text appearance to the TextView by forwarding to its own
 * setTextAppearance.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import android.widget.TextView;

class TextAppearanceHelper {
    public static void setTextAppearance(@NonNull TextView textView,
            @StyleRes int textAppearanceResId) {
        textView.setTextAppearance(textAppearanceResId);
    }
}
