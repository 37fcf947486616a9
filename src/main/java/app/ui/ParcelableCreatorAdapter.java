package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements ClassLoaderCreator so the framework can pass its class loader to the reader.
 */
class ParcelableCreatorAdapter<T> implements Parcelable.ClassLoaderCreator<T> {
    private final ParcelCreatorCallbacks<T> delegate;

    public ParcelableCreatorAdapter(final ParcelCreatorCallbacks<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T createFromParcel(final Parcel in) {
        // The plain overload passes a null loader to the reader.
        return delegate.createFromParcel(in, null);
    }

    @Override
    public T createFromParcel(final Parcel in, final ClassLoader loader) {
        return delegate.createFromParcel(in, loader);
    }

    @Override
    public T[] newArray(final int size) {
        return delegate.newArray(size);
    }
}
