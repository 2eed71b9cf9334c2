/*
 * Rebuilds an AccountCertRequest from a SafeParcel by reading tagged fields up to the object's end
 * offset. It then hands them to the binder-taking constructor, which fetches the certificate
 * bytes.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountCertRequestCreator implements Parcelable.Creator<AccountCertRequest> {
    @Override
    public final AccountCertRequest[] newArray(int size) {
        return new AccountCertRequest[size];
    }

    @Override
    public final AccountCertRequest createFromParcel(Parcel parcel) {
        // Any field absent from the parcel keeps these defaults: a null name and binder, and both
        // flags false.
        String accountName = null;
        IBinder binder = null;
        boolean includeEmail = false;
        boolean includeProfile = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id. Ids 1 to 4 match the writer, and
            // any other id is skipped, so parcels with extra fields still read.
            char field = (char) header;
            if (field == 1) {
                accountName = SafeParcelReader.createString(parcel, header);
            } else if (field == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (field == 3) {
                includeEmail = SafeParcelReader.readBoolean(parcel, header);
            } else if (field != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                includeProfile = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountCertRequest(accountName, binder, includeEmail, includeProfile);
    }
}
