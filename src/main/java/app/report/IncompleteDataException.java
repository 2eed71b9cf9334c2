package app.report;

/** The capture report lacks a field it needs. */
public final class IncompleteDataException extends Exception {
    public IncompleteDataException(String message) {
        super(message);
    }
}
