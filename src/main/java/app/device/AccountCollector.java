package app.device;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.lifecycle.n_2;

/** How many accounts the device holds. */
public final class AccountCollector implements InfoCollector {
    @Override
    public final String key() {
        return "accounts";
    }

    @Override
    public final void collect(Context context, n_2 info) {
        info.a.put(key(), Integer.toString(AccountManager.get(context).getAccounts().length));
    }
}
