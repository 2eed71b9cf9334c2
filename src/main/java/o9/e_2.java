package o9;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

/**
 * Computes its value once, under a lock, with the given initializer.
 */
public final class e_2<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> p;

    public volatile Object q;

    public final Object r;

    public e_2(Function0 initializer) {
        Checks.checkNotNullParameter("initializer", initializer);

        this.p = initializer;
        this.q = UNINITIALIZED_VALUE.INSTANCE;
        this.r = this;
    }

    @Override
    public T getValue() {
        Object _v = this.q;
        Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (_v != uninitialized) {
            return (T) _v;
        }
        Object _v2;
        synchronized(this.r) {
            _v2 = this.q;
            if (_v2 == uninitialized) {
                Function0<? extends T> initializer = this.p;
                Intrinsics.checkNotNull(initializer);
                _v2 = initializer.invoke();
                this.q = _v2;
                this.p = null;
            }
        }
        return (T) _v2;
    }
    @Override
    public boolean isInitialized() {
        return q != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        boolean initialized = (q != UNINITIALIZED_VALUE.INSTANCE);
        return (initialized) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
