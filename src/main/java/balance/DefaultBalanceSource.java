package balance;

import app.config.RefCounter;
import app.main.ApiServiceProvider;
import fastbalance.SessionListener;
import state.ActivityState;

/** Feeds the fast-balance drawer of the login screen; it listens on the bus while the screen is started. */
public final class DefaultBalanceSource {
    public final RefCounter bus;
    public final ActivityState sessionState;
    public final ApiServiceProvider apiServiceProvider;
    public SessionListener view;

    public DefaultBalanceSource(RefCounter bus, ActivityState sessionState, ApiServiceProvider apiServiceProvider) {
        this.bus = bus;
        this.sessionState = sessionState;
        this.apiServiceProvider = apiServiceProvider;
    }

    public void attachView(SessionListener view) {
        this.view = view;
    }

    public void start() {
        bus.register(this);
    }

    public void stop() {
        bus.unregister(this);
    }

    /** The tree has no fast-balance call, so the drawer opens with its default instruction. */
    public void launch() {
        view.showNoFastBalances();
    }
}
