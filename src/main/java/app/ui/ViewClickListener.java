package app.ui;

import android.view.View;

/**
 * Click callback that receives the view that was clicked.
 */
public interface ViewClickListener {
    public void onClick(View clickedView);
}
