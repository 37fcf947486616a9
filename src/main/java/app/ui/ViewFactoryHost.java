package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Makes the views a layout inflater asks for; null leaves a view to the inflater.
 */
interface ViewFactoryHost {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
