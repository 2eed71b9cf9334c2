/*
 * Checked exception that wraps the failure raised while converting an HTTP body.
 */
package app.http;

public final class ConversionException extends Exception {

    public ConversionException(final Exception ex) {
        super(ex);
    }
}
