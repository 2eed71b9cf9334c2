package app.model2;

/**
 * Simple mutable wrapper for an int value.
 */
public final class IntHolder {
    /** The wrapped value. */
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
