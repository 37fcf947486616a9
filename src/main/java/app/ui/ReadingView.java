package app.ui;

import android.content.Context;
import android.widget.EditText;

/**
 * The text view of the reading screen, set up by ReaderLayoutFactory.createReadingView.
 */
public class ReadingView extends EditText {
    public ReadingView(Context context) {
        super(context);
    }
}
