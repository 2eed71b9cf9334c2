package app.log;

import static org.junit.Assert.*;

import java.util.List;
import java.util.logging.Level;

import android.util.Log;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ui3.UpperCaseTransformation;

@RunWith(RobolectricTestRunner.class)
public class LogcatLoggerTest {
    @Test
    public void logsAtTheMatchingPriority() {
        ShadowLog.clear();
        LogcatLogger logger = new LogcatLogger("tag");
        logger.log(Level.WARNING, "careful");
        logger.log(Level.OFF, "never");
        logger.logWithStackTrace(Level.SEVERE, "failed", new IllegalStateException("x"));
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("tag");
        assertEquals(2, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        assertEquals(Log.ERROR, items.get(1).type);
        assertTrue(items.get(1).msg.startsWith("failed\n") && items.get(1).msg.contains("IllegalStateException"));
        assertEquals(Log.VERBOSE, LogcatLogger.toAndroidPriority(Level.FINEST));
        assertEquals(Log.INFO, LogcatLogger.toAndroidPriority(Level.INFO));
    }

    @Test
    public void upperCasesShownText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        UpperCaseTransformation upper = new UpperCaseTransformation(view.getContext());
        assertEquals("MIXED CASE", upper.getTransformation("mixed Case", view).toString());
        assertNull(upper.getTransformation(null, view));
    }
}
