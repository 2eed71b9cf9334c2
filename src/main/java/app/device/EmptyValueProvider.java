package app.device;

import android.content.Context;

/** Puts its key with an empty value. */
public final class EmptyValueProvider implements InfoCollector {
    @Override
    public final String key() {
        return "empty";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        info.values.put(key(), "");
    }
}
