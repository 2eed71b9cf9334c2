package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The network operator and the SIM country. */
public final class TelephonyCollector implements InfoCollector {
    @Override
    public final String key() {
        return "operator";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            info.values.put(key(), manager.getNetworkOperatorName());
            info.values.put("sim_country", manager.getSimCountryIso());
        }
    }
}
