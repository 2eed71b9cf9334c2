package contacts;

/** The measurement session timer: its activity tracker and the pending go-to-background task. */
public final class ContactEntry {
    public final Object owner;
    public Object pending;

    public ContactEntry(Object owner) {
        this.owner = owner;
    }
}
