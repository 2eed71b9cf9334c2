package app.http;

/** The message of an error response body. */
public class ResponseError {
    private String message;

    public String getMessage() {
        return message;
    }
}
