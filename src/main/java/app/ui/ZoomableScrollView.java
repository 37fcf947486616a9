package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.EditText;
import android.widget.ScrollView;

public class ZoomableScrollView extends ScrollView {
    Context context;
    EditText textView;
    int baseTextSize;

    private ScaleGestureDetector scaleDetector;
    private GestureHandler gestureHelper;

    public ZoomableScrollView(Context context, EditText textView, int height) {
        super(context);

        this.context = context;
        this.textView = textView;
        // baseTextSize holds the height passed in, not a text size. TextZoomListener measures its
        // limits against it.
        this.baseTextSize = height;

        initDetectors();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {

        // Super runs first so normal scrolling sees every event before the detectors.
        super.dispatchTouchEvent(ev);

        // Handle scale gestures.
        scaleDetector.onTouchEvent(ev);

        // Handle scrolling gestures.
        gestureHelper.handleTouch(ev);

        return gestureHelper.handleTouch(ev);
    }

    /**
     * Called from the constructor, so both detectors exist before the first touch event.
     */
    void initDetectors() {
        /* Handler for scale gestures. */
        scaleDetector = new ScaleGestureDetector(
                context,
                new TextZoomListener(this));

        /* Handler for scroll gestures. */
        GestureHandler.GestureListener scrollListener = new GestureScrollListener(this);
        gestureHelper = new GestureHandler(context, scrollListener);
    }
}
