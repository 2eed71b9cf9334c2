package binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder whose incoming transactions go to handleTransaction.
 */
public abstract class BinderStub extends Binder {
    protected BinderStub(String descriptor) {
        attachInterface(null, descriptor);
    }

    public abstract boolean handleTransaction(int code, Parcel parcel);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data) || super.onTransact(code, data, reply, flags);
    }
}
