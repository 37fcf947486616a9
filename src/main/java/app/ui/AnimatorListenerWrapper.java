package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hands a view property animator's events to an AnimatorListener together with the view.
 */
class AnimatorListenerWrapper extends AnimatorListenerAdapter {
    final AnimatorListener listener;
    final View view;

    AnimatorListenerWrapper(AnimatorListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel(view);
    }
}
