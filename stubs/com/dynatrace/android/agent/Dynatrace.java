// Stand-in for the Dynatrace mobile agent's entry class (not served by any registry):
// opens user actions and keeps the privacy options and the actions that were left.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

import java.util.ArrayList;
import java.util.List;

public final class Dynatrace {
    public static final List<DTXAction> leftActions = new ArrayList<>();
    public static UserPrivacyOptions privacyOptions;

    public static DTXAction enterAction(String name) {
        return new DTXAction(name);
    }

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) {
        privacyOptions = options;
    }
}
