package app.device;

import android.content.Context;

import androidx.lifecycle.n_2;

import java.util.Locale;

/** The default locale. */
public final class LocaleCollector implements InfoCollector {
    @Override
    public final String key() {
        return "locale";
    }

    @Override
    public final void collect(Context context, n_2 info) {
        info.a.put(key(), Locale.getDefault().toString());
    }
}
