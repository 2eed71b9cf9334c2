package app.http;

/**
 * Callback that receives the {@link Response} of a request.
 */
public interface ResponseCallback {
    void onComplete(Response response);
}
