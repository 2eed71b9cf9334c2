package records;

/** A named value with its time, copied field by field. */
public class DataEntry implements Cloneable {
    public final String name;
    public final long time;
    public final Object value;

    public DataEntry(String name, long time, Object value) {
        this.name = name;
        this.time = time;
        this.value = value;
    }

    @Override
    public DataEntry clone() {
        return new DataEntry(name, time, value);
    }
}
