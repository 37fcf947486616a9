/*
 * Loading screen view built on BaseLoadingView. Each constructor passes the same text for both
 * string arguments and false as the last argument. It then makes the container fill its parent and
 * centres both the container's content and the label. The constructors differ only in where that
 * text and the layout config come from: the LOADING_LAYOUT_TEXTVIEW string or a caller's tag, and
 * a given config or the settings loaded by PrefsStore.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ui.ResourceIds.StringRes;

import java.io.Serializable;

public class LoadingLayout extends BaseLoadingView implements Serializable {
    public LoadingLayout(Context context, String toSpeak, String text, LayoutConfig layoutData, boolean isLookahead) {
        super(context, context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW),
                context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW), layoutData, false);
        // MATCH_PARENT in both directions makes the loading view take the whole of its parent, and
        // the centring below puts the label in its middle.
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.CENTER);
        label.setGravity(Gravity.CENTER);
    }

    public LoadingLayout(Context context) {
        super(context, context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW),
                context.getString(StringRes.LOADING_LAYOUT_TEXTVIEW), PrefsStore.loadSettings(context), false);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.CENTER);
        label.setGravity(Gravity.CENTER);
    }

    public LoadingLayout(Context context, String tag) {
        super(context, tag, tag, PrefsStore.loadSettings(context), false);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.CENTER);
        label.setGravity(Gravity.CENTER);
    }
}
