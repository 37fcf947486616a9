package app.ui;

import android.view.MotionEvent;

class GestureScrollListener extends GestureHandler.GestureListener {
    final ZoomableScrollView owner;

    GestureScrollListener(final ZoomableScrollView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScroll(
            MotionEvent e1,
            MotionEvent e2,
            float distanceX,
            float distanceY) {

        // e1 is the gesture's down event, so direction is measured from the start, not from the
        // last step.
        float currentYPosition = e1.getY();
        float lastYPosition = e2.getY();

        if (currentYPosition < lastYPosition) {
            ScrollState.upward = false;
        } else {
            // A fixed step regardless of distanceY. A positive dy moves the content up to show
            // lower text.
            int dy = 15;
            owner.scrollBy(0, dy);
            ScrollState.upward = true;
        }

        // Returning false leaves the event unconsumed.
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }
}
