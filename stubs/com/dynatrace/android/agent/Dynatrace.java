// Stand-in for the Dynatrace monitoring agent's entry point (com.dynatrace.android.agent.Dynatrace):
// keeps the actions it is given and the privacy options in force, on the device instead of sending them.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

import java.util.ArrayList;
import java.util.List;

public final class Dynatrace {
    public static final List<DTXAction> actions = new ArrayList<>();
    public static UserPrivacyOptions privacyOptions;

    public static DTXAction enterAction(String name) {
        DTXAction action = new DTXAction(name);
        actions.add(action);
        return action;
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) {
        privacyOptions = options;
    }
}
