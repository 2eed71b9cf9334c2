package pending;

import java.util.ArrayList;
import java.util.List;

/** Actions queued until an activity is in the foreground. */
public final class PendingActions {
    public final List<Runnable> actions;

    public PendingActions(int capacity) {
        this.actions = new ArrayList<>(capacity);
    }
}
