package app.error;

import checks.Checks;

/**
 * Adds an exception to its cause as a suppressed exception.
 */
public class SuppressedExceptionHandler extends kotlin.internal.PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Checks.checkNotNullParameter("cause", cause);
        Checks.checkNotNullParameter("exception", exception);
        cause.addSuppressed(exception);
    }
}
