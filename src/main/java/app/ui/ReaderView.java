package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Types of a paged reader view: its saved state (the page it shows) and its page entries.
 */
final class ReaderView {
    private ReaderView() {
    }

    static class SavedState extends View.BaseSavedState {
        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCreators.create(new SavedStateCreator());

        int position;

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }

    /** A page entry; entries sort by their order. */
    static class ChapterEntry {
        int order;
    }
}
