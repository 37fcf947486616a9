package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SessionEvent from a Parcel.
 */
class ParcelableCreator implements Parcelable.Creator<SessionEvent> {
    @Override
    public SessionEvent createFromParcel(Parcel parcel) {
        return new SessionEvent(parcel);
    }

    @Override
    public SessionEvent[] newArray(int size) {
        return new SessionEvent[size];
    }
}
