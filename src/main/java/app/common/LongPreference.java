package app.common;

/** A stored long measurement value, kept in memory. */
public final class LongPreference {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
