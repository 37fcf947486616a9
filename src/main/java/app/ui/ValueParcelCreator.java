/*
 * Parcelable creator that rebuilds RatingValue objects from a parcel and allocates typed
 * RatingValue arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class ValueParcelCreator
implements Parcelable.Creator {
    ValueParcelCreator() {
    }

    public Object createFromParcel(Parcel parcel) {
        return this.readValue(parcel);
    }

    public Object[] newArray(int size) {
        return this.newValueArray(size);
    }

    public RatingValue readValue(Parcel parcel) {
        // Reads an int and then a float, so the writing side must store them in the same order.
        return new RatingValue(parcel.readInt(), parcel.readFloat());
    }

    public RatingValue[] newValueArray(int size) {
        return new RatingValue[size];
    }
}
