package callbacks;

import java.util.concurrent.Executor;

import results.TaskResult;

public interface ResultProvider {

    void deliver(TaskResult result);

    void addListener(Executor executor, ResultListener listener);

}
