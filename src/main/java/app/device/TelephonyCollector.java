package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.lifecycle.n_2;

/** The network operator and the SIM country. */
public final class TelephonyCollector implements InfoCollector {
    @Override
    public final String key() {
        return "operator";
    }

    @Override
    public final void collect(Context context, n_2 info) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            info.a.put(key(), manager.getNetworkOperatorName());
            info.a.put("sim_country", manager.getSimCountryIso());
        }
    }
}
