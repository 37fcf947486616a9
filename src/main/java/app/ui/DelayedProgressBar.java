package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 延迟进度条-只有在加载时长超过500ms
 * 时才显示，避免一闪而过的动画干扰视觉
 *
 */
public class DelayedProgressBar extends ProgressBar {
    private static final int MIN_SHOW_TIME_MS = 500;
    private static final int SHOW_DELAY_MS = 500;

    /**
     * -1 means the spinner is not counted as shown yet.
     */
    long mStartTime = -1;
    boolean mPostedHide = false;
    boolean mPostedShow = false;
    boolean mDismissed = false;

    /**
     * Both tasks are created once, so removeCallbacks can cancel exactly these pending posts.
     */
    private final Runnable mDelayedHide = new HideViewTask(this);
    private final Runnable mDelayedShow = new ShowViewTask(this);

    public DelayedProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }
    public DelayedProgressBar(final Context context) {
        this(context, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending show or hide tasks are dropped on attach and detach, so none runs against a view
        // that has left its window.
        removeDelayedCallbacks();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeDelayedCallbacks();
    }

    private void removeDelayedCallbacks() {
        removeCallbacks(mDelayedHide);
        removeCallbacks(mDelayedShow);
    }

    public void hide() {
        mDismissed = true;
        removeCallbacks(mDelayedShow);
        mPostedShow = false;
        // Example: shown 200 ms ago gives diff 200, so the hide is posted 300 ms later.
        final long diff = System.currentTimeMillis() - mStartTime;
        if (diff >= MIN_SHOW_TIME_MS || mStartTime == -1) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            setVisibility(GONE);
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!mPostedHide) {
                postDelayed(mDelayedHide, MIN_SHOW_TIME_MS - diff);
                mPostedHide = true;
            }
        }
    }

    public void show() {
        // Reset the start time.
        mStartTime = -1;
        mDismissed = false;
        removeCallbacks(mDelayedHide);
        mPostedHide = false;
        // A show already pending is not posted again, so repeated calls keep the first 500 ms
        // delay.
        if (!mPostedShow) {
            postDelayed(mDelayedShow, SHOW_DELAY_MS);
            mPostedShow = true;
        }
    }
}
