package app.ui;

import android.view.View;

/**
 * Told of a view animation's start, end and cancellation, with the animated view.
 */
public interface AnimatorListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
