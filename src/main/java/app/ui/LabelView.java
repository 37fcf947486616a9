package app.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * A text label: the touch layouts speak its text rather than its tag and never recolour it.
 */
public class LabelView extends TextView {
    public LabelView(Context context) {
        super(context);
    }
}
