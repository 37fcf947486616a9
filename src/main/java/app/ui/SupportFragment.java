package app.ui;

import android.view.View;

/**
 * A fragment's view as FragmentViewFinder looks views up in it; null until the view is made.
 */
class SupportFragment {
    View mView;
}
