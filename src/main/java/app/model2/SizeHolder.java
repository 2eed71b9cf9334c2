package app.model2;

/**
 * Simple class that holds a single size value.
 */
public final class SizeHolder {
    /** The size stored with this class. */
    public final int size;

    public SizeHolder(int size) {
        this.size = size;
    }
}
