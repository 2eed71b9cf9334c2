package app.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import java.io.IOException;
import java.util.Arrays;

import prefs.PrefsConfig;

/**
 * Settings kept in shared preferences; values under secure keys go through the config's cipher.
 */
public abstract class AbstractSettingsStore {
    public final Context context;
    public final PrefsConfig config;
    public SharedPreferences preferences;

    public AbstractSettingsStore(Context context, PrefsConfig config) {
        this.context = context;
        this.config = config;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Every key but the saved device id, from which the cipher key itself is derived.
    public static boolean isSecureKey(String key) {
        return !SecureDefaults.key.equals(key);
    }

    public static byte[] decodeBase64(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static String encodeBase64(byte[] data, int length) throws IOException {
        return Base64.encodeToString(Arrays.copyOf(data, length), Base64.NO_WRAP);
    }

    public String getPreference(String key, boolean secure) {
        String value = preferences.getString(key, null);
        return secure && value != null ? config.decrypt(value) : value;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
