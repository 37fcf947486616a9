package app.ui;

import android.os.Parcel;

/**
 * Builds objects of one type from a Parcel, with the class loader to read them with.
 */
interface ParcelCreatorCallbacks<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
