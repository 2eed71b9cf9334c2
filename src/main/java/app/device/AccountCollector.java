package app.device;

import android.accounts.AccountManager;
import android.content.Context;

/** How many accounts the device holds. */
public final class AccountCollector implements InfoCollector {
    @Override
    public final String key() {
        return "accounts";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        info.values.put(key(), Integer.toString(AccountManager.get(context).getAccounts().length));
    }
}
