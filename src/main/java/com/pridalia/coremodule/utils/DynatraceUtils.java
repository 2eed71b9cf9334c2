/*
 * Wraps the Dynatrace agent for reporting. Each reporting method enters a DTXAction, attaches an
 * error or values to it, and leaves it, so everything reported by one call is grouped under one
 * action. Map data is passed entry by entry to an ActionValueReporter, built with mode 1 for
 * events and 0 for exceptions. Constants are decoded once when the class loads. The exception
 * overload decodes its names again on each call. Several entry points catch the nested
 * ParseException and drop it. startDynaTrace only applies privacy options.
 */
package com.pridalia.coremodule.utils;

import android.app.Application;

import com.dynatrace.android.agent.DTXAction;
import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.conf.DataCollectionLevel;
import com.dynatrace.android.agent.conf.UserPrivacyOptions;

import java.util.HashMap;

import reporting.ActionValueReporter;
import strings.StringDecoder;

public class DynatraceUtils {
    private static String TAG;
    private static String DYNATRACE_ENV_RELEASE;
    private static String DYNATRACE_ENV_TESTING;
    private static String DYNATRACE_ENV_DEVELOPMENT;
    /**
     * These public fields are not final, so other classes can read them and can also reassign them
     * after class load.
     */
    public static String EVENT_ALERT_DISPLAYED;
    public static String ALERT_ORIGINATING_CODE;
    public static String ALERT_REASON;
    public static String DYNATRACE_ERROR_MESSAGE_BYPASS_APP_UPGRADE_NFE;
    public static String DYNATRACE_ERROR_MESSAGE_BYPASS_APP_UPGRADE_NNFE;
    public static String DYNATRACE_ERROR_MESSAGE_BYPASS_OS_UPGRADE_NFE;

