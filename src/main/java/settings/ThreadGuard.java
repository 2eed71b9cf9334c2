package settings;

/** A measurement flag read whose result the screen-event task ignores; there is nothing for it to do. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void check() {
    }
}
