package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import authui.AuthenticationFragment;
import messaging.PreferenceWriter;
import tasks.TaskQueue;

/** Each kind of deferred action does its own work on its target. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void kindsActOnTheirTargets() {
        TaskQueue queue = new TaskQueue();
        final int[] runs = {0};
        queue.tasks.add(() -> runs[0]++);
        new DispatchRunnable(0, queue).run();
        assertEquals(1, runs[0]);
        assertTrue(queue.tasks.isEmpty());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", 0);
        PreferenceWriter writer = new PreferenceWriter(prefs, "topics", ",");
        writer.entries.add("a");
        writer.entries.add("b");
        new DispatchRunnable(4, writer).run();
        assertEquals("a,b,", prefs.getString("topics", null));

        AuthenticationFragment login = new AuthenticationFragment();
        login.lockedOut = true;
        new DispatchRunnable(7, login).run();
        assertFalse(login.lockedOut);
    }
}
