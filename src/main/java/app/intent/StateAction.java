package app.intent;

import checks.Checks;
import plugin.PluginContract;

import strings.StringDecoder;

import w9.l_2;

import x9.g_2;

/**
 * Lets the presenter report the given plugin contract as an error.
 */
public final class StateAction extends g_2 implements l_2 {

    public final IntentPresenter presenter;

    public StateAction(IntentPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        PluginContract contract = (PluginContract) value;
        int seed = StringDecoder.primaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(seed * 5 % seed != 0 ? StringDecoder.decodePrimary("", 8) : "=nsun:o2$2\"6 ", 825), contract);
        presenter.reportError(contract);
        return o9.g_2.a;
    }
}
