package com.pridalia.coremodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dynatrace.android.agent.DTXAction;
import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.conf.DataCollectionLevel;

import java.util.HashMap;

import org.junit.Test;

public class DynatraceUtilsTest {
    private static DTXAction last() {
        return Dynatrace.actions.get(Dynatrace.actions.size() - 1);
    }

    @Test
    public void eventsErrorsAndExceptionsReachTheAgent() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("count", 3);
        data.put("size", 4L);
        data.put("ratio", 0.5);
        data.put("label", "x");
        data.put("ignored", new Object());
        DynatraceUtils.event("opened", DynatraceLogLevel.Info, data);
        DTXAction event = last();
        assertEquals("opened", event.name);
        assertEquals(3, event.values.get("count"));
        assertEquals(4L, event.values.get("size"));
        assertEquals(0.5, event.values.get("ratio"));
        assertEquals("x", event.values.get("label"));
        assertEquals(4, event.values.size());
        assertTrue(event.left);

        DynatraceUtils.error("failed", "code", "42");
        assertEquals("42", last().values.get("code"));
        assertEquals(1, last().errors.size());

        IllegalStateException problem = new IllegalStateException();
        DynatraceUtils.exception(problem);
        assertSame(problem, last().errors.get(0));
        assertTrue(last().left);

        DynatraceUtils.startDynaTrace(null);
        assertEquals(DataCollectionLevel.USER_BEHAVIOR, Dynatrace.privacyOptions.dataCollectionLevel);
        assertTrue(Dynatrace.privacyOptions.crashReportingOptedIn);
    }
}
