package internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The binder side of CertDataService; FLAG is the transaction code that asks for the bytes. */
public abstract class CertDataStub extends Binder implements CertDataService {
    public static final int FLAG = IBinder.FIRST_CALL_TRANSACTION;

    protected CertDataStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FLAG) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IObjectWrapper bytes = getCertificateBytes();
        reply.writeNoException();
        reply.writeStrongBinder(bytes == null ? null : bytes.asBinder());
        return true;
    }
}
