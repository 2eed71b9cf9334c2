package internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertDataService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    IObjectWrapper getCertificateBytes() throws RemoteException;
}