    // Constants are decoded at class load; the modulo checks always pick the first-decoded input.
    static {
        // checkValue is fetched again before each constant. For a check value of 7, 7 * 5 % 7 is
        // 35 % 7 = 0, so a != 0 test takes the second operand and an == 0 test takes the first.
        // The second argument to decode differs for each constant.
        int check = StringDecoder.checkValue();
        TAG = StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decodeAlternate("", 34) : "", 4);
        check = StringDecoder.checkValue();
        DYNATRACE_ENV_RELEASE = StringDecoder.decode(check * 2 % check != 0 ? StringDecoder.decodeAlternate("", 90) : "", 6);
        check = StringDecoder.checkValue();
        DYNATRACE_ENV_TESTING = StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decodeAlternate("", 100), 191);
        check = StringDecoder.checkValue();
        DYNATRACE_ENV_DEVELOPMENT = StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 73) : "", 189);
        check = StringDecoder.checkValue();
        EVENT_ALERT_DISPLAYED = StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 93) : "", 106);
        check = StringDecoder.checkValue();
        ALERT_ORIGINATING_CODE = StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decodeAlternate("", 34), 2601);
        check = StringDecoder.checkValue();
        ALERT_REASON = StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decode("", 100) : "", 5);
        check = StringDecoder.checkValue();
        DYNATRACE_ERROR_MESSAGE_BYPASS_APP_UPGRADE_NFE = StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 119) : "", 3);
        check = StringDecoder.checkValue();
        DYNATRACE_ERROR_MESSAGE_BYPASS_APP_UPGRADE_NNFE = StringDecoder.decode(check * 3 % check == 0 ? "" : StringDecoder.decode("", 56), 2709);
        check = StringDecoder.checkValue();
        DYNATRACE_ERROR_MESSAGE_BYPASS_OS_UPGRADE_NFE = StringDecoder.decode(check * 3 % check != 0 ? StringDecoder.decode("hhhhh", 89) : "", 5);
    }

    /**
     * Adds one typed value to an action the caller already holds. Entering and leaving that action
     * is left to the caller.
     */
    public static void addEventValue(DTXAction action, String key, Object value) {
        addEventValueInternal(action, key, value);
    }

    public static void addExceptionValue(DTXAction action, String key, Object value) {
        addExceptionValueInternal(action, key, value);
    }

    /**
     * The action name doubles as the error name. The key/value pair is attached only when both
     * parts are non-null. Unlike the event overloads, this method has no ParseException catch.
     */
    public static void error(String action, String key, String value) {
        DTXAction dynatraceAction = Dynatrace.enterAction(action);
        // The level travels as its enum ordinal, so reordering DynatraceLogLevel constants changes
        // the code that is reported.
        dynatraceAction.reportError(action, DynatraceLogLevel.Error.ordinal());
        if (key != null && value != null) {
            dynatraceAction.reportValue(key, value);
        }
        dynatraceAction.leaveAction();
    }

    public static void event(String action) {
        try {
            // With a null map, the three-argument overload just enters and leaves an empty action.
            event(action, DynatraceLogLevel.Info, null);
        } catch (ParseException ignored) {
        }
    }

    public static void event(String action, DynatraceLogLevel event, HashMap<String, Object> data) {
        DTXAction dynatraceAction = Dynatrace.enterAction(action);
        if (data != null) {
            // Each map entry is handed to ActionValueReporter together with the open action,
            // before leaveAction closes it.
            data.forEach(new ActionValueReporter(dynatraceAction, 1));
        }
        dynatraceAction.leaveAction();
    }

    /**
     * Reports exactly one string pair under a fresh action, named by the action argument.
     */
    public static void event(String action, String key, String value) {
        try {
            DTXAction dynatraceAction = Dynatrace.enterAction(action);
            dynatraceAction.reportValue(key, value);
            dynatraceAction.leaveAction();
        } catch (ParseException ignored) {
        }
    }

    public static void exception(Exception exception) {
        try {
            // Passing null data means only the error is attached.
            exception(exception, null);
        } catch (ParseException ignored) {
        }
    }

    public static void exception(Exception exception, HashMap<String, Object> data) {
        int check = StringDecoder.checkValue();
        DTXAction dynatraceAction = Dynatrace
                .enterAction(StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 9) : "", 81));
        check = StringDecoder.checkValue();
        // This overload of reportError takes the exception itself, not an integer code as in
        // error().
        dynatraceAction.reportError(StringDecoder.decode(check * 4 % check == 0 ? "" : StringDecoder.decode("", 36), 4), exception);
        if (data != null) {
            // Mode 0 here, against 1 in event(), is the only difference in how map entries are
            // handed over.
            data.forEach(new ActionValueReporter(dynatraceAction, 0));
        }
        dynatraceAction.leaveAction();
    }

    /**
     * Dispatches on runtime type to the matching reportValue overload for String, Integer, Long or
     * Double. Any other type, including null, Float, Short and Boolean, matches no branch and
     * reports nothing.
     */
    private static void addEventValueInternal(DTXAction action, String key, Object value) {
        try {
            if (value instanceof String) {
                action.reportValue(key, String.valueOf(value));
            } else if (value instanceof Integer) {
                Integer intValue = (Integer) value;
                action.reportValue(key, intValue);
            } else if (value instanceof Long) {
                Long longValue = (Long) value;
                action.reportValue(key, longValue);
            } else if (value instanceof Double) {
                Double doubleValue = (Double) value;
                action.reportValue(key, doubleValue);
            }
        } catch (ParseException ignored) {
        }
    }

    /**
     * Same type dispatch as addEventValueInternal, so a change to one has to be made in both.
     */
    private static void addExceptionValueInternal(DTXAction action, String key, Object value) {
        try {
            if (value instanceof String) {
                action.reportValue(key, String.valueOf(value));
            } else if (value instanceof Integer) {
                Integer intValue = (Integer) value;
                action.reportValue(key, intValue);
            } else if (value instanceof Long) {
                Long longValue = (Long) value;
                action.reportValue(key, longValue);
            } else if (value instanceof Double) {
                Double doubleValue = (Double) value;
                action.reportValue(key, doubleValue);
            }
        } catch (ParseException ignored) {
        }
    }

    public static void startDynaTrace(Application appContext) {
        try {
            // Sets the user-behavior collection level with crash reporting opted in. The
            // Application argument is not read.
            UserPrivacyOptions elevatedPrivacyOptions = UserPrivacyOptions.builder()
                    .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
                    .withCrashReportingOptedIn(true)
                    .build();
            // The options take effect through the static Dynatrace API, not through an object this
            // class keeps.
            Dynatrace.applyUserPrivacyOptions(elevatedPrivacyOptions);
        } catch (ParseException ignored) {
        }
    }

    /**
     * Unchecked exception that the wrapper methods catch and discard.
     */
    public static class ParseException extends RuntimeException {}
}
