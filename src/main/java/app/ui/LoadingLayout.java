package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.ui.ResourceIds.StringRes;

import java.io.Serializable;

/**
 * Loading view that fills its parent and centres its container and label.
 */
public class LoadingLayout extends BaseLoadingView implements Serializable {
    public LoadingLayout(Context context, String toSpeak, String text, LayoutConfig layoutData, boolean isLookahead) {
        // Ignores the toSpeak, text and isLookahead arguments. Both strings come from the same
        // resource, and isLookahead is always false.
        super(context, context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW),
                context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW), layoutData, false);
        // -1 is MATCH_PARENT for both width and height, and gravity 17 is CENTER.
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        container.setGravity(17);
        label.setGravity(17);
    }

    public LoadingLayout(Context context) {
        super(context, context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW),
                context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW), PrefsStore.loadSettings((Activity) context), false);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        container.setGravity(17);
        label.setGravity(17);
    }

    public LoadingLayout(Context context, String tag) {
        super(context, tag, tag, PrefsStore.loadSettings((Activity) context), false);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        container.setGravity(17);
        label.setGravity(17);
    }
}
