package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads the fields in any order; an unknown id is skipped, so newer writers stay readable.
 */
public final class AccountCertRequestCreator implements Parcelable.Creator<AccountCertRequest> {
    @Override
    public final AccountCertRequest[] newArray(int size) {
        return new AccountCertRequest[size];
    }

    @Override
    public final AccountCertRequest createFromParcel(Parcel parcel) {
        String accountName = null;
        IBinder binder = null;
        boolean includeEmail = false;
        boolean includeProfile = false;
        // end is the position where this object's data stops; the loop must not read past it.
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char field = (char) header;
            if (field == 1) {
                accountName = ParcelReader.readString(parcel, header);
            } else if (field == 2) {
                binder = ParcelReader.readBinder(parcel, header);
            } else if (field == 3) {
                includeEmail = ParcelReader.readBoolean(parcel, header);
            } else if (field != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                includeProfile = ParcelReader.readBoolean(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        ParcelReader.checkEnd(parcel, end);
        return new AccountCertRequest(accountName, binder, includeEmail, includeProfile);
    }
}
