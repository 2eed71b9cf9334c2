package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences kept per camera id (what the camera was found to support). */
public final class FrameConfig {
    public final int cameraId;

    public FrameConfig(int cameraId) {
        this.cameraId = cameraId;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FrameConfig.class.getName() + cameraId, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
