package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Shows as many items as fit in listViewHeight, plus an optional row of navigation buttons.
 */
public class ChapterSelectorLayout extends  BaseLoadingView {
    private static final byte[] encodedLabels = {
            105, 10, -76, -99, -24, -26, 8, -3, 1, -24, 6, -11, -4, 29, -26, -29, 5, -11,
            -4, -34, -15, -6, 35, -26, -29, 5, -11, -4, 9, -10, 5, -16, -13
    };
    private static int seed = 0xB1;
    private static final String placeholder = null;


    LinearLayout listContainer = null;
    List<XmlElementInfo> items = null;

    LinearLayout navContainer = null;
    ToggleView previousButton = null;
    ToggleView nextButton = null;


    boolean showNav = false;
    boolean rightAlign = false;

    public ChapterSelectorLayout(final Context context, final String title, final String subTitle,
            final List<XmlElementInfo> items, final LayoutConfig layoutConfig,
            final boolean showNav, final boolean rightAlign, final boolean verticalMode)
    {
        super(context, title, subTitle, layoutConfig, verticalMode);
        this.items = items;
        this.showNav = showNav;
        this.rightAlign = rightAlign;

        buildViews();
    }

    private void buildViews() {
        LinearLayout.LayoutParams params;

        listContainer = new LinearLayout(context);
        navContainer = new LinearLayout(context);

        // Set heights using ratios and the minimum dimension size.
        int listViewHeight = (int) (heightRatio * scale);
        // For example, heightRatio 0.8 and scale 1000 give a list 800 px high.
        int navViewHeight = (int) (bottomRatio * scale);

        /* List Container *********************************************************************************************/
        listContainer.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listViewHeight);
        listContainer.setLayoutParams(params);
        listContainer.setTag(decodeLabel(0x2B, 0x0E, 0x02));
        listContainer.setId(131);

        int totalScreenHeight = listViewHeight;
        // Only whole rows count. For example, 800 px at lineHeight 50 gives 16 items, and later
        // items are not shown.
        int numberOfItems = (int) Math.floor(totalScreenHeight / lineHeight);
        int i = 0;

        // items must be non-null. An empty list leaves listContainer empty.
        for(XmlElementInfo item : items) {
            // Stop once the list is full.
            if(i == numberOfItems) {
                break;
            }

            CheckView itemView = new CheckView(context, item);

            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) lineHeight);

            params.setMargins(margin, margin, margin, margin);

            itemView.setLayoutParams(params);
            itemView.setId(item.id);
            itemView.setText(item.text);
            itemView.setTag(item.tag);

            itemView.setPadding(0, 0, 0, 0);
            itemView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (int) (textScale * lineHeight));
            itemView.setTextColor(textColor);
            itemView.setBackgroundColor(backgroundColor);
            itemView.setGravity(Gravity.TOP);
            itemView.setSingleLine();
            // Selection indexes follow display order from 0, matching each item's position in
            // items.
            itemView.setSelectionIndex(i++);

            listContainer.addView(itemView);
        }

        /* Navigation Container ***************************************************************************************/
        navContainer.setOrientation(LinearLayout.HORIZONTAL);

        if(rightAlign) {
            navContainer.setGravity(Gravity.RIGHT);
        }

        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                navViewHeight);

        navContainer.setLayoutParams(params);
        navContainer.setTag(decodeLabel(0x29, -encodedLabels[8], encodedLabels[16]));
        navContainer.setId(132);

        if(showNav) {
            previousButton = new ToggleView(context);

            params = new LinearLayout.LayoutParams(
                    (int) (navWidth * 0.5),
                    LinearLayout.LayoutParams.MATCH_PARENT);

            params.setMargins(margin, margin, margin, margin);
            previousButton.setLayoutParams(params);
            previousButton.setId(1321);
            previousButton.setImageDrawable(context.getResources().getDrawable(ResourceIds.DrawableRes.raltedex_arrow_left));
            previousButton.setTag(context.getString(ResourceIds.StringRes.SELECTOR_LAYOUT_NAVIGATION_LAYOUT_PREVIOUS));
            previousButton.setBackgroundColor(backgroundColor);

            navContainer.addView(previousButton);
        }

        if(rightAlign) {
            nextButton = new ToggleView(context);

            params = new LinearLayout.LayoutParams(
                    (int) (navWidth * 0.5),
                    LinearLayout.LayoutParams.MATCH_PARENT);

            params.setMargins(margin, margin, margin, margin);
            nextButton.setLayoutParams(params);
            nextButton.setId(1322);
            nextButton.setImageDrawable(context.getResources().getDrawable(ResourceIds.DrawableRes.raltedex_arrow_right));
            nextButton.setTag(context.getString(ResourceIds.StringRes.SELECTOR_LAYOUT_NAVIGATION_LAYOUT_NEXT));
            nextButton.setBackgroundColor(backgroundColor);

            navContainer.addView(nextButton);
        }

        addView(listContainer);
        addView(navContainer);
    }

    /**
     * Counts the rows of itemHeightPx that fit in heightRatio of the display height. Because the
     * division is in double, itemHeightPx 0 gives Integer.MAX_VALUE.
     */
    public static int computeVisibleCount(final Context context, int itemHeightPx) {
        int leakySeed = encodedLabels[0x08];
        final String serviceName = decodeLabel(leakySeed - 0x01, leakySeed - 0x01 | 0x17, encodedLabels[0x08] - 0x01);
        // The decoded name must select a service that returns a WindowManager, or the cast throws
        // ClassCastException.
        WindowManager windowManager = (WindowManager) context.getSystemService(serviceName);
        final Display display = windowManager.getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        int width = point.x; // The width of the screen
        int height = point.y; // The height of the screen

        int totalScreenHeight = (int) (heightRatio * height);
        return (int) Math.floor((double) totalScreenHeight / itemHeightPx);
    }

    // Decodes a string from the encoded byte table.
    private static String decodeLabel(int startValue, int someOtherValue, int expectedLength) {
        // The output has expectedLength * 2 + 6 bytes, so 2 gives 10. Table reads start at index
        // someOtherValue + 5 and advance one per byte, so they must stay inside encodedLabels.
        int currentIndex = 0;
        byte[] labelBytes = encodedLabels;
        int variableForA = someOtherValue + 0x04;
        int depend = 0x77 - startValue;

        byte[] finalByteArray = new byte[expectedLength * 2 + 6];
        int length = finalByteArray.length - 1;

        if (labelBytes == null) {
            depend = length + -depend - 0x05;
        }

        for ( ; ; ) {
            variableForA++;
            finalByteArray[currentIndex] = (byte) depend;

            if (currentIndex == length) {
                // This String constructor turns each byte into one char from 0 to 255, with a high
                // byte of 0.
                return new String(finalByteArray, 0x00);
            }

            currentIndex++;
            // Each byte is the previous value minus the table entry minus 5, stored as its low 8
            // bits.
            depend = depend + -labelBytes[variableForA] - 0x05;
        }
    }
}
