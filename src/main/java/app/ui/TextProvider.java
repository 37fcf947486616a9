package app.ui;

import android.app.Activity;
import android.widget.TextView;

/**
 * The text the screen shows for the current picture: the reading text view's, or empty when the
 * screen has none.
 */
public class TextProvider {
    public static String getText(Activity activity) {
        TextView text = activity.findViewById(ResourceIds2.READING_TEXT_ID);
        return text == null ? "" : text.getText().toString();
    }
}
