/*
 * Wraps an intent as a one-argument function that, given a plugin contract, passes the intent to
 * its notification handler.
 */
package app.intent;

import checks.Checks;
import android.content.Intent;

import plugin.PluginContract;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dispatches the supplied intent to the plugin contract.
 */
public final class PendingIntentAction extends Lambda
        implements Function1 {

    public final Intent intent;

    public PendingIntentAction(Intent intent) {
        // Arity 1 matches the single contract argument of invoke.
        super(1);
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a PluginContract fails here with ClassCastException; a null one
        // fails the next check.
        PluginContract contract = (PluginContract) value;
        int seed = StringDecoder.primaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(seed * 2 % seed == 0 ? ""
                : StringDecoder.decodePrimary("", 2), 4), contract);
        contract.handleNotificationIntent(intent);
        return Unit.INSTANCE;
    }
}
