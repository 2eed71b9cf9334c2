package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in one preference, joined by a separator. */
public final class PreferenceWriter {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> entries = new ArrayDeque<>();

    public PreferenceWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
