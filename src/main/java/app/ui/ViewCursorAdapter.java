/*
 * Fills row views from a cursor by pairing column names with view ids by position. Names become
 * column indices at construction, on swapCursor and on changeCursorAndColumns. bindView reads each
 * column as a string and offers it to an optional ViewBinder. If the binder does not handle it,
 * the string goes into a TextView or an ImageView.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cursor adapter that maps columns to views.
 */
public class ViewCursorAdapter extends BaseCursorAdapter {
    /**
     * When set, gets first chance at each view; returning true skips the default text or image
     * binding for that view.
     */
    private ViewBinder viewBinder;
    /**
     * Parallel to toViewIds: entry i is the column shown in the view whose id is toViewIds[i].
     */
    String[] fromColumns;

    protected int[] toViewIds;
    /**
     * Indices of fromColumns in the current cursor, or null while there is no cursor.
     */
    protected int[] columnIndices;

    private int textColumnIndex = -1;
    private CursorStringConverter stringConverter;

    public interface ViewBinder {
        boolean setViewValue(View view, Cursor cursor, int columnIndex);
    }

    public interface CursorStringConverter {
        CharSequence convert(Cursor cursor);
    }

    @Deprecated
    public ViewCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to) {
        super(context, layout, cursor);
        toViewIds = to;
        fromColumns = from;
        resolveColumnIndices(fromColumns);
    }

    public ViewCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, flags);
        toViewIds = to;
        fromColumns = from;
        resolveColumnIndices(fromColumns);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewBinder binder = viewBinder;
        // The loop length comes from toViewIds, so from must hold at least as many entries for the
        // index lookup to stay in range.
        final int count = toViewIds.length;
        final int[] from = columnIndices;
        final int[] to = toViewIds;

        for (int i = 0; i < count; ++i) {
            final View v = view.findViewById(to[i]);

            // An id not found in this row view is skipped without error.
            if (v != null) {
                boolean bound = false;

                if (binder != null) {
                    bound = binder.setViewValue(v, cursor, from[i]);
                }

                if (!bound) {
                    String text = cursor.getString(from[i]);

                    // A null column value becomes an empty string, which for an ImageView goes on
                    // to setViewImage.
                    if (text == null) {
                        text = "";
                    }

                    if (v instanceof TextView) {
                        setViewText((TextView) v, text);
                    } else if (v instanceof ImageView) {
                        setViewImage((ImageView) v, text);
                    } else {
                        throw new IllegalStateException(v.getClass().getName() +
                                " is not a  view that can be bounds by this SimpleCursorAdapter");
                    }
                }
            }
        }
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    public void setViewBinder(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Sets the image from a resource id, or from a URI if the value is not a number.
     */
    public void setViewImage(ImageView v, String value) {
        // A value such as "42" is used as a drawable resource id; anything that fails to parse as
        // an int, including an empty string, is treated as a URI.
        try {
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            v.setImageURI(Uri.parse(value));
        }
    }

    /**
     * Sets the text of the TextView.
     */
    public void setViewText(TextView v, String text) {
        v.setText(text);
    }

    /**
     * Column whose value convertToString returns; -1 if none is set.
     */
    public int getTextColumnIndex() {
        return textColumnIndex;
    }

    /**
     * Sets the column whose value convertToString returns.
     */
    public void setTextColumnIndex(int textColumnIndex) {
        this.textColumnIndex = textColumnIndex;
    }

    public CursorStringConverter getStringConverter() {
        return stringConverter;
    }

    public void setStringConverter(CursorStringConverter stringConverter) {
        this.stringConverter = stringConverter;
    }

    /**
     * Uses the string converter if set, else the text column if set, else the default conversion.
     */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (stringConverter != null) {
            return stringConverter.convert(cursor);
        } else if (textColumnIndex > -1) {
            return cursor.getString(textColumnIndex);
        }

        return super.convertToString(cursor);
    }

    private void resolveColumnIndices(String[] from) {
        if (cursor != null) {
            int count = from.length;

            // The array is reused when the column count is unchanged; getColumnIndexOrThrow throws
            // IllegalArgumentException for a name the cursor lacks.
            if (columnIndices == null || columnIndices.length != count) {
                columnIndices = new int[count];
            }

            for (int i = 0; i < count; ++i) {
                columnIndices[i] = cursor.getColumnIndexOrThrow(from[i]);
            }
        } else {
            columnIndices = null;
        }
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Indices are resolved after super.swapCursor, so they match the newly held cursor and not
        // the old one.
        Cursor oldCursor = super.swapCursor(cursor);
        resolveColumnIndices(fromColumns);

        return oldCursor;
    }

    public void changeCursorAndColumns(Cursor cursor, String[] from, int[] to) {
        // The new names and ids are stored before the cursor changes, so the resolve that follows
        // uses them.
        fromColumns = from;
        toViewIds = to;
        super.changeCursor(cursor);
        resolveColumnIndices(fromColumns);
    }
}
