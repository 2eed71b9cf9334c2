package app.pool;

import solver.Pool;

public final class SynchronizedPool<T> extends Pool<T> {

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
            return (T) super.acquire();
        }
    }

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
    }
}
