package app.ui;

import java.util.Comparator;

/**
 * Raw Comparator: any argument that isn't a ReaderView.ChapterEntry throws ClassCastException.
 */
final class ChapterEntryComparator implements Comparator {
    @Override
    public int compare(Object entry1, Object entry2) {
        return compareEntries(
                (ReaderView.ChapterEntry) entry1,
                (ReaderView.ChapterEntry) entry2);
    }

    /**
     * Compares two chapter entries.
     *
     * @param entry First entry.
     * @param entry2 Second entry.
     * @return 0 if the entries are the same order; negative integer if entry is less than entry2;
     * positive integer if entry is greater than entry2.
     */
    public int compareEntries(
            final ReaderView.ChapterEntry entry,
            final ReaderView.ChapterEntry entry2)
    {
        // Sorts ascending by order. The subtraction is exact only while the difference fits in an
        // int, for example when both orders are non-negative.
        return entry.order - entry2.order;
    }
}
