/*
 * Waits for the plugin contract's callback, then runs the stored action against that contract and
 * posts Outcome.Success on the presenter's event bus.
 */
package app.intent;


import plugin.PluginContract;
import plugin.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that publishes a success outcome when the plugin contract calls back.
 */
public final class DeferredAction implements ResultCallback {

    public final Function1<PluginContract, Unit> onResult;
    public final PluginContract pluginContract;
    public final IntentPresenter presenter;

    public DeferredAction(
            Function1<? super PluginContract, Unit> onResult,
            PluginContract pluginContract,
            IntentPresenter presenter
    ) {
        // Narrowing the wildcard is sound because a function that accepts any supertype of
        // PluginContract also accepts a PluginContract.
        this.onResult = (Function1<PluginContract, Unit>) onResult;
        this.pluginContract = pluginContract;
        this.presenter = presenter;
    }

    @Override
    public final void onResult() {
        onResult.invoke(pluginContract);
        // Posted only after onResult returns, so an exception thrown by the action means no
        // success is posted.
        presenter.eventBus.post(Outcome.Success.instance);
    }
}
