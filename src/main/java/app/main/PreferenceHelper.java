/*
 * Reads and writes entries in private SharedPreferences files whose names are computed through
 * StringDecoder. getIntPref falls back to the caller's default on any exception. getStringPref
 * lets exceptions propagate. putStringPref writes with apply.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.App;
import strings.StringDecoder;

public final class PreferenceHelper {
    /**
     * Returns the stored int, or defaultValue when the key is missing or any exception is thrown.
     * One example is a value of another type under key, which getInt rejects with
     * ClassCastException.
     */
    public static int getIntPref(App app, String key, int defaultValue) {
        int factor = 3;
        try {
            int zero = StringDecoder.zero();
            defaultValue = app.getSharedPreferences(StringDecoder.decode(zero * 2 % zero != 0 ? StringDecoder.decode("", 60) : "", 3), Context.MODE_PRIVATE).getInt(key, defaultValue);
        } catch (Exception unused) {
            int parseInt = Integer.parseInt("0");
            int zero = 1;
            if (parseInt != 0) {
                factor = 1;
            } else {
                zero = StringDecoder.zero();
            }
            StringDecoder.decode(factor * zero % zero == 0 ? "" : StringDecoder.decodeAlt("", 13), 6);
        }
        return defaultValue;
    }

    /**
     * A missing key returns defaultValue.
     */
    public static String getStringPref(Context context, String key, String defaultValue) {
        int zero = StringDecoder.zero();
        return context.getSharedPreferences(StringDecoder.decode(zero * 4 % zero == 0 ? "" : StringDecoder.decodeAlt("", 52), 108), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        int one = StringDecoder.one();
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decodeAlt(one * 5 % one != 0 ? StringDecoder.decode("", 67) : "", -10), Context.MODE_PRIVATE);
        // parseInt is 0, so the editor is opened and step becomes 4. Step is nonzero, so the
        // string is put and editor is assigned before apply.
        int parseInt = Integer.parseInt("0");
        SharedPreferences.Editor editor = null;
        int step;
        SharedPreferences.Editor opened;
        if (parseInt != 0) {
            step = 9;
            opened = null;
        } else {
            opened = sharedPreferences.edit();
            step = 4;
        }
        if (step != 0) {
            opened.putString(key, value);
            editor = opened;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // returning no success result.
        editor.apply();
    }
}
