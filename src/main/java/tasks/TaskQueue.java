package tasks;

import java.util.ArrayList;
import java.util.List;

/** Tasks held back until the queue is unlocked. */
public final class TaskQueue {
    public final List<Runnable> tasks = new ArrayList<>();
}
