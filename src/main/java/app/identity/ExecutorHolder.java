/*
 * Pairs a new, empty ArrayMap cache with the executor passed in; both are fixed at construction
 * and exposed as public fields.
 */
package app.identity;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.collection.ArrayMap;

public final class ExecutorHolder {
    public final ArrayMap cache;
    public final Executor executor;

    public ExecutorHolder(ThreadPoolExecutor executor) {
        this.cache = new ArrayMap<>();
        this.executor = executor;
    }
}
