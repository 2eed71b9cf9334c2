package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import u2.ParcelReader;

public final class UserNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != '\u0001') {
                ParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            name = ParcelReader.createString(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new UserName(name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserName[size];
    }
}
