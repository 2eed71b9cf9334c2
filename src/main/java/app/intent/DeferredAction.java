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
    public final PluginContract state;
    public final IntentPresenter presenter;

    public DeferredAction(
            Function1<? super PluginContract, Unit> onResult,
            PluginContract state,
            IntentPresenter presenter
    ) {
        this.onResult = (Function1<PluginContract, Unit>) onResult;
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public final void onResult() {
        onResult.invoke(state);
        presenter.eventBus.post(Outcome.Success.instance);
    }
}
