package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Colors fall back to subclasses only through ColorTaggedView; any other View is ignored, and -101
 * marks a color as unset.
 */
public class HighlightProcessor implements ObjectColorCallback {
    private static final String TAG = "HighlightProcessor";
    private static final byte[] encodedBytes = {39, -33, 30, 0, 34, -1, 2, 5, -2, -1, 2, 13, -35, 35, -2, -11, 3, 15, 1, -3, 4};
    private static int cipherKey = 118 + 4;
    protected int primaryColor = -101;
    protected int secondaryColor = -101;
    protected List<String> classNames = new ArrayList<String>();
    /**
     * Rejects -101 because that value means "unset"; the stored color stays as it was and false is
     * returned.
     */
    public boolean setPrimaryColor(int color) {
        if (color == -101) {
            return false;
        }
        primaryColor = color;
        return true;
    }
    public boolean setSecondaryColor(int color) {
        if (color == -101) {
            return false;
        }
        secondaryColor = color;
        return true;
    }
    /**
     * Stores the runtime class name, not the object; later views whose class name contains any
     * stored name keep their background.
     */
    public boolean addClassName(Object obj) {
        if (obj == null)
            return false;
        classNames.add(obj.getClass().getName());
        return true;
    }
    @Override
    public void applyTextColor(Object obj) {
        if(!(obj instanceof View)) {
            return;
        }
        if(primaryColor == -101)
            return;

        View view = (View) obj;
        // Only ColorTaggedView instances are colored; plain Views pass through untouched even when
        // a primary color is set.
        if(view instanceof ColorTaggedView) {
            if(((ColorTaggedView) view).isDontUnhighlight()) {
                return;
            }
            int[] overrides = ((ColorTaggedView) view).getHighlightPosition();
            if(overrides != null) {
                // An override of -1 in slot 0 means "no override", so the processor's primary
                // color is used instead.
                if(overrides[0] != -1) {
                    applyBackgroundColor(view, overrides[0]);
                    return;
                }
            }
            applyBackgroundColor(view, primaryColor);
            return;
        }
    }
    @Override
    public void applyBackgroundColor(Object obj) {
        if(!(obj instanceof View)) {
            return;
        }
        if(secondaryColor == -101)
            return;

        View view = (View) obj;
        if(view instanceof ColorTaggedView) {
            if(((ColorTaggedView) view).isDontUnhighlight()) {
                return;
            }
            int[] overrides = ((ColorTaggedView) view).getHighlightPosition();
            if(overrides != null) {
                // Slot 1 holds the secondary override; -1 falls through to secondaryColor, like
                // slot 0 in applyTextColor.
                if(overrides[1] != -1) {
                    applyBackgroundColor(view, overrides[1]);
                    return;
                }
            }
            applyBackgroundColor(view, secondaryColor);
            return;
        }
    }
    protected void applyBackgroundColor(View view, int color) {
        // Matching uses contains, so a stored name also excludes any class whose full name
        // includes it as a substring.
        for(String className : classNames) {
            if(view.getClass().getName().contains(className)) {
                return;
            }
        }
        view.setBackgroundColor(color);
        // Invalidate so the new background is redrawn right away.
        view.invalidate();
    }
    // Decodes an obfuscated string from encodedBytes.
    private static String decodeString(int start, int length, int offset)
    {
        byte[] source = encodedBytes;
        int value = 72 - start * 3;
        int size = 18 - length * 2;
        int pos = 0;
        int index = 4 - offset * 2;
        byte[] out = new byte[size];
        int last = size - 1;
        if ( source == null )
        {
            index++;
            value = value + last - 1;
        }

        while ( true )
        {
            out[pos] = (byte) value;
            if ( pos++ == last )
            {
                return new String(out, 0);
            }
            int delta = source[index];
            index += 1;
            value += delta - 1;
        }
    }
    /**
     * Only leaf views get the secondary color; ViewGroups are skipped so containers keep their own
     * backgrounds.
     */
    public void highlightViews(View rootView) {
        ArrayList<View> views = TouchHandler.collectViews(rootView);
        for(View view : views) {
            if(!(view instanceof ViewGroup)) {
                applyBackgroundColor(view);
            }
        }
    }
    public interface ViewListener {
        void onPrimaryHighlight(Object obj);
        void onSecondaryHighlight(Object obj);
    }
}
