package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String token = null;
        String name = null;
        WebSignInCredential webSignInCredential = null;
        String photoUrl = null;
        String locale = null;
        String origin = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case '\u0007': {
                    origin = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0006': {
                    locale = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0005': {
                    photoUrl = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0004': {
                    webSignInCredential = SafeParcelReader.createParcelable(parcel, header, WebSignInCredential.CREATOR);
                    continue;
                }
                case '\u0003': {
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0002': {
                    token = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0001': 
            }
            id = SafeParcelReader.createString(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInCredential(id, token, name, webSignInCredential, photoUrl, locale, origin);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }
}
