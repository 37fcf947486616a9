/*
 * A Parcelable holder of five public ints. writeToParcel writes first, third, fount, fifth,
 * second, and the Parcel constructor reads them back in exactly that order. The parcel carries no
 * field names, so both methods must be changed together or values will land in the wrong fields.
 * CREATOR rebuilds instances through ParcelableCreator.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionEvent implements Parcelable
{

    public int second;
    public int third;
    public int fount;

    public SessionEvent(int first, int second, int third, int fount, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fount = fount;
        this.fifth = fifth;
    }

    public SessionEvent(Parcel parcel)
    {
        first = parcel.readInt();
        third = parcel.readInt();
        fount = parcel.readInt();
        fifth = parcel.readInt();
        second = parcel.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(first);
        parcel.writeInt(third);
        parcel.writeInt(fount);
        parcel.writeInt(fifth);
        parcel.writeInt(second);
    }

    public static final Parcelable.Creator<SessionEvent> CREATOR = new ParcelableCreator();
    public int fifth;
    public int first;

}
