package app.signin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import internal.CertDataStub;

/** A signing certificate's bytes, handed across a binder as a wrapped byte array. */
public abstract class CertificateData extends CertDataStub {
    public abstract byte[] getBytes();

    @Override
    public final IObjectWrapper getCertificateBytes() {
        return ObjectWrapper.wrap(getBytes());
    }
}
