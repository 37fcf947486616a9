package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Base of the full-screen touch pages (loading, list, media controls): a header row with a back
 * control (id 1212) and a title label (id 1211) that shows text and speaks toSpeak, and the sizes
 * and colours the pages lay themselves out with. Touch selection is AccessibleLayout2's; its
 * hooks reach the pages as onControlSelected and onControlClicked.
 */
public class BaseLoadingView extends AccessibleLayout2 {
    /** Share of the screen height for a page's content. */
    protected static double heightRatio = 0.7;
    /** Share of the screen height for a page's bottom row. */
    protected double bottomRatio = 0.2;
    protected int baseHeight;
    /** The screen height, in pixels, that the pages' shares are of. */
    protected double scale;
    protected int navWidth;
    /** Height of a row of text, from the saved text size. */
    protected double lineHeight;
    /** Text size as a share of the row height. */
    protected double textScale = 0.8;
    protected int margin;
    protected int textColor;
    protected int buttonColor;
    protected LinearLayout container;
    protected LabelView label;

    public BaseLoadingView(Context context, String toSpeak, String text, LayoutConfig settings, boolean vertical) {
        super(context, settings);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        baseHeight = metrics.heightPixels;
        navWidth = metrics.widthPixels;
        scale = baseHeight;
        lineHeight = settings.textSizeId;
        margin = settings.margin;
        textColor = settings.colorText;
        buttonColor = settings.colorFill;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (baseHeight * (1 - heightRatio - bottomRatio))));
        ToggleView back = new ToggleView(context);
        back.setId(1212);
        back.setImageResource(ResourceIds.DrawableRes.back_button);
        back.setTag(context.getString(ResourceIds.StringRes.TITLE_LAYOUT_BACKVIEW));
        back.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        label = new LabelView(context);
        label.setId(1211);
        label.setText(text);
        label.setTag(toSpeak);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4));
        container.addView(back);
        container.addView(label);
        addView(container);
    }

    @Override
    protected void onSelectionChange(int id) {
        onControlSelected(id);
    }

    @Override
    protected void onSelectionEnd(int id) {
        onControlClicked(id);
    }

    /** A control came under the finger. */
    protected void onControlSelected(int id) {
    }

    /** A control was confirmed. */
    protected void onControlClicked(int id) {
    }
}
