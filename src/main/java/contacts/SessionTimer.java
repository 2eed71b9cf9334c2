package contacts;

/** The measurement session timer: its activity tracker and the pending go-to-background task. */
public final class SessionTimer {
    public final Object owner;
    public Object pending;

    public SessionTimer(Object owner) {
        this.owner = owner;
    }
}
