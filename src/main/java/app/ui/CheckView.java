/*
 * TextView implementing ColorTaggedView whose selection is a highlighted flag. select and deselect
 * act only when the flag actually changes. They record the view id in class-wide fields and
 * repaint the background from the loaded settings colours unless dontUnhighlight is set. Selecting
 * also reads the view's tag aloud through MercurySpeechWrapper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class CheckView extends TextView implements ColorTaggedView {
    private static int sSeed = 249;
    private static final byte[] encodedLabel = new byte[]{7, -71, -74, 62, 14, -20, 3, 20, -11, 4};
    /**
     * Static, so it is shared by every CheckView: it holds the id of whichever instance was
     * selected most recently, and is -1 before any selection and after clearLastIds.
     */
    private static int lastSelectedId = -1;
    private static int lastDeselectedId = -1;
    /**
     * -1 means no index has been assigned.
     */
    private int selectionIndex = -1;
    private boolean highlighted;
    private boolean highlightable = true;
    private String tag;
    /**
     * When true, select and deselect still change state and speak, but leave the background colour
     * as it is.
     */
    private boolean dontUnhighlight = false;
    /**
     * Both coordinates start at -1 and are replaced only together (see setHighlightPosition).
     */
    private int highlightX = -1;
    private int highlightY = -1;
    /**
     * Set through the two-argument constructor or through setCallback.
     */
    private XmlElementInfo callback;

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
        lastDeselectedId = -1;
        lastSelectedId = -1;
        return true;
    }

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, XmlElementInfo tag) {
        super(context);
        this.callback = tag;
    }

    @Override
	public boolean setSelectionIndex(int index) {
        this.selectionIndex = index;
        return true;
    }

    @Override
	public int getSelectionIndex() {
        return this.selectionIndex;
    }

    /**
     * Returns false with no side effects when already highlighted, so repeated calls neither speak
     * again nor overwrite lastSelectedId.
     */
    @Override
	public boolean select() {
        if (this.highlighted) {
            return false;
        }
        lastSelectedId = getId();
        this.highlighted = true;
        onSelected();
        return true;
    }

    /**
     * Mirror of select: returns false if not highlighted, otherwise records lastDeselectedId and
     * lets onDeselected restore the fill colour.
     */
    @Override
	public boolean deselect() {
        if (!this.highlighted) {
            return false;
        }
        lastDeselectedId = getId();
        this.highlighted = false;
        onDeselected();
        return true;
    }

    @Override
	public XmlElementInfo getCallback() {
        return this.callback;
    }

    /**
     * A null argument is rejected and the current callback is kept.
     */
    @Override
	public boolean setCallback(XmlElementInfo tag) {
        if (tag == null) {
            return false;
        }
        this.callback = tag;
        return true;
    }

    @Override
	public boolean setHighlightable(boolean highlight) {
        this.highlightable = highlight;
        return true;
    }

    @Override
	public boolean isHighlightable() {
        return this.highlightable;
    }

    @Override
	public void onSelected() {
        if (!this.dontUnhighlight) {
            // colorStroke marks the selected state; onDeselected paints colorFill for the normal
            // state.
            setBackgroundColor(PrefsStore.loadSettings(getContext()).colorStroke);
        }
        handleClick(this);
    }

    /**
     * Stops any current speech and clears its listener before speaking, so only this view's text
     * is heard. The view must carry a tag, since the tag's toString is what gets spoken; the
     * second argument comes from decodeTag.
     */
    public void handleClick(View view) {
        MercurySpeechWrapper manager = MercurySpeechWrapper.getInstance(getContext());
        if (manager != null) {
            manager.stop();
            manager.clearSpeechListener();
            manager.speak(getTag().toString(), decodeTag(0, 0, 0));
        }
    }

    @Override
	public void onDeselected() {
        if (!this.dontUnhighlight) {
            setBackgroundColor(PrefsStore.loadSettings(getContext()).colorFill);
        }
    }

    /** Checked is the selected state. */
    public void setChecked(boolean checked) {
        if (checked) {
            select();
        } else {
            deselect();
        }
    }

    /**
     * Reads the same highlighted flag that setChecked changes through select and deselect.
     */
    public boolean isChecked() {
        return isSelected();
    }

    /** Colours for the highlighted and the normal state, read back through getHighlightPosition. */
    public void setTint(int highlight, int normal) {
        setHighlightPosition(highlight, normal);
    }

    @Override
	public boolean isSelected() {
        return this.highlighted;
    }

    @Override
	public void setDontUnhighlight(boolean value) {
        this.dontUnhighlight = value;
    }

    @Override
	public boolean isDontUnhighlight() {
        return this.dontUnhighlight;
    }

    @Override
	public int[] getHighlightPosition() {
        return new int[]{this.highlightX, this.highlightY};
    }

    @Override
	public boolean setHighlightPosition(int x, int y) {
        // The pair is updated only when neither value is -1; for example, (5, -1) keeps the
        // previous pair.
        if (!(x == -1 || y == -1)) {
            this.highlightX = x;
            this.highlightY = y;
        }
        return false;
    }

    /**
     * Builds a string byte by byte. Each byte after the first is the previous one minus the next
     * encodedLabel entry minus one, reading from index offset + 1 onward. The String constructor
     * with a zero high byte turns each byte into one char in the range 0 to 255.
     */
    private static String decodeTag(final int valueSeed, final int offsetSeed, final int lengthSeed) {
        final byte[] data = encodedLabel;
        int length = 7 - lengthSeed * 2;
        int value = valueSeed * 2 + 116;
        int offset = 3 - offsetSeed * 3;
        int i = 0;
        final byte[] out = new byte[length];
        int last = length - 1;
        if (data == null) {
            value = value - offset - 1;
        }
        do {
            out[i] = (byte) value;
            if (i == last) {
                return new String(out, 0);
            }
            offset++;
            i++;
            value = value - data[offset] - 1;
        } while (true);
    }
}
