package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * AccessibleLayout2's side of its touch controller, as TouchListenerImpl is AccessibleLayout's:
 * a view newly under the finger gives the vibration cue and is spoken, and a confirmed view is
 * reported to the selection listener, then the finished listener, with the selection sound.
 */
class DispatcherListener implements TouchCallbacks {
    final AccessibleLayout2 layout;

    DispatcherListener(AccessibleLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void onDown(Object item) {
        if (item instanceof View) {
            layout.onLongPressStart();
            layout.onSelectionChange(((View) item).getId());
            layout.speakView((View) item);
        }
    }

    @Override
    public void onMove(Object item) {
        if (item instanceof View) {
            layout.onSelectionEnd(((View) item).getId());
            if (layout.selectionListener != null) {
                layout.selectionListener.onItemChanged(item, ((View) item).getId());
            }
            if (layout.finishedListener != null) {
                layout.finishedListener.onClick((View) item);
            }
            layout.feedback.playSelected();
        }
    }

    @Override
    public void onUp(Object item) {
    }

    @Override
    public void onLongPress(Object item) {
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }
}
