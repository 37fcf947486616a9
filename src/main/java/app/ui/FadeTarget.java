package app.ui;

import android.widget.ImageView;

/**
 * The image a FadeAnimation fades, with alpha from 0 to 255.
 */
class FadeTarget {
    final ImageView view;

    FadeTarget(ImageView view) {
        this.view = view;
    }
}
