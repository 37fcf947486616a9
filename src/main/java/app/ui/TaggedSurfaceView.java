/*
 * SurfaceView implementing ColorTaggedView, holding only a selection index, a selected flag and a
 * highlightable flag as state. Selecting shows the view's tag in a short Toast and speaks it
 * through MercurySpeechWrapper; deselecting changes nothing on screen. The last-id,
 * highlight-position, dontUnhighlight and callback members return fixed values, so callers that
 * also handle CheckView must allow 0 ids, a null position and a null callback.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

public class TaggedSurfaceView extends SurfaceView implements ColorTaggedView {
    private static int sSeed = 0xcf;
    private static final byte[] encodedTag = new byte[]{78, -121, -126, 49, -14, 20, -3, -20, 11, -4};

    /**
     * Builds a string of lengthSeed * 4 + 7 bytes. Each byte after the first is the previous one
     * plus the encodedTag entry at the current offset minus one, with the offset advancing from
     * offsetSeed * 4 + 4. The String constructor with a zero high byte turns each byte into one
     * char.
     */
    private static String decodeTag(final int valueSeed, final int offsetSeed, final int lengthSeed) {
        int value = valueSeed * 2 + 116;
        int offset = offsetSeed * 4 + 4;
        final byte[] data = encodedTag;
        int k = 0;
        int length = lengthSeed * 4 + 7;
        final byte[] out = new byte[length];
        if (data == null) {
            offset++;
            value = length + value - 1;
        }
        do {
            out[k++] = (byte) value;
            if (k == length) {
                return new String(out, 0);
            }
            value = value + data[offset++] - 1;
        } while (true);
    }

    /**
     * Starts at 0, unlike CheckView, which uses -1 for no index.
     */
    private int selectionIndex;
    private boolean selected;
    private boolean highlightable = true;

    @Override
	public int getLastDeselectedId() {
        return 0;
    }

    @Override
	public int getLastSelectedId() {
        return 0;
    }

    @Override
	public boolean clearLastIds() {
        return false;
    }

    @Override
	public void setDontUnhighlight(boolean value) {
    }

    @Override
	public boolean isDontUnhighlight() {
        return false;
    }

    @Override
	public int[] getHighlightPosition() {
        return null;
    }

    @Override
	public boolean setHighlightPosition(int x, int y) {
        return false;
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

    public TaggedSurfaceView(Context context) {
        super(context);
    }

    /**
     * Returns false when already selected, so the Toast and the speech happen once per change of
     * state; unlike CheckView, no last-selected id is recorded.
     */
    @Override
	public boolean select() {
        if (selected) {
            return false;
        }
        selected = true;
        onSelected();
        return true;
    }

    /**
     * Only flips the flag, since onDeselected has no effect.
     */
    @Override
	public boolean deselect() {
        if (!selected) {
            return false;
        }
        selected = false;
        onDeselected();
        return true;
    }

    @Override
	public boolean setHighlightable(boolean highlight) {
        highlightable = highlight;
        return true;
    }

    @Override
	public boolean isHighlightable() {
        return highlightable;
    }

    @Override
	public XmlElementInfo getCallback() {
        return null;
    }

    @Override
	public boolean setCallback(XmlElementInfo tag) {
        return false;
    }

    /**
     * The view must carry a tag, since the tag's toString is both shown and spoken.
     */
    @Override
	public void onSelected() {
        Toast.makeText(getContext(), getTag().toString(), Toast.LENGTH_SHORT).show();
        handleClick(this);
    }

    @Override
	public void onDeselected() {}

    @Override
	public boolean isSelected() {
        return selected;
    }

    /**
     * Stops current speech and clears its listener first, so this view's text is not mixed with
     * earlier speech.
     */
    public void handleClick(View view) {
        MercurySpeechWrapper manager = MercurySpeechWrapper.getInstance(getContext());
        if (manager != null) {
            manager.stop();
            manager.clearSpeechListener();
            manager.speak(getTag().toString(), decodeTag(0, 0, 0));
        }
    }
}
