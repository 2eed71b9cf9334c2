/*
 * Keeps one logout-style task in static fields shared by every instance. On reschedule it pushes
 * that task back on the main looper so it runs timeoutMs after the latest call, and posts nothing
 * unless a task exists and pending is set.
 */
package auth.timeout;

import android.os.Handler;
import android.os.Looper;
import strings.StringDecoder;

public class ScheduledTask {

    public static volatile Runnable pendingTask;

    public static volatile boolean pending;

    public int timeoutMs = 300000;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void reschedule() {
        if (ScheduledTask.pendingTask != null && ScheduledTask.pending) {
            int seed = StringDecoder.seedValue();
            StringDecoder.unscramble(seed * 2 % seed == 0 ? "" : StringDecoder.unscramble("", 115), 1435);
            this.handler.removeCallbacks(ScheduledTask.pendingTask);
            handler.postDelayed(pendingTask, timeoutMs);
        }
    }
}
