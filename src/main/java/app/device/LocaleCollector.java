package app.device;

import android.content.Context;

import java.util.Locale;

/** The default locale. */
public final class LocaleCollector implements InfoCollector {
    @Override
    public final String key() {
        return "locale";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        info.values.put(key(), Locale.getDefault().toString());
    }
}
