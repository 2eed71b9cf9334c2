// Stand-in for the Dynatrace mobile agent's user action (not served by any registry):
// records the values and errors reported on it; leaving it hands it to Dynatrace.leftActions.
package com.dynatrace.android.agent;

import java.util.LinkedHashMap;
import java.util.Map;

public class DTXAction {
    public final String name;
    public final Map<String, Object> values = new LinkedHashMap<>();
    public final Map<String, Object> errors = new LinkedHashMap<>();

    DTXAction(String name) {
        this.name = name;
    }

    public void reportValue(String key, String value) { values.put(key, value); }
    public void reportValue(String key, int value) { values.put(key, value); }
    public void reportValue(String key, long value) { values.put(key, value); }
    public void reportValue(String key, double value) { values.put(key, value); }
    public void reportError(String name, int code) { errors.put(name, code); }
    public void reportError(String name, Throwable error) { errors.put(name, error); }

    public void leaveAction() {
        Dynatrace.leftActions.add(this);
    }
}
