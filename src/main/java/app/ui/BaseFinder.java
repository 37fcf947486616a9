package app.ui;

import android.view.View;

/**
 * Finds views in a container that may not have its view yet.
 */
abstract class BaseFinder {
    public abstract View findViewById(int id);

    public abstract boolean hasView();
}
