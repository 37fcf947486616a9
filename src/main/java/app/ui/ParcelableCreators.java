package app.ui;

import android.os.Parcelable;

class ParcelableCreators {
    /**
     * The result can serve as a Parcelable CREATOR field.
     */
    static <T> Parcelable.Creator<T> create(final ParcelCreatorCallbacks<T> delegate) {
        return new ParcelableCreatorAdapter<T>(delegate);
    }
}
