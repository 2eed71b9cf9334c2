package app.error;

import x9.f_2;

/**
 * Adds an exception to its cause as a suppressed exception.
 */
public class SuppressedExceptionHandler extends s9.a_2 {
    @Override
    public final void a(Throwable cause, Throwable exception) {
        f_2.e("cause", cause);
        f_2.e("exception", exception);
        cause.addSuppressed(exception);
    }
}
