package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.widget.ResourceCursorAdapter;

/**
 * A cursor adapter that inflates one layout per row, with the cursor open to subclasses.
 */
abstract class BaseCursorAdapter extends ResourceCursorAdapter {
    protected Cursor cursor;

    BaseCursorAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c, FLAG_REGISTER_CONTENT_OBSERVER);
        cursor = c;
    }

    BaseCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
        cursor = c;
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        cursor = newCursor;
        return super.swapCursor(newCursor);
    }
}
