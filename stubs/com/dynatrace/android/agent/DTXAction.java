// Stand-in for the Dynatrace agent's user action (com.dynatrace.android.agent.DTXAction): records what is reported on it.
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DTXAction {
    public final String name;
    public final Map<String, Object> values = new LinkedHashMap<>();
    public final List<Object> errors = new ArrayList<>();
    public boolean left;

    DTXAction(String name) {
        this.name = name;
    }

    public void reportError(String errorName, int errorCode) {
        errors.add(errorName + ":" + errorCode);
    }

    public void reportError(String errorName, Throwable throwable) {
        errors.add(throwable);
    }

    public void reportValue(String valueName, String value) {
        values.put(valueName, value);
    }

    public void reportValue(String valueName, int value) {
        values.put(valueName, value);
    }

    public void reportValue(String valueName, long value) {
        values.put(valueName, value);
    }

    public void reportValue(String valueName, double value) {
        values.put(valueName, value);
    }

    public void leaveAction() {
        left = true;
    }
}
