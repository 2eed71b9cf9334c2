package app.intent;

import checks.Checks;
import android.content.Intent;

import plugin.PluginContract;

import strings.StringDecoder;

import w9.l_2;

import x9.g_2;

/**
 * Dispatches the supplied intent to the plugin contract.
 */
public final class PendingIntentAction extends g_2
        implements l_2 {

    public final Intent intent;

    public PendingIntentAction(Intent intent) {
        super(1);
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object value) {
        PluginContract contract = (PluginContract) value;
        int seed = StringDecoder.primaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(seed * 2 % seed == 0 ? ""
                : StringDecoder.decodePrimary("", 2), 4), contract);
        contract.dispatchIntent(intent);
        return o9.g_2.a;
    }
}
