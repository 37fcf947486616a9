/*
 * Helpers for window insets: a listener hands the system insets to views implementing
 * ChildInsetsHandler and consumes them, and the static helpers trim the side opposite a gravity
 * before dispatching insets to a child or turning them into margins. Insets arrive typed as Object
 * and are cast to WindowInsets, so anything else throws ClassCastException. A theme lookup for the
 * dark primary drawable sits alongside.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

class InsetsUtils {

    public static void applyInsetsListener(View view)
    {
        // Only ChildInsetsHandler views get the listener, which is what lets InsetsListener cast
        // the view without checking; the layout flags let content extend behind the system bars so
        // that insets are delivered to it.
        if (view instanceof ChildInsetsHandler)
        {
            view.setOnApplyWindowInsetsListener(new InsetsListener());
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void dispatchInsets(View view, Object insets, int gravity)
    {
        WindowInsets windowInsets = (WindowInsets) insets;
        // Gravity is compared for equality, so LEFT keeps the left inset and zeroes the right,
        // RIGHT does the reverse, and any other value, including combinations such as LEFT|TOP,
        // passes the insets unchanged; with left 0, right 48 and LEFT, the child sees right 0.
        if (gravity == Gravity.LEFT)
        {
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    0,
                    windowInsets.getSystemWindowInsetBottom());
        }
        else if (gravity == Gravity.RIGHT)
        {
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    0,
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom());
        }
        view.dispatchApplyWindowInsets(windowInsets);
    }

    public static void applyInsetsMargins(ViewGroup.MarginLayoutParams params, Object insets, int gravity)
    {
        WindowInsets windowInsets = (WindowInsets) insets;
        if (gravity == Gravity.LEFT)
        {
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    0,
                    windowInsets.getSystemWindowInsetBottom());
        }
        else if (gravity == Gravity.RIGHT)
        {
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    0,
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom());
        }
        // Margins take all four trimmed insets, so with RIGHT gravity and a left inset of 48 the
        // left margin becomes 0.
        params.leftMargin = windowInsets.getSystemWindowInsetLeft();
        params.topMargin = windowInsets.getSystemWindowInsetTop();
        params.rightMargin = windowInsets.getSystemWindowInsetRight();
        params.bottomMargin = windowInsets.getSystemWindowInsetBottom();
    }

    public static int getTopInset(Object insets)
    {
        // Null insets give 0 rather than an exception.
        if (insets != null)
        {
            return ((WindowInsets) insets).getSystemWindowInsetTop();
        }

        return 0;
    }

    public static Drawable getPrimaryDarkDrawable(Context context)
    {
        // The single-entry attribute array makes index 0 colorPrimaryDark; recycling in finally
        // frees the TypedArray even if getDrawable throws.
        TypedArray attributes = context.obtainStyledAttributes(PRIMARY_DARK_ATTR);

        try {
            return attributes.getDrawable(0);
        } finally {
            attributes.recycle();
        }
    }

    private static final int[] PRIMARY_DARK_ATTR = {
            android.R.attr.colorPrimaryDark
    };

    static class InsetsListener implements View.OnApplyWindowInsetsListener
    {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets insets)
        {
            ChildInsetsHandler handler = (ChildInsetsHandler) view;
            // The flag is true whenever a top inset exists; consuming afterwards stops the
            // framework from passing these insets on to children, so any forwarding is up to the
            // handler, for example through dispatchInsets.
            handler.setChildInsets(insets, insets.getSystemWindowInsetTop() > 0);
            return insets.consumeSystemWindowInsets();
        }
    }
}
