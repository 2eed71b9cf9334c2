package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's private key/value store (session id, flags). */
public final class SecureStore {
    public final Context context;
    public SharedPreferences prefs;

    public SecureStore(Context context) {
        this.context = context;
    }

    /** Opens the named store; the value is the default written under the key when it has none. */
    public final void initialize(String name, String value) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (!prefs.contains(name)) {
            prefs.edit().putString(name, value).apply();
        }
    }

    public final String read(String key, boolean secure) {
        return prefs.getString(key, "");
    }

    public final String readFlag(String key) {
        return prefs.getString(key, "");
    }

    public final void write(String key, String value, boolean secure) {
        prefs.edit().putString(key, value).apply();
    }

    public final void writeValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
