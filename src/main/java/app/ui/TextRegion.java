/*
 * Holds a piece of text with its position, size, margins and line index. getBounds turns the
 * position and size into a Rect, and hasText compares the text to a string built by decodeString.
 */
package app.ui;

import android.graphics.Rect;

public class TextRegion {
    private static final byte[] bytesO = {46, 74, -18, 126};
    private static int keyO = 255;
    public String text = "";
    public int left;
    public int top;
    public int width;
    public int height;
    public int marginLeft;
    public int marginTop;
    public int lineIndex;

    public Rect getBounds() {
        // Right and bottom are derived: left 10 and width 5 give right 15. A new non-null Rect is
        // returned on every call.
        return new Rect(left, top, left + width, top + height);
    }

    public boolean hasText() {
        // The text starts as an empty string, so contentEquals is safe on a fresh region.
        return !text.contentEquals(decodeString(0, 0, 0));
    }
    /**
     * The output length is base times 3 plus 1, so with base 0, as in the only call, a single byte
     * is produced and the table is never read.
     */
    private static String decodeString(int base, int offset, int scale) {
        int tableIndex = scale * 4 + 4;
        int length = base * 3 + 1;
        byte[] table = bytesO;
        int keyI = offset * 2 + 32;
        int outIndex = -1;
        byte[] bytesI = new byte[length];
        int lastIndex = length - 1;
        if (table == null) {
            keyI = tableIndex + -lastIndex;
            tableIndex++;
        }
        while (true) {
            outIndex++;
            bytesI[outIndex] = (byte) keyI;
            if (outIndex == lastIndex) return new String(bytesI, 0);

            keyI += -table[tableIndex];
            tableIndex++;
        }
    }
}
