package internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy implements CertDataService {
    private final IBinder remote;

    public CertDataProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public IObjectWrapper getCertificateBytes() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(CertDataStub.FLAG, data, reply, 0);
            reply.readException();
            return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
