package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientFeatureInfoCreator implements Parcelable.Creator<ClientFeatureInfo> {
    @Override
    public ClientFeatureInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int legacyVersion = 0;
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1: name = SafeParcelReader.createString(parcel, header); break;
                case 2: legacyVersion = SafeParcelReader.readInt(parcel, header); break;
                case 3: version = SafeParcelReader.readLong(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientFeatureInfo(name, legacyVersion, version);
    }

    @Override
    public ClientFeatureInfo[] newArray(int size) {
        return new ClientFeatureInfo[size];
    }
}
