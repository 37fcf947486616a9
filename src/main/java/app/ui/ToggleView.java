package app.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image button of every screen. Its tint pair is the colour it takes when highlighted (slot 0)
 * and when not (slot 1), read by the highlighters through getHighlightPosition like CheckView's.
 */
public class ToggleView extends ImageView implements ColorTaggedView {
    private boolean checked;
    private boolean highlighted;
    private boolean highlightable = true;
    private boolean dontUnhighlight;
    private int selectionIndex = -1;
    private int[] tint = {-1, -1};
    private XmlElementInfo callback;
    private static int lastSelectedId = -1;
    private static int lastDeselectedId = -1;

    public ToggleView(Context context) {
        super(context);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Colours for the highlighted and the normal state; -1 leaves the highlighter's own colour. */
    public void setTint(int highlight, int normal) {
        tint = new int[]{highlight, normal};
    }

    @Override
    public int getSelectionIndex() {
        return selectionIndex;
    }

    @Override
    public boolean setSelectionIndex(int index) {
        selectionIndex = index;
        return true;
    }

    @Override
    public int[] getHighlightPosition() {
        return tint;
    }

    @Override
    public boolean setHighlightPosition(int startAt, int endAt) {
        setTint(startAt, endAt);
        return true;
    }

    @Override
    public XmlElementInfo getCallback() {
        return callback;
    }

    @Override
    public boolean setCallback(XmlElementInfo callback) {
        this.callback = callback;
        return callback != null;
    }

    @Override
    public boolean isHighlightable() {
        return highlightable;
    }

    @Override
    public boolean setHighlightable(boolean highlightable) {
        this.highlightable = highlightable;
        return true;
    }

    @Override
    public boolean isDontUnhighlight() {
        return dontUnhighlight;
    }

    @Override
    public void setDontUnhighlight(boolean dontUnhighlight) {
        this.dontUnhighlight = dontUnhighlight;
    }

    @Override
    public boolean isSelected() {
        return highlighted;
    }

    @Override
    public boolean deselect() {
        if (!highlighted) {
            return false;
        }
        lastDeselectedId = getId();
        highlighted = false;
        onDeselected();
        return true;
    }

    @Override
    public boolean select() {
        if (highlighted) {
            return false;
        }
        lastSelectedId = getId();
        highlighted = true;
        onSelected();
        return true;
    }

    @Override
    public int getLastSelectedId() {
        return lastSelectedId;
    }

    @Override
    public int getLastDeselectedId() {
        return lastDeselectedId;
    }

    @Override
    public boolean clearLastIds() {
        lastSelectedId = -1;
        lastDeselectedId = -1;
        return true;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onDeselected() {
    }
}
