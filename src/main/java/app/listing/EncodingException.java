/*
 * Defines a final exception type whose constructors pass a message, and optionally an
 * UnsupportedEncodingException cause, straight to BaseException.
 */
package app.listing;

import java.io.UnsupportedEncodingException;

import errors.BaseException;

/**
 * Exception that may wrap an {@link UnsupportedEncodingException}.
 */
public final class EncodingException extends BaseException {

	public EncodingException(final String message) {
		super(message);
	}

	public EncodingException(final String message, final UnsupportedEncodingException e) {
		super(message, e);
	}
}
