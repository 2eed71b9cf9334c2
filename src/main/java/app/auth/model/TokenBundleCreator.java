package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import u2.ParcelReader;

public final class TokenBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        String fourth = null;
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case '\u0004': {
                    fourth = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0003': {
                    longValue = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case '\u0002': {
                    second = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0001': 
            }
            first = ParcelReader.createString(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TokenBundle(longValue, first, second, fourth);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenBundle[size];
    }
}
