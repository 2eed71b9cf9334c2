package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        String fourth = null;
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case '\u0004': {
                    fourth = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0003': {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case '\u0002': {
                    second = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0001': 
            }
            first = SafeParcelReader.createString(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenBundle(longValue, first, second, fourth);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenBundle[size];
    }
}
