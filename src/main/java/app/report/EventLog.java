package app.report;

import java.util.ArrayList;
import java.util.List;

/** The capture session's event log: timestamped entries since startTime. */
public final class EventLog {
    private static final EventLog INSTANCE = new EventLog();

    public final List<String> entries = new ArrayList<>();
    public long startTime = System.currentTimeMillis();

    public static EventLog getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String message) {
        entries.add((System.currentTimeMillis() - startTime) + " " + message);
    }
}
