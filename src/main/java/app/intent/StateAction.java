/*
 * One-argument function that takes a plugin contract and has the presenter post an error message
 * naming that contract.
 */
package app.intent;

import checks.Checks;
import plugin.PluginContract;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lets the presenter report the given plugin contract as an error.
 */
public final class StateAction extends Lambda implements Function1 {

    public final IntentPresenter presenter;

    public StateAction(IntentPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-PluginContract argument throws ClassCastException, and null is rejected by the
        // check below before reportError runs.
        PluginContract contract = (PluginContract) value;
        int seed = StringDecoder.primaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(seed * 5 % seed != 0 ? StringDecoder.decodePrimary("", 8) : "=nsun:o2$2\"6 ", 825), contract);
        presenter.reportError(contract);
        return Unit.INSTANCE;
    }
}
