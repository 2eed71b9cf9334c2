/*
 * Passes a TaskResult to listeners, each registered with the Executor its callback runs on.
 */
package callbacks;

import java.util.concurrent.Executor;

import app.signin.TaskResult;

public interface ResultProvider {

    void deliver(TaskResult result);

    void addListener(Executor executor, ResultListener listener);

}
