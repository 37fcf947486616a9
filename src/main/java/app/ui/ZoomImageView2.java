package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.util.List;

/**
 * Keeps its own image matrix and accepts only ScaleType.MATRIX. The fields scale, offsetX and
 * offsetY are caches that hold current values only after readMatrixValues().
 */
@SuppressLint("NewApi")
public class ZoomImageView2 extends ImageView {

	private static final int MAX_SIZE = 300;
	static final String LOG_TAG = null;

	private static final int ANIMATION_DURATION = 200;
	private final GestureHandler gestureHandler;
	final Matrix matrix = new Matrix();
	private final float[] matrixValues = new float[9];
	int imageWidth;
	int imageHeight;
	float scale;
	float offsetX;
	float offsetY;
	Float lastFocusX;
	Float lastFocusY;
	float maxScale = 10f;
	/**
	 * Set when settleBounds() starts an animation and reset by clearAnimation(). While it is true,
	 * scrollImage() ignores input.
	 */
	boolean animating;
	private final FlingScroller scroller = new FlingScroller();
	private Drawable drawable;
	private int flags = 0;
	private Paint paint;
	private Rect rectToDraw;
	private List<Rect> rectsToDraw;

	ControlsListener controlsListener;

	private TextRegion rectangleProvider;

	public Rect getRectangle() {
		return rectangleProvider.getBounds();
	}

	public TextRegion getRectangleProvider() {
		return rectangleProvider;
	}

	void logWarning(String text) {
		Log.w(LOG_TAG, text);
		DebugLog.logMessage(text);
	}

	public ZoomImageView2(Context context) {
		this(context, null);
	}

	public ZoomImageView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZoomImageView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final ImageGestureListener listener = new ImageGestureListener(this);

