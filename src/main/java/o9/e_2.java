package o9;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import java.io.Serializable;

/**
 * Computes its value once, under a lock, with the given initializer.
 */
public final class e_2<T> implements b_2<T>, Serializable {
    public w9.a_2<? extends T> p;

    public volatile Object q;

    public final Object r;

    public e_2(w9.a_2 initializer) {
        Checks.checkNotNullParameter("initializer", initializer);

        this.p = initializer;
        this.q = z4.a_2.W;
        this.r = this;
    }

    @Override
    public T getValue() {
        Object _v = this.q;
        z4.a_2 uninitialized = z4.a_2.W;
        if (_v != uninitialized) {
            return (T) _v;
        }
        Object _v2;
        synchronized(this.r) {
            _v2 = this.q;
            if (_v2 == uninitialized) {
                w9.a_2<? extends T> initializer = this.p;
                Intrinsics.checkNotNull(initializer);
                _v2 = initializer.invoke();
                this.q = _v2;
                this.p = null;
            }
        }
        return (T) _v2;
    }
    @Override
    public String toString() {
        boolean initialized = (q != z4.a_2.W);
        return (initialized) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
