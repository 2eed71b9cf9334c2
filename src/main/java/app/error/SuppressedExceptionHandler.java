package app.error;

import checks.Checks;

/**
 * Adds an exception to its cause as a suppressed exception.
 */
public class SuppressedExceptionHandler extends s9.a_2 {
    @Override
    public final void a(Throwable cause, Throwable exception) {
        Checks.checkNotNullParameter("cause", cause);
        Checks.checkNotNullParameter("exception", exception);
        cause.addSuppressed(exception);
    }
}
