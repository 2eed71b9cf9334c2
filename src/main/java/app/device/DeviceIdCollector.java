package app.device;

import android.content.Context;
import android.provider.Settings;

/** The device's Android id. */
public final class DeviceIdCollector implements InfoCollector {
    @Override
    public final String key() {
        return "android_id";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        info.values.put(key(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
