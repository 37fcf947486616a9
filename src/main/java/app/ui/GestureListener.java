/*
 * Turns gestures from GestureHandler into changes to a ZoomImageView's matrix. Single taps and
 * long presses go to controlsListener first and then to the view's click handling, while double
 * taps and flings are consumed with no effect. Scrolling pans the image, with the step limited by
 * computeCenteredDelta. A pinch scales around a clamped focus point and follows how that point
 * moves between events. When the pinch ends, any remaining offset of at least 1 px is animated
 * away in 200 ms, and the animating flag blocks panning meanwhile.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Animation;

/**
 * Gesture handler for a ZoomImageView: taps, scrolling and pinch zoom.
 */
class GestureListener extends GestureHandler.GestureListener {
  final ZoomImageView view;

  GestureListener(ZoomImageView view) {
    this.view = view;
  }

  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    if (view.controlsListener != null) {
      view.controlsListener.onSingleTap(e);
    }
    return view.performClick();
  }

  @Override public void onLongPress(MotionEvent e) {
    
    if (view.controlsListener != null) {
      view.controlsListener.onLongPress(e);
    }
    view.performLongClick();
  }

  @Override public boolean onDoubleTap(MotionEvent e) {
    return true;
  }

  @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
      float distanceY) {
    // While the ZoomAnimation set up in onScaleEnd is running, scrolls are ignored so panning
    // doesn't fight it.
    if (view.animating) {
      return false;
    }
    view.updateMatrixValues();

    // Displayed content size, the intrinsic size times the current scale; for example, 800 px at
    // scale 1.5 gives 1200 px.
    float vx = view.intrinsicWidth * view.scale;
    float vy = view.intrinsicHeight * view.scale;

    // GestureDetector reports distance as the previous position minus the current one, so it is
    // negated to get the finger's direction of travel.
    float x = ZoomImageView.computeCenteredDelta(view.getMeasuredWidth(), vx, view.translateX, -distanceX);
    float y = ZoomImageView.computeCenteredDelta(view.getMeasuredHeight(), vy, view.translateY, -distanceY);

    view.matrix.postTranslate(x, y);
    view.clearAnimation();
    view.postInvalidateOnAnimation();
    return true;
  }

  @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    return true;
  }

  @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
    // Clearing the last focus means the first onScale of a pinch only scales; following the focus
    // point starts with the second event.
    view.lastFocusX = null;
    view.lastFocusY = null;
    return true;
  }

  @Override public boolean onScale(ScaleGestureDetector detector) {
    view.updateMatrixValues();

    float vx = view.intrinsicWidth * view.scale;
    float vy = view.intrinsicHeight * view.scale;
    float focusX = ZoomImageView.clampDeltaToBounds(view.getMeasuredWidth(), vx, view.translateX, detector.getFocusX());
    float focusY = ZoomImageView.clampDeltaToBounds(view.getMeasuredHeight(), vy, view.translateY, detector.getFocusY());

    // Follow the movement of the focus point since the previous scale event
    if (view.lastFocusX != null && view.lastFocusY != null) {
      float distanceX =
          ZoomImageView.computeDeltaInBounds(view.getMeasuredWidth(), vx, view.translateX, focusX
              - view.lastFocusX);
      float distanceY =
          ZoomImageView.computeDeltaInBounds(view.getMeasuredHeight(), vy, view.translateY, focusY
              - view.lastFocusY);
      if (distanceX != 0 || distanceY != 0) {
        view.matrix.postTranslate(distanceX, distanceY);
      }
    }

    // The requested factor is passed through clampScaleFactor with the view's minimum and maximum
    // scale before it is applied around the focus point.
    float scale = ZoomImageView.clampScaleFactor(view.getMinScale(), view.maxScale, view.scale, detector.getScaleFactor());
    view.matrix.postScale(scale, scale, focusX, focusY);

    view.lastFocusX = focusX;
    view.lastFocusY = focusY;

    view.clearAnimation();
    view.postInvalidateOnAnimation();
    return true;
  }

  @Override public void onScaleEnd(ScaleGestureDetector detector) {
    view.updateMatrixValues();

    float vx = view.intrinsicWidth * view.scale;
    float vy = view.intrinsicHeight * view.scale;

    float x = ZoomImageView.computeCenteredDelta(view.getMeasuredWidth(), vx, view.translateX, 0);
    float y = ZoomImageView.computeCenteredDelta(view.getMeasuredHeight(), vy, view.translateY, 0);
    // Offsets under 1 px on both axes count as already in place, so no animation starts.
    if (Math.abs(x) < 1 && Math.abs(y) < 1) {
      // Nothing we need to do.
      return;
    }

    float scale = view.scale;
    float translateX = view.translateX + x;
    float translateY = view.translateY + y;

    view.clearAnimation();
    // The current scale is kept, so the animation only moves the translation to the corrected
    // position.
    Animation anim = view.new ZoomAnimation(scale, translateX, translateY);
    anim.setDuration(200);
    view.startAnimation(anim);
    view.animating = true;
  }
}
