package balance;

import com.squareup.otto.Subscribe;

import app.config.AppEventBus;
import app.main.ApiServiceProvider;
import fastbalance.FastBalanceErrors;
import fastbalance.FastBalanceView;
import state.ActivityState;

/** Feeds the fast-balance drawer of the login screen; it listens on the bus while the screen is started. */
public final class DefaultBalanceSource {
    public final AppEventBus bus;
    public final ActivityState sessionState;
    public final ApiServiceProvider apiServiceProvider;
    public FastBalanceView view;

    public DefaultBalanceSource(AppEventBus bus, ActivityState sessionState, ApiServiceProvider apiServiceProvider) {
        this.bus = bus;
        this.sessionState = sessionState;
        this.apiServiceProvider = apiServiceProvider;
    }

    public void attachView(FastBalanceView view) {
        this.view = view;
    }

    public void start() {
        bus.register(this);
    }

    public void stop() {
        bus.unregister(this);
    }

    public void launch() {
        apiServiceProvider.createPaymentService().getFastBalances();
    }

    /** The fast balances: the accounts, the call's message when it fails, or none. */
    @Subscribe
    public void onFastBalances(FastBalanceErrors response) {
        if (!response.isSuccessful()) {
            view.showFastBalanceResult(response.getErrorPrompt());
        } else if (response.getResult() == null || response.getResult().isEmpty()) {
            view.showNoFastBalances();
        } else {
            view.showFastBalances(response.getResult());
        }
    }
}
