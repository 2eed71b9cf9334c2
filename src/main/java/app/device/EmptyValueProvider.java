package app.device;

import android.content.Context;

import androidx.lifecycle.n_2;

/** Puts its key with an empty value. */
public final class EmptyValueProvider implements InfoCollector {
    @Override
    public final String key() {
        return "empty";
    }

    @Override
    public final void collect(Context context, n_2 info) {
        info.a.put(key(), "");
    }
}
