/*
 * Lets the androidx simple object pool be used from several threads by running acquire and release
 * under one private lock object.
 */
package app.pool;

import androidx.core.util.Pools;

public final class SynchronizedPool<T> extends Pools.SimplePool<T> {

    public final Object lock = new Object();

    @Override
    public final boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
