package app.model2;

/**
 * Wrapper class for a boolean value.
 */
public final class FlagHolder {
    /** Boolean value as wrapped object. */
    public boolean value;

    /**
     * Creates FlagHolder object with the default value of the wrapped boolean
     * value (false).
     */
    public FlagHolder() {
        // intentionally blank
    }

    /**
     * Creates FlagHolder object with the specified value.
     *
     * @param value Boolean value to be wrapped.
     */
    public FlagHolder(boolean value) {
        this.value = value;
    }
}
