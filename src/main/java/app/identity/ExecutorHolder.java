package app.identity;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import collection.ObjectMap;

public final class ExecutorHolder {
    public final ObjectMap cache;
    public final Executor executor;

    public ExecutorHolder(ThreadPoolExecutor executor) {
        this.cache = new ObjectMap<>();
        this.executor = executor;
    }
}
