package interceptors;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.http.TlsConfig;

/** The app's key-pinning settings: the pins added to it, checked against the root certificate. */
public final class PinningConfig implements TlsConfig {
    public final Context context;
    public final List<String> pins = new ArrayList<>();

    public PinningConfig(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return pins.isEmpty();
    }

    @Override
    public void prepare() {
    }

    @Override
    public List<String> getPins() {
        return pins;
    }

    @Override
    public Mode getMode() {
        return Mode.ROOT;
    }
}
