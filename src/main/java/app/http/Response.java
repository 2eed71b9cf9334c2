package app.http;

/**
 * Class to hold response of an http request.
 * @param <T> Type of the body for successful http request.
 */
public abstract class Response<T> {

    /**
     * Http object representing the response.
     */
    private okhttp3.Response mRawHttpResponse;

    /**
     * Http error response body as string.
     */
    private String mRawErrorResponseBody;

    /**
     * The response body as string.
     */
    private String mRawResponseBody;

    /**
     * Exception thrown while executing the http request.
     */
    private Exception mException;

    /**
     * The result object returned for a successful http request.
     */
    private T mResult;

    /**
     * Get the response body as string.
     */
    public String getRawResponseBody() {
        return mRawResponseBody;
    }

    /**
     * Get the result object of type T used for this response.
     */
    public T getResult() {
        return mResult;
    }

    /**
     * Set the result object.
     */
    public void setResult(T body) {
        mResult = body;
    }

    /**
     * Get the raw http response object.
     */
    public okhttp3.Response getRawHttpResponse() {
        return mRawHttpResponse;
    }

    /**
     * Set the raw http response object.
     */
    public void setRawHttpResponse(okhttp3.Response response) {
        mRawHttpResponse = response;
    }

    /**
     * Check if the http call was successful, ie. we got http success (2xx) response.
     *
     * @return flag for success field.
     */
    public boolean isSuccessful() {
        return (mException == null &&
                mRawHttpResponse != null &&
                (mRawHttpResponse.code() >= 200 && mRawHttpResponse.code()<= 299));
    }

    /**
     * Get the exception that was thrown while executing this request.
     */
    public Exception getException() {
        return mException;
    }

    /**
     * Set the raw response body as string.
     */
    public void setRawResponseBody(String rawResponseBody) {
        mRawResponseBody = rawResponseBody;
    }

    /**
     * Set the exception for this call.
     */
    public void setException(Exception exception) {
        mException = exception;
    }

    /**
     * Get the raw http error response body as string.
     */
    public String getErrorResponseBody() {
        return mRawErrorResponseBody;
    }

    /**
     * Set the http error response body.
     */
    public void setErrorResponseBody(String body) {
        mRawErrorResponseBody = body;
    }

    /**
     * Parse the error response and return a ResponseError object.
     * @param errorResponse Http error response body as string.
     */
    public abstract ResponseError getError(String errorResponse);
}