		gestureHandler = new GestureHandler(context, listener);
		super.setScaleType(ScaleType.MATRIX);
	}

	public void setControlsListener(ControlsListener controlsListener) {
		this.controlsListener = controlsListener;
	}



	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int w;
		final int h;

		// The old size must be read before super.onMeasure() replaces it, so the image is refitted
		// only when the measured size actually changes.
		w = getMeasuredWidth();
		h = getMeasuredHeight();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (w != getMeasuredWidth() || h != getMeasuredHeight()) {
			centerAndScaleToFit();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The matrix is handed to ImageView on every draw, because the setImageMatrix() override
		// here only stores it.
		super.setImageMatrix(matrix);

		super.onDraw(canvas);

		// Only one overlay source is drawn. A TextRegion wins over a single Rect, which wins over
		// the list, and each is mapped from image coordinates through the matrix.
		if (rectangleProvider != null) {
			drawRectangle(canvas, mapRectToView(rectangleProvider.getBounds()));
		} else if (rectToDraw != null) {

			drawRectangle(canvas, mapRectToView(rectToDraw));
		} else if (rectsToDraw != null) {
			for (Rect rectToDraw : rectsToDraw) {
				drawRectangle(canvas, mapRectToView(rectToDraw));
			}
		}
	}

	/**
	 * Sets the rectangle to draw.
	 * 
	 * @param mRect
	 *            A TextRegion, that provides instance of the draw rectangle.
	 */
	public void setRectangleToDraw(TextRegion mRect) {
		this.rectangleProvider = mRect;
		invalidate();
	}

	public void setRectangleToDraw(Rect mRect) {
		this.rectToDraw = mRect;
		invalidate();
	}

	public void setRectanglesToDraw(List<Rect> mRectList) {
		this.rectsToDraw = mRectList;
		invalidate();
	}

	protected void drawRectangle(Canvas canvas, RectF rect) {
		paint = new Paint();
		// The stroke colour is reloaded from settings on every draw.
		int color = PrefsStore.loadSettings(getContext()).colorStroke;
		paint.setColor(color);
		paint.setStrokeWidth(10);
		paint.setStyle (Paint.Style.STROKE);

		canvas.drawRect(rect, paint);

	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		// A null matrix counts as identity. The view redraws only when the values differ.
		if (matrix == null)
			matrix = new Matrix();
		if (!this.matrix.equals(matrix)) {
			this.matrix.set(matrix);

			invalidate();
		}
	}

	@Override
	public Matrix getImageMatrix() {
		return matrix;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always consumes the event, so the view keeps receiving the rest of the gesture.
		gestureHandler.handleTouch(event);

		return true;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_SCROLL:

				// The raw wheel value becomes the zoom step, mapped to 1 + v/4. So v = -1 gives
				// 0.75, and v = 0 or 1 goes to zoomInAt as 1 or 1.25.
				if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
					zoomOutAt(event.getAxisValue(MotionEvent.AXIS_VSCROLL),
							event);
				} else {
					zoomInAt(event.getAxisValue(MotionEvent.AXIS_VSCROLL),
							event);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void clearAnimation() {
		super.clearAnimation();
		// Keeps the animating flag in step with the view animation, so scrollImage() accepts input
		// again.
		animating = false;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Setting the same drawable again keeps the current zoom. A new drawable is refitted and
		// centred, and null zeroes the image size.
		if (this.drawable != drawable) {
			this.drawable = drawable;
			if (drawable != null) {
				imageWidth = drawable.getIntrinsicWidth();
				imageHeight = drawable.getIntrinsicHeight();
				// A source given in XML is set by ImageView's constructor, before matrix exists;
				// onMeasure fits it then.
				if (matrix != null) {
					centerAndScaleToFit();
				}
			} else {
				imageWidth = 0;
				imageHeight = 0;
			}
		}
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// Other scale types make ImageView compute its own draw matrix instead of using this one,
		// so they are rejected.
		if (scaleType != ScaleType.MATRIX) {
			throw new IllegalArgumentException(
					"Unsupported scaleType. Only ScaleType.MATRIX is allowed.");
		}
		super.setScaleType(scaleType);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		readMatrixValues();
		if (direction < 0) {
			// Offsets are rounded to whole pixels. A negative direction (scrolling left) is true
			// while the image's left edge lies left of the view, and a positive one while its
			// right edge lies past the view's right side.
			return Math.round(offsetX) < 0;
		} else if (direction > 0) {
			float actualScale = imageWidth * scale;
			return Math.round(offsetX) > getMeasuredWidth()
					- Math.round(actualScale);
		}
		return false;
	}
	/**
	 * Sets the maximum zooming scale.
	 * 
	 * @param maxScale
	 *            The maximum scale factor.
	 */
	public void setMaxScale(float maxScale) {
		this.maxScale = maxScale;
	}


	private void centerAndScaleToFit() {
		// Rebuilds from identity: scale to fit, then centre. Example: a 1000x800 view and a
		// 500x200 image give scale 2, size 1000x400 and translation (0, 200).
		matrix.reset();

		float scale = getFitScale();
		matrix.postScale(scale, scale);
		float[] matValues = new float[9];
		matrix.getValues(matValues);

		float scaledWidth = imageWidth * scale;
		float scaledHeight = imageHeight * scale;

		float translateX = (getMeasuredWidth() - scaledWidth) / 2f;
		float translateY = (getMeasuredHeight() - scaledHeight) / 2f;

		matrix.postTranslate(translateX, translateY);
		invalidate();
	}

	/**
	 * Must run before scale, offsetX or offsetY are used. Only MSCALE_X is read, so both axes are
	 * assumed to be scaled equally with no rotation.
	 */
	final void readMatrixValues() {
		matrix.getValues(matrixValues);
		scale = matrixValues[Matrix.MSCALE_X];
		offsetX = matrixValues[Matrix.MTRANS_X];
		offsetY = matrixValues[Matrix.MTRANS_Y];
	}



	// min scale is set to fit the view window
	final float getFitScale() {
		// Takes the smaller ratio so the whole image fits, capped at maxScale. Example: 1000x800
		// over 500x200 gives min(2, 4) = 2.
		final float scale = Math.min(getMeasuredWidth() / (float) imageWidth,
				getMeasuredHeight() / (float) imageHeight);
		return scale > maxScale ? maxScale : scale;
	}

	/**
	 * Returns the translation to apply. An image smaller than space is centred whatever delta is.
	 * Otherwise offset + delta is clamped to [space - size, 0]. Example: space 1000, size 1500,
	 * offset -100 and delta 200 give 100, landing on 0.
	 */
	static float computeAlignedOffset(float space, float size, float offset,
			float delta) {
		final float s2;

		s2 = (space - size) / 2;

		if (s2 > 0) {
			delta = s2 - offset;
		} else if (offset + delta > 0) {
			delta = -offset;
		} else if (offset + delta < space - size) {
			delta = space - size - offset;
		}
		return delta;
	}

	static float computeScrollDelta(float space, float size, float offset,
			float delta) {
		// delta: pointer or swipe step
		final float edge1;
		final float edge2;

		// Allowed offsets are [edge1, edge2]. A delta moving back toward the range may reach its
		// far edge. A delta moving further out, or any delta from an offset exactly on an edge,
		// gives 0.
		edge1 = space > size ? 0 : space - size;
		edge2 = space > size ? space - size : 0;
		if (offset < edge1 && delta > 0) {
			delta = offset + delta > edge2 ? edge2 - offset : delta;
		} else if (offset > edge2 && delta < 0) {
			delta = offset + delta < edge1 ? edge1 - offset : delta;
		} else if (offset > edge1 && offset < edge2) {
			delta = offset + delta < edge1 ? edge1 - offset : delta;
			delta = offset + delta > edge2 ? edge2 - offset : delta;
		} else {
			delta = 0;
		}
		return delta;
	}
	/**
	 * Pulls a focus point onto the image when an image edge is inside the view. Example: offset
	 * -20, size 500, space 1000 and point 600 give 480.
	 */
	static float computeEdgeOffset(float space, float size, float offset, float delta) {
		if (offset > 0 && delta < offset) {
			delta = offset;
		} else if (offset < space - size && delta > offset + size) {
			delta = offset + size;
		}
		return delta;
	}

	/**
	 * Clamps factor so that scale * factor stays within [minScale, maxScale]. Example: scale 2,
	 * factor 1.25 and maxScale 2.4 give 1.2.
	 */
	static float computeZoomFactor(float minScale, float maxScale, float scale,
			float factor) {
		if (scale * factor < minScale) {
			factor = minScale / scale;
		} else if (scale * factor > maxScale) {
			factor = maxScale / scale;
		}
		return factor;
	}

	public boolean scrollImage(float distanceX, float distanceY) {
		final float deltaX;
		final float deltaY;

		// Ignored while the settle animation runs, so scrolling does not compete with it for the
		// matrix.
		if (animating) {
			return false;
		}

		readMatrixValues();
		final float actualScaleWidth =  imageWidth * scale;
		final float actualScaleHeight =  imageHeight * scale;

		// Distances are negated into translations, then clamped so that a large image cannot
		// expose empty space and a small one stays centred.
		deltaX = computeAlignedOffset(getMeasuredWidth(), actualScaleWidth,
				offsetX, -distanceX);
		deltaY = computeAlignedOffset(getMeasuredHeight(), actualScaleHeight,
				offsetY, -distanceY);
		matrix.postTranslate(deltaX, deltaY);
		clearAnimation();
		ZoomImageView2.this.postInvalidateOnAnimation();

		return true;
	}

	/**
	 * Moves the image so its translation equals the scroller position. postTranslate is relative,
	 * so the difference is applied.
	 */
	class FlingAnimation extends Animation {

		private FlingAnimation() {
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			scroller.update(interpolatedTime);
			readMatrixValues();
			matrix.postTranslate(scroller.getCurrX() - offsetX,
					scroller.getCurrY() - offsetY);
			ZoomImageView2.this.postInvalidateOnAnimation();
		}

	}

	class ZoomAnimation extends Animation {

		private float startScale;
		private float startX;
		private float startY;
		private float targetScale;
		private float targetX;
		private float targetY;

		/**
		 * Start values are captured when the animation is constructed, not when it begins.
		 */
		ZoomAnimation(float targetScale, float targetX, float targetY) {
			readMatrixValues();
			startScale = scale;
			startX = offsetX;
			startY = offsetY;
			this.targetScale = targetScale;
			this.targetX = targetX;
			this.targetY = targetY;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			final float currentX;
			final float currentY;

			readMatrixValues();
			// The last frame writes the exact targets so that float error from relative steps does
			// not remain. Only the scale and translation entries are replaced.
			if (interpolatedTime >= 1) {

				matrix.getValues(matrixValues);
				matrixValues[Matrix.MSCALE_X] = targetScale;
				matrixValues[Matrix.MSCALE_Y] = targetScale;
				matrixValues[Matrix.MTRANS_X] = targetX;
				matrixValues[Matrix.MTRANS_Y] = targetY;
				matrix.setValues(matrixValues);
			} else {

				// postScale is relative, so the wanted scale is divided by the current one.
				// Example: start 1, target 3, time 0.5 and current scale 1.8 give 2 / 1.8.
				final float scaleDelta = ((startScale + (targetScale - startScale)
						* interpolatedTime) / scale);
				matrix.postScale(scaleDelta, scaleDelta);
				// Scaling about the origin also scales the translation, so the translation is
				// re-read before moving to the interpolated offset.
				matrix.getValues(matrixValues);
				currentX = matrixValues[Matrix.MTRANS_X];
				currentY = matrixValues[Matrix.MTRANS_Y];
				matrix.postTranslate(startX + (targetX - startX)
						* interpolatedTime - currentX, startY
						+ (targetY - startY) * interpolatedTime - currentY);
			}
			ZoomImageView2.this.postInvalidateOnAnimation();
		}

	}

	/**
	 * Uses only scale and translation. Example: scale 2, translation (10, 20) and rect (5, 5, 15,
	 * 25) give (20, 30, 40, 70).
	 */
	public RectF mapRectToView(Rect mRect) {

		readMatrixValues();

		float newLeft = matrixValues[Matrix.MSCALE_X] * mRect.left;
		float newTop = matrixValues[Matrix.MSCALE_Y] * mRect.top;
		float newRight = matrixValues[Matrix.MSCALE_X]
				* (mRect.left + mRect.width());
		float newBottom = matrixValues[Matrix.MSCALE_Y]
				* (mRect.top + mRect.height());

		if (matrixValues[Matrix.MTRANS_X] != 0) {
			newLeft += matrixValues[Matrix.MTRANS_X];
		}
		if (matrixValues[Matrix.MTRANS_Y] != 0) {
			newTop += matrixValues[Matrix.MTRANS_Y];
		}
		if (matrixValues[Matrix.MTRANS_X] != 0) {
			newRight += matrixValues[Matrix.MTRANS_X];
		}
		if (matrixValues[Matrix.MTRANS_Y] != 0) {
			newBottom += matrixValues[Matrix.MTRANS_Y];
		}

		RectF rect = new RectF(newLeft
				, newTop
				, newRight
				, newBottom
		);

		return rect;
	}
	
	/* Methods to retrieve current state */
	public float [] getOffset() {
		// Values come from the last readMatrixValues() call and can lag behind the matrix. Each
		// getter returns a new array.
		final float [] offset_Xpos = new float[] { offsetX,offsetY };
		return offset_Xpos;
	}
	
	public int[] getImageSize() {
		final int[] dimension = new int[] { imageWidth, imageHeight };
		return dimension;
	}
	
	public float[] getScaledSize() {
		final float [] scale_size = new float[2];
		float scaledWidth, scaledHeight;
		scaledWidth = imageWidth * scale;
		scaledHeight = imageHeight * scale;
		scale_size[0] = scaledWidth;
		scale_size[1] = scaledHeight;
		
		return scale_size;
	}
	
	public float getScale() {
		return scale;
	}
	
	// resets the focus of the last zoom
	void resetFocus() {
		lastFocusX = null;
		lastFocusY = null;
	}

	// zooms around the center of the provided rectangle
	public boolean zoomIn(float scaleFactor) {
		logWarning("zoomIn: " + String.valueOf(scaleFactor));
		final float scaledWidth; // actual scaled width and height
		final float scaledHeight;
		final float deltaX;
		final float deltaY;

		// Maps the raw step to a factor of 1 + s/4, so 2 gives 1.5.
		scaleFactor = 1f + 1f * (scaleFactor/4); // tune this to better suit

		// zoom focus
		float focusX, focusY;

		resetFocus();


		readMatrixValues();

		scaledWidth = imageWidth * scale;
		scaledHeight = imageHeight * scale;

		// The focus is the rectangle's centre, moved onto the image if it lies beyond a visible
		// edge. rectangleProvider must be set, or this throws NullPointerException.
		focusX = computeEdgeOffset(getMeasuredWidth(), scaledWidth,
				offsetX, rectangleProvider.getBounds().exactCenterX());
		focusY = computeEdgeOffset(getMeasuredHeight(), scaledHeight,
				offsetY, rectangleProvider.getBounds().exactCenterY());

		if (lastFocusX != null && lastFocusY != null) {
			// moves the picture as the focus moves in view
			deltaX = computeScrollDelta(getMeasuredWidth(), scaledWidth,
					offsetX, focusX - lastFocusX);
			deltaY = computeScrollDelta(getMeasuredHeight(), scaledHeight,
					offsetY, focusY - lastFocusY);

			if (deltaX != 0 || deltaY != 0) {
				matrix.postTranslate(deltaX, deltaY);
			}
		}

		Log.e(LOG_TAG, "Scale Factor: " + String.valueOf(scaleFactor));

		// The lower bound is the fit scale, so zooming never shrinks the image below fitting the
		// view.
		scaleFactor = computeZoomFactor(getFitScale(), maxScale,
				scale, scaleFactor);

		matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

		lastFocusX = focusX;
		lastFocusY = focusY;

		clearAnimation();
		ZoomImageView2.this.postInvalidateOnAnimation();
		settleBounds();
		return true;
	}
	
	public boolean zoomInAt(float scaleFactor, MotionEvent e) {
		logWarning("zoomIn: " + String.valueOf(scaleFactor)); 
		final float scaledWidth; // actual scaled width and height
		final float scaledHeight;
		final float deltaX;
		final float deltaY;

		scaleFactor = 1f + 1f * (scaleFactor/4); // tune this to better suit

		// zoom focus
		float focusX, focusY;

		resetFocus();


		readMatrixValues();

		scaledWidth = imageWidth * scale;
		scaledHeight = imageHeight * scale;

		// The event's coordinates are view-local, as the matrix pivot needs.
		focusX = computeEdgeOffset(getMeasuredWidth(), scaledWidth,
				offsetX, e.getX());
		focusY = computeEdgeOffset(getMeasuredHeight(), scaledHeight,
				offsetY, e.getY());

		if (lastFocusX != null && lastFocusY != null) {
			// moves the picture as the focus moves in view
			deltaX = computeScrollDelta(getMeasuredWidth(), scaledWidth,
					offsetX, focusX - lastFocusX);
			deltaY = computeScrollDelta(getMeasuredHeight(), scaledHeight,
					offsetY, focusY - lastFocusY);

			if (deltaX != 0 || deltaY != 0) {
				matrix.postTranslate(deltaX, deltaY);
			}
		}
		
			Log.e(LOG_TAG, "Scale Factor: " + String.valueOf(scaleFactor));

		    scaleFactor = computeZoomFactor(getFitScale(), maxScale,
					scale, scaleFactor);

			matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		
			lastFocusX = focusX;
			lastFocusY = focusY;

		
		
		clearAnimation();
		ZoomImageView2.this.postInvalidateOnAnimation();
		settleBounds();
		return true;
	}
	
	public boolean zoomOutAt(float scaleFactor, MotionEvent e) {
		logWarning("zoomOut: " + String.valueOf(scaleFactor));
		final float scaledWidth; // actual scaled width
		final float scaledHeight;
		final float deltaX;
		final float deltaY;

		// Negative steps give a factor below 1, so -1 gives 0.75. Anything that would go under the
		// fit scale is clamped below.
		scaleFactor = 1f + 1f * (scaleFactor/4); // tune this to better suit

		
		resetFocus();

		readMatrixValues();
		scaledWidth = imageWidth * scale;
		scaledHeight = imageHeight * scale;
		
		// zoom focus
		   float  focusX, focusY;
		   focusX = computeEdgeOffset(getMeasuredWidth(), scaledWidth,
					offsetX, e.getX());
	
			focusY = computeEdgeOffset(getMeasuredHeight(), scaledHeight,
					offsetY, e.getY());
			
		if (lastFocusX != null && lastFocusY != null) {
			deltaX = computeScrollDelta(getMeasuredWidth(), scaledWidth,
					offsetX, focusX - lastFocusX);
			deltaY = computeScrollDelta(getMeasuredHeight(), scaledHeight,
					offsetY, focusY - lastFocusY);

			if (deltaX != 0 || deltaY != 0) {
				matrix.postTranslate(deltaX, deltaY);
			}
		}
			Log.e(LOG_TAG, "Scale Factor: " + String.valueOf(scaleFactor));

		    scaleFactor = computeZoomFactor(getFitScale(), maxScale,
					scale, scaleFactor);

			matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			lastFocusX = focusX;
			lastFocusY = focusY;
				
			clearAnimation();
			ZoomImageView2.this.postInvalidateOnAnimation();
			settleBounds();
			return true;

	}
	
	// animates the image back into the view bounds
	void settleBounds() {
		readMatrixValues();
		float deltaX;
		float deltaY;
		final float scaleWidth  = imageWidth * scale;
		final float scaleHeight = imageHeight * scale;
		deltaX = computeAlignedOffset(getMeasuredWidth(), scaleWidth, offsetX, 0);
		deltaY = computeAlignedOffset(getMeasuredHeight(), scaleHeight, offsetY, 0);

		// Offsets within one pixel of their target are left alone, so sub-pixel drift never starts
		// an animation.
		if (Math.abs(deltaX) < 1 && Math.abs(deltaY) < 1) {
			return;
		}
		final float targetX = offsetX + deltaX;
		final float targetY = offsetY + deltaY;
		clearAnimation();
		// Animates only the translation; the scale stays as it is.
		final Animation anim = new ZoomAnimation(scale, targetX, targetY);
		anim.setDuration(ANIMATION_DURATION);
	
		startAnimation(anim);
		
		// Set after startAnimation(), and reset by clearAnimation().
		animating = true;
	}

}
