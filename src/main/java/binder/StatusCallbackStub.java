package binder;

/**
 * Receives the status of a location service call.
 */
public abstract class StatusCallbackStub {
    public abstract void onStatusResult(StatusResult result);
}
