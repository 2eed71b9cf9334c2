package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import j3.WebSignInCredential;

import u2.ParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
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
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case '\u0007': {
                    origin = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0006': {
                    locale = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0005': {
                    photoUrl = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0004': {
                    webSignInCredential = ParcelReader.createParcelable(parcel, header, WebSignInCredential.CREATOR);
                    continue;
                }
                case '\u0003': {
                    name = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0002': {
                    token = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0001': 
            }
            id = ParcelReader.createString(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInCredential(id, token, name, webSignInCredential, photoUrl, locale, origin);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }
}
