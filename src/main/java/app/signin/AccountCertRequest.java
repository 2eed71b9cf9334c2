/*
 * Carries an account name, optional certificate data and two include flags through a Parcel in
 * SafeParcel form, using field ids 1 to 4, which AccountCertRequestCreator reads back. When the
 * request is rebuilt from a parcel, the binder in field 2 is turned back into certificate data by
 * asking the certificate interface for its bytes, so unparcelling may make a binder call. On
 * writing, the certificate data goes out as an IBinder in field 2.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import internal.CertDataProxy;
import internal.CertDataService;
import internal.CertDataStub;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class AccountCertRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountCertRequest> CREATOR = new AccountCertRequestCreator();
    public final String accountName;
    public final CertificateData certData;
    public final boolean includeEmail;
    public final boolean includeProfile;

    public AccountCertRequest(String accountName, CertificateData certData, boolean includeEmail, boolean includeProfile) {
        this.accountName = accountName;
        this.certData = certData;
        this.includeEmail = includeEmail;
        this.includeProfile = includeProfile;
    }

    /**
     * Resolves certificate data from a binder. A null binder, a null wrapper, null unwrapped bytes
     * or a RemoteException each leave certData null rather than failing.
     */
    public AccountCertRequest(String accountName, IBinder binder, boolean includeEmail, boolean includeProfile) {
        CertificateData certData;
        this.accountName = accountName;
        if (binder != null) {
            try {
                int flag = CertDataStub.FLAG;
                // Use the in-process implementation when available, otherwise talk through a proxy.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
                // getCertificateBytes returns an object wrapper whose content must be a byte
                // array, because the next line casts it to one.
                IObjectWrapper wrapped = (localInterface instanceof CertDataService ? (CertDataService) localInterface : new CertDataProxy(binder)).getCertificateBytes();
                byte[] bytes = wrapped == null ? null : (byte[]) ObjectWrapper.unwrap(wrapped);
                certData = bytes == null ? null : new ByteArrayCertificate(bytes);
            } catch (RemoteException e) {
                certData = null;
            }
        } else {
            certData = null;
        }
        this.certData = certData;
        this.includeEmail = includeEmail;
        this.includeProfile = includeProfile;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.accountName, false);
        CertificateData certData = this.certData;
        // Writing certData as an IBinder requires CertificateData to be a binder type. With
        // writeNull false, a null name or certificate is left out of the parcel, and the creator
        // then keeps its null default.
        SafeParcelWriter.writeIBinder(parcel, 2, certData == null ? null : certData, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.includeEmail);
        SafeParcelWriter.writeBoolean(parcel, 4, this.includeProfile);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
