/*
 * Holds a value computed on first use. getValue runs the initializer at most once across threads,
 * and isInitialized and toString read the stored value without running the initializer.
 */
package stdlib;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

/**
 * Computes its value once, under a lock, with the given initializer.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;

    public volatile Object value;

    public final Object lock;

    public SynchronizedLazyImpl(Function0 initializer) {
        Checks.checkNotNullParameter("initializer", initializer);

        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // Because the lock is the instance itself, outside code that synchronizes on this object
        // contends with getValue.
        this.lock = this;
    }

    @Override
    public T getValue() {
        Object _v = this.value;
        Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (_v != uninitialized) {
            return (T) _v;
        }
        Object _v2;
        synchronized(this.lock) {
            _v2 = this.value;
            if (_v2 == uninitialized) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                // If the initializer throws, value stays UNINITIALIZED_VALUE and the initializer
                // is kept, so a later call tries again.
                _v2 = initializer.invoke();
                this.value = _v2;
                // Clearing the reference lets whatever the initializer captured be
                // garbage-collected once the value is stored.
                this.initializer = null;
            }
        }
        return (T) _v2;
    }
    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        boolean initialized = (value != UNINITIALIZED_VALUE.INSTANCE);
        return (initialized) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
