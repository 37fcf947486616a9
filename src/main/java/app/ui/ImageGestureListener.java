package app.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Animation;

/**
 * Handles touch and gesture-based input for {@link ZoomImageView2}.
 * <p>
 * It is used to pan and zoom the image inside the parent
 * {@link ZoomImageView2} view by manipulating the view's image matrix.
 * </p>
 * <p>
 * The listener:
 * </p>
 * <ul>
 * <li>Translates the image in response to scroll gestures while clamping its
 * position to the view bounds.</li>
 * <li>Scales the image in response to pinch/zoom gestures.</li>
 * <li>Forwards single tap and long press gestures to the view's listener.</li>
 * </ul>
 */
class ImageGestureListener extends GestureHandler.GestureListener {

	/** The view whose image this listener manipulates. */
	final ZoomImageView2 view;

	/**
	 * Create a gesture listener for the supplied view.
	 *
	 * @param view
	 *            {@link ZoomImageView2} instance that will be controlled
	 */
	ImageGestureListener(ZoomImageView2 view) {
		this.view = view;
	}

	/**
	 * Notifies the registered listener about single tap confirmations and
	 * triggers click handling.
	 *
	 * @param e
	 *            {@link MotionEvent} describing the tap
	 * @return the result of {@code performClick()}
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (view.controlsListener != null) {
			view.controlsListener.onSingleTap(e);
		}
		// The listener is notified before the view's own click handling.
		return view.performClick();
	}

	/**
	 * Forwards long press gestures to the listener and triggers
	 * {@code performLongClick()}.
	 *
	 * @param e
	 *            {@link MotionEvent} describing the long press
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		if (view.controlsListener != null) {
			view.controlsListener.onLongPress(e);
		}
		view.performLongClick();
	}

	/**
	 * Consumes double-tap gestures; zooming is handled solely via the scale
	 * detector.
	 *
	 * @param e
	 *            {@link MotionEvent} describing the tap
	 * @return {@code true} to consume the gesture
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Don't want double-tap to cause a zoom event.
		return true;
	}

	/**
	 * Translates the image in response to scroll events while clamping movement
	 * within the bounds of the view.
	 *
	 * @param e1
	 *            first {@link MotionEvent} that began the gesture
	 * @param e2
	 *            second {@link MotionEvent} (current position)
	 * @param distanceX
	 *            scroll distance along the x-axis
	 * @param distanceY
	 *            scroll distance along the y-axis
	 * @return {@code true} if the scroll was handled; {@code false} if the
	 *         view is currently animating
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// While animating, the scroll is reported unhandled and the matrix is left to the running
		// animation.
		if (view.animating) {
			return false;
		}
		// Refreshes scale and offsets from the matrix, since earlier gestures or animations may
		// have changed it.
		view.readMatrixValues();

		final float scaledWidth = view.imageWidth * view.scale;
		final float scaledHeight = view.imageHeight * view.scale;

		// GestureDetector reports distance as previous minus current position, so it is negated to
		// move the image with the finger before alignment against the view edges.
		float translateX = ZoomImageView2.computeAlignedOffset(
				view.getMeasuredWidth(), scaledWidth, view.offsetX, -distanceX);
		float translateY = ZoomImageView2.computeAlignedOffset(
				view.getMeasuredHeight(), scaledHeight, view.offsetY,
				-distanceY);

		view.matrix.postTranslate(translateX, translateY);
		view.clearAnimation();

		view.postInvalidateOnAnimation();
		return true;
	}

	/**
	 * Called when a fling gesture occurs. Fling events are reported as
	 * handled without further action.
	 *
	 * @param e1
	 *            first {@link MotionEvent} that initiated the fling
	 * @param e2
	 *            {@link MotionEvent} describing the fling
	 * @param velocityX
	 *            x-axis velocity in pixels per second
	 * @param velocityY
	 *            y-axis velocity in pixels per second
	 * @return {@code true} to mark the event as handled
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are consumed with no momentum scrolling.
		return true;
	}

	/**
	 * Notifies the detector that a scale gesture has started. Resets cached
	 * focus coordinates and instructs the system to accept the gesture.
	 *
	 * @param detector
	 *            {@link ScaleGestureDetector} delivering the begin event
	 * @return {@code true} to continue receiving updates
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Cleared so the first onScale of a new pinch does not pan by the jump from where the
		// previous pinch ended.
		view.lastFocusX = null;
		view.lastFocusY = null;
		return true;
	}

	/**
	 * Applies the incremental scale factor reported by the
	 * {@link ScaleGestureDetector} to the image matrix while maintaining focus
	 * position against view boundaries.
	 *
	 * @param detector
	 *            {@link ScaleGestureDetector} providing scale and focus
	 *            information
	 * @return {@code true} if the scale was applied
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.readMatrixValues();

		final float scaledWidth = view.imageWidth * view.scale;
		final float scaledHeight = view.imageHeight * view.scale;
		// The focus is adjusted against the scaled image and view size before it serves as both
		// the pan reference and the scale pivot.
		float focusX = ZoomImageView2.computeEdgeOffset(view.getMeasuredWidth(),
				scaledWidth, view.offsetX, detector.getFocusX());
		float focusY = ZoomImageView2.computeEdgeOffset(
				view.getMeasuredHeight(), scaledHeight, view.offsetY,
				detector.getFocusY());

		// Pans by how far the focus moved since the last event; skipped on the first event of a
		// pinch.
		if (view.lastFocusX != null && view.lastFocusY != null) {
			float translateX = ZoomImageView2.computeScrollDelta(
					view.getMeasuredWidth(), scaledWidth, view.offsetX,
					focusX - view.lastFocusX);
			float translateY = ZoomImageView2.computeScrollDelta(
					view.getMeasuredHeight(), scaledHeight, view.offsetY,
					focusY - view.lastFocusY);
			if (translateX != 0.0f || translateY != 0.f) {
				view.matrix.postTranslate(translateX, translateY);
			}
		}

		Log.e(ZoomImageView2.LOG_TAG,
				"Scale Factor: " + String.valueOf(detector.getScaleFactor()));
		// The step depends on fit scale, max scale and the current scale, not only on the
		// detector's raw factor.
		float scaleFactor = ZoomImageView2.computeZoomFactor(view.getFitScale(),
				view.maxScale, view.scale, detector.getScaleFactor());

		// Scaling about the focus keeps the point under the fingers in place; the pan posted above
		// is applied first.
		view.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		// Saved after scaling as the reference for the next event's pan.
		view.lastFocusX = focusX;
		view.lastFocusY = focusY;
		view.clearAnimation();

		view.postInvalidateOnAnimation();
		return true;
	}

	/**
	 * Finalizes the scaling gesture by animating the image back within bounds
	 * if necessary.
	 *
	 * @param detector
	 *            {@link ScaleGestureDetector} delivering the end event
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		view.readMatrixValues();

		final float scaledWidth = view.imageWidth * view.scale;
		final float scaledHeight = view.imageHeight * view.scale;
		// A zero movement yields how far the image sits from its aligned position.
		float deltaX = ZoomImageView2.computeAlignedOffset(
				view.getMeasuredWidth(), scaledWidth, view.offsetX, 0);
		float deltaY = ZoomImageView2.computeAlignedOffset(

				view.getMeasuredHeight(), scaledHeight, view.offsetY, 0);
		// Under one pixel on both axes the image is left as it is, with no animation.
		if (Math.abs(deltaX) < 1 && Math.abs(deltaY) < 1)
			return;

		final float targetTranslateX = view.offsetX + deltaX;
		final float targetTranslateY = view.offsetY + deltaY;

		view.clearAnimation();
		Animation zoomAnim = view.new ZoomAnimation(view.scale, targetTranslateX,
				targetTranslateY);
		// The correction runs over 200 ms.
		zoomAnim.setDuration(200);
		view.startAnimation(zoomAnim);
		// Set after starting the animation; onScroll ignores input while it stays true.
		view.animating = true;
	}

}
