package com.pridalia.coremodule.utils;

import static org.junit.Assert.*;

import com.dynatrace.android.agent.DTXAction;
import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.conf.DataCollectionLevel;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynatraceUtilsTest {
    private static DTXAction last() {
        return Dynatrace.actions.get(Dynatrace.actions.size() - 1);
    }

    @Test
    public void eventAndExceptionDataKeepOnlyReportableTypes() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("s", "text");
        data.put("i", 7);
        data.put("l", 8L);
        data.put("d", 1.5);
        data.put("other", new Object());
        DynatraceUtils.event("shown", DynatraceLogLevel.Info, data);
        assertEquals("shown", last().name);
        assertEquals(Map.of("s", "text", "i", 7, "l", 8L, "d", 1.5), last().values);
        assertTrue(last().left);

        IllegalStateException failure = new IllegalStateException("x");
        DynatraceUtils.exception(failure, data);
        assertEquals(List.of(failure), last().errors);
        assertEquals(4, last().values.size());
        DynatraceUtils.exception(failure);
        assertTrue(last().values.isEmpty() && last().left);
    }

    @Test
    public void errorReportsItsValueOnlyWhenKeyAndValueAreGiven() {
        DynatraceUtils.error("login", "code", "42");
        assertEquals(Map.of("code", "42"), last().values);
        assertEquals(1, last().errors.size());
        DynatraceUtils.error("login", null, "42");
        assertTrue(last().values.isEmpty());
        DynatraceUtils.event("tap", "k", "v");
        assertEquals(Map.of("k", "v"), last().values);
        DynatraceUtils.startDynaTrace(null);
        assertEquals(DataCollectionLevel.USER_BEHAVIOR, Dynatrace.privacyOptions.dataCollectionLevel);
        assertTrue(Dynatrace.privacyOptions.crashReportingOptedIn);
    }
}
