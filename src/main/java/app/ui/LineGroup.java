/*
 * Gathers text regions into lines and joins a line's segment texts. splitIntoLines walks the
 * regions in order and adds each one to the current line. It closes the line when a region's text
 * contains the token from decodeString, or when the region is the last input element.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class LineGroup {
    private static final byte[] bytes = {83, 29, 123, 76};
    private static int key = 219;
    private static final String defaultText = null;
    public int lineNumber;
    public List<TextRegion> segments = new ArrayList<>();
    public int width;
    public int height;
    public int marginLeft;
    public int marginTop;
    public int lineWidth;
    public int lineHeight;

    /**
     * Each segment's text is followed by the string from decodeString(0, 0, 0), so the result also
     * ends with that string.
     */
    public String getText() {
        String result = "";
        for (TextRegion segment : segments) {
            result += segment.text + decodeString(0, 0, 0);
        }
        return result;
    }

    /**
     * Groups segments into lines in input order; segments whose getBounds() is null are skipped
     * entirely.
     */
    public static List<LineGroup> splitIntoLines(List<TextRegion> wordList) {
        List<LineGroup> lines = new ArrayList<>();
        LineGroup current = new LineGroup();
        for (int wordIndex = 0; wordIndex < wordList.size(); wordIndex++) {
            TextRegion segment = wordList.get(wordIndex);
            if (segment.getBounds() != null) {
                current.segments.add(segment);
                // Each added segment overwrites lineNumber, so a line keeps the lineIndex of its
                // last segment.
                current.lineNumber = segment.lineIndex;
                String text = segment.text;
                // Searching back from the last character covers the whole text, so the token
                // counts wherever it appears.
                boolean containsToken = text.lastIndexOf(decodeString(0, 0, 1), text.length() - 1) != -1;

                boolean endOfWords = wordIndex == wordList.size() - 1;

                // Equivalent to containsToken || endOfWords.
                boolean isNewLine = containsToken || (!containsToken && endOfWords);

                if (isNewLine) {
                    lines.add(current);
                    current = new LineGroup();
                }
            }
        }
        return lines;
    }
    /**
     * Builds a byte array of length 1 minus 3 times wordIndex. The first byte is segmentIndex
     * times 14 plus 32, and each further byte adds the next table entry, starting at entry 4 minus
     * 3 times wordsInSegment. With wordIndex 0, as in every call here, the array has one byte, so
     * the loop returns before it reads the table.
     */
    private static String decodeString(int wordIndex, int wordsInSegment, int segmentIndex) {
        byte[] data = bytes;
        int temp2 = 4 - 3 * wordsInSegment;
        int temp1 = segmentIndex * 14 + 32;
        int temp3 = 1 - 3 * wordIndex;
        byte[] dataWord = new byte[temp3];
        int i = 0;
        int lastIndex = temp3 - 1;
        if (data == null) {
            temp1 = temp1 + lastIndex;
            temp2++;
        }
        while (true) {
            dataWord[i] = (byte) temp1;
            if (i == lastIndex) {
                // The hibyte constructor turns each byte into the char with that byte as its low 8
                // bits and 0 as its high 8 bits.
                return new String(dataWord, 0);
            }
            i++;
            temp1 = temp1 + data[temp2];
            temp2++;
        }
    }
}
