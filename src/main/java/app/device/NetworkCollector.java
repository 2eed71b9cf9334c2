package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The type of the active network. */
public final class NetworkCollector implements InfoCollector {
    @Override
    public final String key() {
        return "network";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null) {
            info.values.put(key(), network.getTypeName());
        }
    }
}
