/*
 * Response variant whose getError always returns null, whatever error body it receives.
 */
package app.http;

public final class DefaultResponse extends Response {

    @Override
    public ResponseError getError(final String errorResponse) {
        return null;
    }
}
