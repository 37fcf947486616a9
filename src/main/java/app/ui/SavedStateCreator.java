/*
 * Creates ReaderView.SavedState objects for the ParcelCreatorCallbacks contract. Both generic
 * callbacks delegate to the typed methods, and the class loader is passed on unchanged to the
 * SavedState constructor.
 */
package app.ui;

import android.os.Parcel;

final class SavedStateCreator implements ParcelCreatorCallbacks {
    public ReaderView.SavedState createSavedState(Parcel parcel, ClassLoader classLoader) { return new ReaderView.SavedState(parcel, classLoader); }
    public ReaderView.SavedState[] createSavedStateArray(int size) { return new ReaderView.SavedState[size]; }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return createSavedState(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int size) {
        return createSavedStateArray(size);
    }
}
