/*
 * Media control panel built on BaseLoadingView. buildLayout stacks a top panel and a bottom panel
 * whose heights are fixed fractions of baseHeight, and fills the bottom one with a row of three
 * equal-width ToggleViews: rewind, play or pause, and forward. The middle button's view id doubles
 * as its state, 1522 for play and 1523 for pause. The two setMiddleButton methods swap its icon,
 * id and tag together. Panel tags come from decodeLabel.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.ResourceIds.DrawableRes;
import app.ui.ResourceIds.StringRes;

import java.io.Serializable;

public class MediaControlsLayout extends BaseLoadingView implements Serializable {
    private static int sSeed = 9;
    private static final byte[] encodedLabels = new byte[]{42, -42, -87, 101, 22, -3, 3, -10, -32, 42, -3, 4, -4, -5, -5, 5, -41, 19, 22, -12, 4, -3, 27, 8, -1, -42, 19, 22, -12, 4, -3};

    /**
     * Builds a string of lengthSeed * 9 + 10 bytes. Each byte after the first is the previous one
     * plus the encodedLabels entry at the current offset plus two, with the offset advancing from
     * offsetSeed * 18 + 4. The String constructor with a zero high byte turns each byte into one
     * char.
     */
    private static String decodeLabel(final int lengthSeed, final int offsetSeed, final int valueSeed) {
        int j = -1;
        int offset = offsetSeed * 18 + 4;
        final byte[] data = encodedLabels;
        int length = lengthSeed * 9 + 10;
        int value = valueSeed + 76;
        final byte[] out = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = offset + last + 2;
            offset++;
        }
        do {
            j++;
            out[j] = (byte) value;
            if (j == last) {
                return new String(out, 0);
            }
            value = value + data[offset] + 2;
            offset++;
        } while (true);
    }

    protected LinearLayout bottomPanel;
    /**
     * Kept as a field, unlike the side buttons, because its icon, id and tag change after
     * construction.
     */
    protected ToggleView middleButton;
    protected LinearLayout topPanel;

    /**
     * buildLayout reads context, baseHeight, margin and buttonColor from the base class, so it has
     * to run after super.
     */
    public MediaControlsLayout(Context context, String toSpeak, String text, LayoutConfig layoutData, boolean isLookahead) {
        super(context, toSpeak, text, layoutData, isLookahead);
        setId(15);
        buildLayout();
    }

    private void buildLayout() {
        topPanel = new LinearLayout(context);
        bottomPanel = new LinearLayout(context);
        LinearLayout buttonRow = new LinearLayout(context);
        // The cast truncates: with baseHeight 1000, h1 is 700 and h2 is 200; with 15, they are 10
        // and 3. Together the two panels take 90 percent of baseHeight.
        int h1 = (int) (baseHeight * 0.7d);
        int h2 = (int) (baseHeight * 0.2d);
        topPanel.setOrientation(LinearLayout.VERTICAL);
        topPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h1));
        // The decodeLabel seeds are computed from an encodedLabels entry, and the two panels get
        // different seeds.
        topPanel.setTag(decodeLabel(encodedLabels[24] + 1, -encodedLabels[24], -encodedLabels[24] - 0x1));
        topPanel.setId(151);
        bottomPanel.setOrientation(LinearLayout.VERTICAL);
        bottomPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h2));
        bottomPanel.setTag(decodeLabel(-encodedLabels[24], -encodedLabels[24] - 0x1, -encodedLabels[24]));
        bottomPanel.setId(152);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        // The row has the same height, h2, as the bottom panel that holds it.
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h2));
        ToggleView leftButton = new ToggleView(context);
        // Width 0 with weight 1.0 gives each of the three buttons an equal share of the row after
        // margins.
        LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        left.setMargins(margin, margin, margin, margin);
        leftButton.setLayoutParams(left);
        leftButton.setId(1521);
        leftButton.setImageDrawable(context.getResources().getDrawable(DrawableRes.raltedex_arrow_left));
        leftButton.setTag(context.getString(StringRes.MEDIA_LAYOUT_CONTROLS_REWIND));
        leftButton.setBackgroundColor(buttonColor);
        buttonRow.addView(leftButton);
        middleButton = new ToggleView(context);
        LinearLayout.LayoutParams middle = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        middle.setMargins(margin, margin, margin, margin);
        middleButton.setLayoutParams(middle);
        middleButton.setId(1522);
        middleButton.setImageDrawable(context.getResources().getDrawable(DrawableRes.raltedex_play));
        middleButton.setTag(context.getString(StringRes.MEDIA_LAYOUT_CONTROLS_PLAY));
        middleButton.setBackgroundColor(buttonColor);
        buttonRow.addView(middleButton);
        ToggleView rightButton = new ToggleView(context);
        LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        right.setMargins(margin, margin, margin, margin);
        rightButton.setLayoutParams(right);
        rightButton.setId(1525);
        rightButton.setImageDrawable(context.getResources().getDrawable(DrawableRes.raltedex_arrow_right));
        rightButton.setTag(context.getString(StringRes.MEDIA_LAYOUT_CONTROLS_FORWARD));
        rightButton.setBackgroundColor(buttonColor);
        buttonRow.addView(rightButton);
        bottomPanel.addView(buttonRow);
        addView(topPanel);
        addView(bottomPanel);
    }

    /**
     * Acts only when the button is in the pause state (id 1523); otherwise the call does nothing,
     * so repeated calls leave it unchanged.
     */
    public void setMiddleButtonToPlay() {
        if (middleButton.getId() == 1523) {
            middleButton.setImageDrawable(context.getResources().getDrawable(DrawableRes.raltedex_play));
            middleButton.setId(1522);
            middleButton.setTag(context.getString(StringRes.MEDIA_LAYOUT_CONTROLS_PLAY));
        }
    }

    /**
     * Mirror of setMiddleButtonToPlay: switches only from id 1522 to 1523, updating the icon and
     * tag to match.
     */
    public void setMiddleButtonToPause() {
        if (middleButton.getId() == 1522) {
            middleButton.setImageDrawable(context.getResources().getDrawable(DrawableRes.raltedex_pause));
            middleButton.setId(1523);
            middleButton.setTag(context.getString(StringRes.MEDIA_LAYOUT_CONTROLS_PAUSE));
        }
    }
}
