/*
 * Holds a task's success flag. SUCCESS is a shared successful instance, and execute does nothing
 * unless a subclass overrides it.
 */
package app.signin;

public class TaskResult {
    public static final TaskResult SUCCESS = new TaskResult(true, null, null);
    public final boolean success;

    public TaskResult(boolean success, String message, Exception exception) {
        this.success = success;
    }

    public void execute() {
    }
}
