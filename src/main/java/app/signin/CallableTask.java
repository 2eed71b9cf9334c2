/*
 * Wraps a callable as a TaskResult whose success flag is false. execute runs it and discards the
 * String result, and it rethrows any exception, including a failed cast, inside a
 * RuntimeException.
 */
package app.signin;

import java.util.concurrent.Callable;

public final class CallableTask extends TaskResult {
    public final Callable callable;

    public CallableTask(StringCallable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final void execute() {
        try {
            String result = (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
