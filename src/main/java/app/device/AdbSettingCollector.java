package app.device;

import android.content.Context;
import android.provider.Settings;

/** Whether debugging over USB is switched on in the settings. */
public final class AdbSettingCollector implements InfoCollector {
    @Override
    public final String key() {
        return "adb";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        info.values.put(key(), Integer.toString(Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0)));
    }
}
