/*
 * Abstract-style binder base: subclasses build it through the protected constructor, and any
 * incoming transaction ends in an error.
 */
package location;

import android.os.Parcel;

import binder.BinderStub;

public class StubService extends BinderStub implements StubInterface {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel) {
        // Whatever the code or parcel, handling a transaction throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }

    protected StubService() {
        // The base class receives null.
        super(null);
    }
}
