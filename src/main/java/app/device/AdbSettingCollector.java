package app.device;

import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.n_2;

/** Whether debugging over USB is switched on in the settings. */
public final class AdbSettingCollector implements InfoCollector {
    @Override
    public final String key() {
        return "adb";
    }

    @Override
    public final void collect(Context context, n_2 info) {
        info.a.put(key(), Integer.toString(Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0)));
    }
}
