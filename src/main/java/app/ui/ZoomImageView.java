/*
 * Shows an image through one Matrix that holds a uniform scale and a translation, and draws
 * rectangle frames over it after mapping them from image pixels to view pixels. Mouse-wheel events
 * go through dispatchGenericMotionEvent to zoomInAt or zoomOutAt, touches go to a GestureHandler,
 * and drag pans the image. Each of these refreshes scale and translateX/translateY with
 * updateMatrixValues, clamps its change with the static helpers, and posts the result onto the
 * matrix. snapToBounds may then start a zero-length ZoomAnimation to re-center. fitToView resets
 * the matrix to fit-and-center whenever the measured size or the drawable changes, and onDraw
 * copies the matrix into ImageView before drawing.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

@SuppressLint("NewApi")
public class ZoomImageView extends ImageView {
    private static final String logTag = null;
    // fling animation is animated through this scroller
    private final FlingScroller flinger;
    /**
     * The single transform for the image. onDraw copies it into ImageView, and getImageMatrix
     * returns this same instance, so a caller that changes the returned matrix changes the view's
     * transform directly.
     */
    final Matrix matrix;
    
    // real/current scale and translate is stored here.
    float scale;
    /**
     * scale, translateX and translateY are valid only as of the last updateMatrixValues call;
     * getScale, getTranslation and getScaledSize return whatever that call left here.
     */
    float translateX;
    float translateY;
    /**
     * Drawable size in image pixels, set by setImageDrawable and zero when there is no drawable;
     * getMinScale divides the measured size by these.
     */
    int intrinsicWidth;
    int intrinsicHeight;
    /**
     * Upper bound used by getMinScale and clampScaleFactor; the default of 10 allows ten view
     * pixels per image pixel.
     */
    float maxScale = 10f;
    
    private static final int FLING_DELAY_MS = 200;
    private static final int MIN_DELAY_MS = 300;
    private int pending = 0;
    
    // paint for the frames drawn in onDraw
    private Paint paint;
    
    /**
     * All four frame sources hold coordinates in image pixels. onDraw maps them through the
     * current matrix and paints rectangles blue, highlights red, and rectToDraw and
     * rectangleSource in the stroke color from settings.
     */
    private List<Rect> rectangles;
    private Rect rectToDraw;
    private TextRegion rectangleSource;
    private List<Rect> highlights;
    private final GestureHandler gestureHandler;
    ControlsListener controlsListener;
    
    // temp storage for matrix values
    private final float[] fTmp;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * matrix and fTmp are created only after super returns. A drawable set during super's
     * construction reaches setImageDrawable while matrix is still null, and that method checks for
     * this. super.setScaleType is called so that the override below is bypassed.
     */
    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        matrix = new Matrix();
        fTmp = new float[9];
        flinger = new FlingScroller();
        
        // The listener holds a reference to this view so that gesture callbacks can act on it.
        gestureHandler = new GestureHandler(context, new GestureListener(this));
        
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }
    
    public Rect getRectangle() {
    	return rectangleSource.getBounds();
    }

    public TextRegion getRectangleSource() {
    	return rectangleSource;
    }

    void logWarning(String message){
    	Log.w(logTag, message);
    	DebugLog.logMessage(message);
    }

    public void setControlsListener(ControlsListener controlsListener){
    	this.controlsListener = controlsListener;
    }
    
    /**
     * Re-center the ImageView if it's size changes.
     * */
    @Override
    protected void onMeasure(int widthMeasuredSpec, int heightMeasureSpec) {
        // The old size is taken before super measures so that only a real size change refits;
        // without this check, every layout pass would discard the current zoom and pan.
        final int oldMeasuredWidth = getMeasuredWidth();
        final int oldMeasuredHeight = getMeasuredHeight();
        
        super.onMeasure(widthMeasuredSpec, heightMeasureSpec);
        
        if (oldMeasuredWidth == getMeasuredWidth() && oldMeasuredHeight == getMeasuredHeight()) {
            return;
        }
        
        fitToView();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// ImageView draws with its own matrix, so this.matrix is copied in just before drawing.
    	// super.setImageMatrix is used because the override here only updates this.matrix.
    	super.setImageMatrix(matrix);
        super.onDraw(canvas);

        // Frames are painted in this order (blue list, red highlights, then the two theme frames),
        // so later frames cover earlier ones where they overlap.
        if (rectangles != null) {
        	for (Rect rect: rectangles)
        		drawFrame(canvas, mapRectToView(rect), Color.BLUE);
        }
        
        if (highlights != null) {
        	for (Rect rect: highlights)
        		drawFrame(canvas, mapRectToView(rect), Color.RED);
        }
        
        if (rectToDraw != null) 
        	drawThemeFrame(canvas, mapRectToView(rectToDraw));

        if (rectangleSource != null) 
        	drawThemeFrame(canvas, mapRectToView(rectangleSource.getBounds()));
    }
    
    /**
     * rectangleSource is also what getRectangle and getRectangleSource return; passing null
     * removes this frame.
     */
    public void setRectangleToDraw(TextRegion rectangle) {
    	rectangleSource = rectangle;
    	invalidate();
    }

    /**
     * A plain Rect frame kept apart from the TextRegion one; both are drawn when both are set.
     */
    public void setRectangleToDraw(Rect rectangle) {
    	rectToDraw = rectangle;
    	invalidate();
    }

    public void setRectanglesToDraw(List<Rect> rectangles) {
    	this.rectangles = rectangles;
    	invalidate();
    }

    public void setRectangles2ToDraw(List<Rect> highlights) {
    	this.highlights = highlights;
    	invalidate();
    }

    /**
     * The 10-pixel stroke is centered on the mapped edge, so half of it lies outside the
     * rectangle.
     */
    protected void drawThemeFrame(Canvas canvas, RectF rect) {
    	paint = new Paint();
        // The frame color is re-read from settings on every draw.
        paint.setColor(PrefsStore.loadSettings(getContext()).colorStroke);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, paint);
    }
    
    protected void drawFrame(Canvas canvas, RectF rect, int color) {
    	paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, paint);
    }
    /**
     * Copy supplied matrix values to current matrix.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        // A null matrix is treated as the identity, which resets zoom and pan to the image's pixel
        // size at the origin.
        if (matrix == null) {
            matrix = new Matrix();
        }
        // The equality check skips the copy and the redraw when nothing changed.
        if (!this.matrix.equals(matrix)) {
            this.matrix.set(matrix);
            this.invalidate();
        }
    }
    
    @Override
    public Matrix getImageMatrix() {
        return matrix;
    }
    
    /**
     * Touch callback
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureHandler.handleTouch(event);
        // Consumes the gesture, so the view keeps receiving its events after ACTION_DOWN and a
        // pinch or a pan reaches the detector.
        return true;
    }
    
    /**
     * Set by snapToBounds once its ZoomAnimation starts and cleared by clearAnimation; drag
     * ignores input while it is true.
     */
    boolean animating;
    @Override
    public void clearAnimation() {
        super.clearAnimation();
        animating = false;
    }
    
    /**
     * The last drawable seen, so that setting the same drawable again keeps the current zoom and
     * pan instead of refitting.
     */
    private Drawable drawable;
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // super is always called first, so ImageView holds the drawable even when the refit below
        // is skipped.
        if (this.drawable == drawable) {
            return;
        }
        
        this.drawable = drawable;
        
        if (drawable != null) {
            intrinsicWidth = drawable.getIntrinsicWidth();
            intrinsicHeight = drawable.getIntrinsicHeight();
            // A source given in XML is set by ImageView's constructor, before matrix exists;
            // onMeasure fits it then.
            if (matrix != null) {
                fitToView();
            }
        } else {
            // With no drawable, the scaled sizes used by panning and zooming become zero.
            intrinsicWidth = intrinsicHeight = 0;
        }
    }
    
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only MATRIX is accepted, because every placement is done through this.matrix; any other
        // type throws.
        if (scaleType != ScaleType.MATRIX) {
            throw new IllegalArgumentException(decodeString(-keyTable[4], 37, keyTable[22] - 1));
        }
        super.setScaleType(scaleType);
    }
    
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Refreshes translateX and scale first. For example, with a view 1000 wide, an image 2000
        // wide at scale 1 and translateX -300, left gives -300 < 0, which is true, and right gives
        // -300 > -1000, also true; at translateX -1000, right is false.
        updateMatrixValues();
        if (direction < 0) {
            // Scrolling left is possible while the left edge is off-screen. Rounding avoids
            // sub-pixel jitter.
            return Math.round(translateX) < 0;
        } else if (direction > 0) {
            final float rightEdge = intrinsicWidth * scale;
            return Math.round(translateX) > (getMeasuredWidth() - Math.round(rightEdge));
        }
        return false;
    }
    
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
    
    // center image and fit to measured size
    private void fitToView() {
        // Starts again from the identity, so any previous zoom and pan are dropped. For example, a
        // 1000x800 view and a 2000x1000 image give min(0.5, 0.8) = 0.5, then dx = (1000 - 1000) /
        // 2 = 0 and dy = (800 - 500) / 2 = 150.
        matrix.reset();
        
        final float min = getMinScale();
        matrix.postScale(min, min);
        
        final float[] v = new float[9];
        matrix.getValues(v);
        
        final float width = getMeasuredWidth();
        final float height = getMeasuredHeight();
        
        final float dx = (width - intrinsicWidth * min) / 2f;
        final float dy = (height - intrinsicHeight * min) / 2f;
        
        matrix.postTranslate(dx, dy);
        invalidate();
    }
    
    /**
     * Just read 3 matrix values once to save time getting them
     * in multiple statements.
     */
    final void updateMatrixValues() {
        // Only MSCALE_X is read as the scale; every scaling step here scales x and y by the same
        // factor, so MSCALE_Y matches it.
        matrix.getValues(fTmp);
        scale = fTmp[Matrix.MSCALE_X];
        translateX = fTmp[Matrix.MTRANS_X];
        translateY = fTmp[Matrix.MTRANS_Y];
    }
    
    
    // scale that fits the image into the view, capped at maxScale
    final float getMinScale() {
        // The smaller ratio makes the whole image fit. For example, a 1000x800 view and a
        // 4000x2000 image give min(0.25, 0.4) = 0.25; a 50x50 image gives min(20, 16) = 16, which
        // is capped to the default maxScale of 10.
        final float min = Math.min((float) getMeasuredWidth() / intrinsicWidth, (float) getMeasuredHeight() / intrinsicHeight);
        return min > maxScale ? maxScale : min;
    }
    
    /**
     * Common translate logic for both scroll & fling.
     * Keeps the image inside the view while moving and
     * centers it when it is smaller than the view.
     */
    static float computeCenteredDelta(float viewMeasure, float innerMeasure, float translate, float delta) {
        // Returns the delta to add to translate rather than a new position. For example, view
        // 1000, image 600, translate 100: centered is 200, so it returns 100 whatever delta was
        // asked. View 1000, image 2000, translate -50, delta 100: the sum of 50 is greater than 0,
        // so it returns 50 and the left edge stops at 0. With the same image and delta -1200, it
        // returns -950 and the position stops at -1000.
        final float centeredTranslate = (viewMeasure - innerMeasure) / 2f;
        if (centeredTranslate > 0f) {
            // view > image, center image on view
            translate = centeredTranslate - translate;
            return translate;
        } else if (translate + delta > 0) {
            // view < image, image has empty space on left
            translate = -translate;
            return translate;
        } else if (translate + delta < viewMeasure - innerMeasure) {
            // view < image, image has empty space on right
            translate = viewMeasure - innerMeasure - translate;
            return translate;
        }
        return delta;
    }

    /**
     * Resolves delta so the image will keep in bounds. delta may kept untouched or set to 0,
     * if image is moving out of view bounds (out of borders)
     */
    static float computeDeltaInBounds(float viewSize, float innerSize, float translate, float delta) {
        // The allowed range for translate is [view - inner, 0] when the image is larger and [0,
        // view - inner] when it is smaller. For example, view 1000 and image 1500 give [-500, 0];
        // translate -200 with delta 300 is cut to 200. A translate exactly on a bound, or moving
        // further out of range, returns 0.
        final float boundStart = viewSize > innerSize ? 0 : viewSize - innerSize;
        final float boundEnd = viewSize > innerSize ? viewSize - innerSize : 0;
        if (translate < boundStart && delta > 0f) {
            if (translate + delta > boundEnd) {
                delta = boundEnd - translate;
            }
        } else if (translate > boundEnd && delta < 0f) {
            if (translate + delta < boundStart) {
                delta = boundStart - translate;
            }
        } else if (translate > boundStart && translate < boundEnd) {
            if (translate + delta < boundStart) {
                delta = boundStart - translate;
            } else if (translate + delta > boundEnd) {
                delta = boundEnd - translate;
            }
        } else {
            delta = 0f;
        }
        return delta;
    }

    /**
     * Clamps the focus point to the part of the view covered by the image.
     */
    static float clampDeltaToBounds(float viewSize, float innserSize, float translate, float focus) {
        // Keeps the focus on the part of the view the image covers. For example, view 1000, image
        // 600, translate 100: a focus of 40 becomes 100, and a focus of 800 becomes 700.
        if (translate > 0 && focus < translate) {
            focus = translate;
        } else if (translate < viewSize - innserSize && focus > translate + innserSize) {
            focus = innserSize + translate;
        }
        return focus;
    }
    
    static float clampScaleFactor(float minScale, float maxScale, float currentScale, float reqScale) {
        // Returns a relative factor that keeps currentScale times the factor within [minScale,
        // maxScale]. For example, min 0.25, max 10, current 8, requested 1.5 gives 12, which is
        // cut to 1.25; current 0.5 with requested 0.25 gives 0.125, which becomes 0.5.
        if (currentScale * reqScale < minScale) {
            reqScale = minScale / currentScale;
        } else if (currentScale * reqScale > maxScale) {
            reqScale = maxScale / currentScale;
        }
        return reqScale;
    }
    
    /**
     * Animation callback to perform zoom & translate during zoom animation
     */
    class ZoomAnimation extends Animation {
        /**
         * The start values are captured at construction, so each frame interpolates from the state
         * at creation time and not from the previous frame.
         */
        private float startScale;
        private float startX;
        private float startY;
        
        private float targetX;
        private float targetY;
        private float targetScale;
        
        ZoomAnimation(float targetScale, float targetX, float targetY) {
            updateMatrixValues();
            startScale = ZoomImageView.this.scale;
            startX = translateX;
            startY = translateY;
            
            this.targetScale = targetScale;
            this.targetX = targetX;
            this.targetY = targetY;
        }
        
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            updateMatrixValues();
            // The final frame writes the target scale and translation directly into the matrix,
            // which removes interpolation rounding. snapToBounds uses zero duration, so the jump
            // to the target happens at once.
            if (interpolatedTime >= 1f) {
                matrix.getValues(fTmp);
                fTmp[Matrix.MSCALE_X] = targetScale;
                fTmp[Matrix.MSCALE_Y] = targetScale;
                fTmp[Matrix.MTRANS_X] = targetX;
                fTmp[Matrix.MTRANS_Y] = targetY;
                matrix.setValues(fTmp);
            } else {
                // The interpolated absolute scale is divided by the current scale to get the
                // factor for postScale. For example, start 1, target 2, t = 0.5 gives 1.5; with a
                // current scale of 1.2, the factor is 1.25.
                final float newScale = (startScale + interpolatedTime * (targetScale - startScale)) / scale;
                matrix.postScale(newScale, newScale);
                
                matrix.getValues(fTmp);
                final float currentX = fTmp[Matrix.MTRANS_X];
                final float currentY = fTmp[Matrix.MTRANS_Y];
                
                final float newX = startX + interpolatedTime * (targetX - startX);
                final float newY = startY + interpolatedTime * (targetY - startY);
                
                // Scaling about the origin also scaled the translation, so the translation is
                // re-read and corrected to the interpolated position.
                final float dx = newX - currentX;
                final float dy = newY - currentY;
                matrix.postTranslate(dx, dy);
            }
            ZoomImageView.this.postInvalidateOnAnimation();
        }
    }
    
    /**
     * Called multiple times when fling animation is on.
     * Updates matrix with current fling position.
     */
    class FlingAnimation extends Animation {
        
        private FlingAnimation() {}
        
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Advances the flinger, then moves by the difference between its position and the
            // current translation, so the image ends exactly at the flinger's coordinates without
            // small errors adding up.
            flinger.update(interpolatedTime);
            updateMatrixValues();
            
            final float dx = flinger.getCurrX() - translateX;
            final float dy = flinger.getCurrY() - translateY;
            matrix.postTranslate(dx, dy);
            ZoomImageView.this.postInvalidateOnAnimation();
        }
    }
    
    /**
     * scrollX and scrollY are negated because scrolling by a positive distance moves the content
     * the other way. Returns false without moving while animating.
     */
    public boolean drag(float scrollX, float scrollY) {
        if (animating) {
            // ignore touches while animating
            return false;
        }
        updateMatrixValues();
        final float fittedWidth = scale * intrinsicWidth;
        final float fittedHeight = scale * intrinsicHeight;
        
        // following functions calculates distance to show
        // preserve image in bounds and center image if smaller than parent
        final float dx = computeCenteredDelta(getMeasuredWidth(), fittedWidth, translateX, -scrollX);
        final float dy = computeCenteredDelta(getMeasuredHeight(), fittedHeight, translateY, -scrollY);
        
        // apply distance
        matrix.postTranslate(dx, dy);
        // Clearing the animation here also resets animating, so drags after a snap are accepted
        // again.
        clearAnimation();        
        this.postInvalidateOnAnimation();
        return true;
    }
    
    /**
     * Maps from image pixels to view-local pixels using only the scale and translation entries
     * (fTmp[0] is MSCALE_X, fTmp[4] is MSCALE_Y). For example, scale 0.5 and translation (0, 150)
     * map (100, 200, 300, 400) to (50, 250, 150, 350).
     */
    public RectF mapRectToView(Rect rect) {
    	updateMatrixValues();
    	float x1 = fTmp[0] * rect.left;
    	float y1 = fTmp[4] * rect.top;
    	float x2 = fTmp[0] * (rect.left + rect.width());
    	float y2 = fTmp[4] * (rect.top + rect.height());
    	if (fTmp[Matrix.MTRANS_X] != 0)
    		x1 += fTmp[Matrix.MTRANS_X];
    	if (fTmp[Matrix.MTRANS_Y] != 0)
    		y1 += fTmp[Matrix.MTRANS_Y];
    	if (fTmp[Matrix.MTRANS_X] != 0)
    		x2 += fTmp[Matrix.MTRANS_X];
    	if (fTmp[Matrix.MTRANS_Y] != 0)
    		y2 += fTmp[Matrix.MTRANS_Y];
    	RectF result = new RectF(x1, y1, x2, y2);
    	return result;
    }

    /**
     * Not refreshed here, so it reflects the last updateMatrixValues call; each call returns a new
     * array.
     */
    public float[] getTranslation() {
    	float[] res = new float[2];
    	res[0] = this.translateX;
    	res[1] = this.translateY;
    	return res;
    }

    public int [] getImageSize() {
    	int res[] = new int[2];
    	res[0] = intrinsicWidth;
    	res[1] = intrinsicHeight;
    	return res;
    }

    public float [] getScaledSize() {
    	float res[] = new float[2];
    	float width = intrinsicWidth * scale;
    	float height = intrinsicHeight * scale;
    	res[0] = width;
    	res[1] = height;
    	return res;
    }
    
    public float getScale() {
    	return scale;
    }
    
    
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
    	// Only wheel scrolls from pointer-class devices are handled: a negative vertical value
    	// zooms out and any other value zooms in. Other events return false without calling super.
    	if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_SCROLL:
            	if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
            		zoomOutAt(event.getAxisValue(MotionEvent.AXIS_VSCROLL), event);
            	}
            	else{
            		zoomInAt(event.getAxisValue(MotionEvent.AXIS_VSCROLL), event);
            	}
            	return true;
            }
        }
        return false;
    }
    
    public boolean zoomIn(float delta) {
    Log.e(logTag, decodeString(keyTable[32], keyTable[5] + 1, keyTable[5] + 1) + String.valueOf(delta));
    // The factor is 1 + delta / 4, so a delta of 1 gives 1.25.
    float scaleFactor = 1f + (2f / 2.0f) * (delta / 4.0f);
    resetFocus();
    
    updateMatrixValues();

    final float fittedWidth = scale * intrinsicWidth;
    final float fittedHeight = scale * intrinsicHeight;
    // The focus is the image's centre in view pixels.
    final float focusX = clampDeltaToBounds(getMeasuredWidth(), fittedWidth, translateX, translateX + fittedWidth / 2);
    final float focusY = clampDeltaToBounds(getMeasuredHeight(), fittedHeight, translateY, translateY + fittedHeight / 2);
    
    if (lastFocusX != null && lastFocusY != null) {
        final float dX = computeDeltaInBounds(getMeasuredWidth(), fittedWidth, translateX, focusX - lastFocusX);
        final float dY = computeDeltaInBounds(getMeasuredHeight(), fittedHeight, translateY, focusY - lastFocusY);
        if (dX != 0f || dY != 0f) {
            matrix.postTranslate(dX, dY);
        }
    }
   
    // The clamp keeps the final scale between the fit scale and maxScale. snapToBounds then
    // re-centers any axis where the image became smaller than the view.
    scaleFactor = clampScaleFactor(this.getMinScale(), maxScale, scale, scaleFactor);
    matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
    lastFocusX = focusX;
    lastFocusY = focusY;
    
    this.clearAnimation();
    this.postInvalidateOnAnimation();
    snapToBounds();
    return true;
}

    public boolean zoomOut(float delta) {
        Log.e(logTag, decodeString(74, keyTable[5] + 1, -keyTable[5]) + String.valueOf(delta));
        // The delta is negated, so a positive delta shrinks the image: a delta of 1 gives 0.75.
        float scaleFactor = 1f + (2f / 2.0f) * (-delta / 4.0f);
        resetFocus();
        
        updateMatrixValues();

        final float fittedWidth = scale * intrinsicWidth;
        final float fittedHeight = scale * intrinsicHeight;
        final float focusX = clampDeltaToBounds(getMeasuredWidth(), fittedWidth, translateX, translateX + fittedWidth / 2);
        final float focusY = clampDeltaToBounds(getMeasuredHeight(), fittedHeight, translateY, translateY + fittedHeight / 2);
        
        if (lastFocusX != null && lastFocusY != null) {
            final float dX = computeDeltaInBounds(getMeasuredWidth(), fittedWidth, translateX, focusX - lastFocusX);
            final float dY = computeDeltaInBounds(getMeasuredHeight(), fittedHeight, translateY, focusY - lastFocusY);
            if (dX != 0f || dY != 0f) {
                matrix.postTranslate(dX, dY);
            }
        }
       
        scaleFactor = clampScaleFactor(this.getMinScale(), maxScale, scale, scaleFactor);
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        lastFocusX = focusX;
        lastFocusY = focusY;
        
        this.clearAnimation();
        this.postInvalidateOnAnimation();
        snapToBounds();
        return true;
   }

    /**
     * Apply zoom without animation using given delta. Accept negative delta as zoom out.
     */
    public boolean zoomInAt(float delta, MotionEvent event) {
        logWarning(decodeString(keyTable[32], keyTable[5] + 1, keyTable[5] + 1) + String.valueOf(delta));
        // For a wheel step of 1 this gives 1.25, and the pivot is the pointer position, so the
        // point under the cursor stays in place unless the clamp moves it.
        float scaleFactor = 1f + (2f / 2.0f) * (delta / 4.0f);
        resetFocus();
        
        updateMatrixValues();

        final float fittedWidth = scale * intrinsicWidth;
        final float fittedHeight = scale * intrinsicHeight;
        // The event's coordinates are view-local, as the matrix pivot needs.
        final float focusX = clampDeltaToBounds(getMeasuredWidth(), fittedWidth, translateX, event.getX());
        final float focusY = clampDeltaToBounds(getMeasuredHeight(), fittedHeight, translateY, event.getY());
        
        if (lastFocusX != null && lastFocusY != null) {
            final float dX = computeDeltaInBounds(getMeasuredWidth(), fittedWidth, translateX, focusX - lastFocusX);
            final float dY = computeDeltaInBounds(getMeasuredHeight(), fittedHeight, translateY, focusY - lastFocusY);
            if (dX != 0f || dY != 0f) {
                matrix.postTranslate(dX, dY);
            }
        }
       
        Log.e(logTag, decodeString(keyTable[5], keyTable[5] & 0x27, keyTable[42]) + String.valueOf(scaleFactor));
        scaleFactor = clampScaleFactor(this.getMinScale(), maxScale, scale, scaleFactor);
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        lastFocusX = focusX;
        lastFocusY = focusY;
        
        this.clearAnimation();
        this.postInvalidateOnAnimation();
        snapToBounds();
        return true;
    }
    
    /**
     * Boxed so that null can mean there is no previous focus; resetFocus sets both values to null.
     */
    Float lastFocusX;
    Float lastFocusY;
    
    void resetFocus(){
        lastFocusX = null;
        lastFocusY = null;
    }

    public boolean zoomOutAt(float delta, MotionEvent event) {
        logWarning(decodeString(74, keyTable[5] + 1, -keyTable[5]) + String.valueOf(delta));
        // Called from dispatchGenericMotionEvent with the negative wheel value, so a step of -1
        // gives a factor of 0.75.
        float scaleFactor = 1f + (2f / 2.0f) * (delta / 4.0f);
        resetFocus();
        
        updateMatrixValues();

        final float fittedWidth = scale * intrinsicWidth;
        final float fittedHeight = scale * intrinsicHeight;
        final float focusX = clampDeltaToBounds(getMeasuredWidth(), fittedWidth, translateX, event.getX());
        final float focusY = clampDeltaToBounds(getMeasuredHeight(), fittedHeight, translateY, event.getY());
        
        if (lastFocusX != null && lastFocusY != null) {
            final float dX = computeDeltaInBounds(getMeasuredWidth(), fittedWidth, translateX, focusX - lastFocusX);
            final float dY = computeDeltaInBounds(getMeasuredHeight(), fittedHeight, translateY, focusY - lastFocusY);
            if (dX != 0f || dY != 0f) {
                matrix.postTranslate(dX, dY);
            }
        }
       
        Log.e(logTag, decodeString(keyTable[5], keyTable[5] & 0x27, keyTable[42]) + String.valueOf(scaleFactor));
        scaleFactor = clampScaleFactor(this.getMinScale(), maxScale, scale, scaleFactor);
        matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        lastFocusX = focusX;
        lastFocusY = focusY;
        
        this.clearAnimation();
        this.postInvalidateOnAnimation();
        snapToBounds();
        return true;
    }

    
    /**
     * After zooming, ensures the scaled image will be snapped to the
     * background bounds (if possible) and that the image
     * will keep centered while scaled image size is smaller
     * than view size in matching dimensions
     */
    void snapToBounds() {
        // Passing a zero delta makes computeCenteredDelta return only the correction needed to
        // center the image or to close an empty edge gap.
        updateMatrixValues();
        
        final float fittedWidth = scale * intrinsicWidth;
        final float fittedHeight = scale * intrinsicHeight;
        final float width = getMeasuredWidth();
        final float height = getMeasuredHeight();
        
        
        float dx = computeCenteredDelta(width, fittedWidth, translateX, 0f);
        float dy = computeCenteredDelta(height, fittedHeight, translateY, 0f);
        
        // Corrections smaller than one pixel on both axes are skipped, so repeated zooms do not
        // start animations that make no visible change.
        if (Math.abs(dx) < 1f && Math.abs(dy) < 1f) {
            // nothing worth correcting
            return;
        }
        final float newX = translateX + dx;
        final float newY = translateY + dy;
        
        this.clearAnimation();
        // The same scale with a corrected translation makes this a pure move. animating stays true
        // until the next clearAnimation, which blocks drag until then.
        final ZoomAnimation r = new ZoomAnimation(this.scale, newX, newY);
        r.setDuration(0);
        this.startAnimation(r);
        animating = true;
    }
    
    
    /**
     * Translate the ImageView so that given rectangle gets visible. Image is never scrolled beyond
     * borders.
     */
    public static void ensureRectVisible(ZoomImageView container, Rect r){
        // centerOffset gives the shift that would move the rectangle's center to the view's
        // center, and the image moves only if some edge lies outside the view. For example, view
        // 1000, left 1100, width 200: the offset is 500 - 1200 = -700, so drag(700, ...) asks for
        // -700, which computeCenteredDelta then limits to the image's edges.
        RectF rect = container.mapRectToView(r);
        final float dx = centerOffset(container.getMeasuredWidth(), rect.left, rect.right - rect.left);
        final float dy = centerOffset(container.getMeasuredHeight(), rect.top, rect.bottom - rect.top);
       if (rect.left > container.getMeasuredWidth() || rect.right > container.getMeasuredWidth() ||
    	   	rect.top > container.getMeasuredHeight() || rect.bottom > container.getMeasuredHeight() ||
    	   	rect.left < 0 || rect.right < 0 || rect.top < 0 || rect.bottom < 0)
    	   container.drag(-dx, -dy);
    }
    
    public static float centerOffset(int viewSizePX, float pos, float sizePX){
        // Integer division truncates for odd sizes: a 1001-pixel view gives a center of 500.
        return (float)(viewSizePX / 2) - (pos + sizePX / 2F);
    }
    
    /**
     * Each edge moves outward by insets times that edge's own coordinate. For example, insets 0.1
     * turns left 200 into 180 and right 400 into 440. The comparisons are strict, so points on the
     * boundary count as outside.
     */
    public static boolean isPointInsideRect (float x, float y, RectF rect, float insets){
        float left = rect.left - rect.left * insets;
        float top= rect.top - rect.top * insets;
        float right = rect.right + rect.right * insets;
        float bottom = rect.bottom + rect.bottom * insets;
        return x > left
               && x < right
               && y > top
               && y < bottom;
    }
    
    private static int frameAlpha = 236;
    /**
     * Read only by decodeString.
     */
    private static final byte[] keyTable = new byte[] {
        51, -100, 42, 5, -19, -1, -14, 4, 66, -41, -30, -5, -20, 2, -6, 53, 23, 8, -3, -1,
        33, -40, 49, 23, -28, -8, -5, 2, -3, -2, -6, -5, 12, -2, 65, -86, 13, -1, -14, 4, 14, -40, 6, 8, 52, 11,
        -50, -34, -1, -16, 86, -54, -19, -1, -14, 4, 14, -40, 6, 8, 52, -34, 9, -22, -1, 6, -18, 53, -76, -13, 80,
        -68, -14, -3, -6, -11, 15, -2, 51, 8, -3, -1, 27, -41, -2, 55, 23};

    // rebuilds an encoded string from keyTable
    private static String decodeString(int sw, int offset, int n)
    {
        // Builds n + 8 bytes: the first is 122 - offset, and each next byte is the previous one
        // minus key[pos] minus 3, with pos starting at sw + 5. The bytes become a String through
        // the byte-array constructor with a zero high byte, so each byte maps to one char.
        int pos = sw + 4;
        int length = n + 8;
        int value = 122 - offset;
        int i = 0;
        byte[] key = keyTable;
        byte[] sb = new byte[length];
        int last = length - 1;
        if (key == null) {
            value = value + -last - 3;
        }
        while (true) {
            sb[i] = (byte) value;
            int current = i;
            pos++;
            i++;
            if (current == last) return new String(sb, 0);
            value = value + -key[pos] - 3;
        }
    }
    
}
