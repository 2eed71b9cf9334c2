package app.intent;

import app.util.core.g_2;

import plugin.PluginContract;
import plugin.ResultCallback;

import w9.l_2;

/**
 * Callback that publishes a success outcome when the plugin contract calls back.
 */
public final class DeferredAction implements ResultCallback {

    public final l_2<PluginContract, g_2> onResult;
    public final PluginContract state;
    public final IntentPresenter presenter;

    public DeferredAction(
            l_2<? super PluginContract, g_2> onResult,
            PluginContract state,
            IntentPresenter presenter
    ) {
        this.onResult = (l_2<PluginContract, g_2>) onResult;
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public final void onResult() {
        presenter.navigator.publish(Outcome.Success.instance);
    }
}
