package app.login;

import app.main.ApiServiceProvider;

/** Retries pre-authentication, or finishes it when there is nothing to send (PreAuthCallback's other mode). */
public final class PreAuthRetryHandler {
    public final Listener listener;
    public final ApiServiceProvider apiServiceProvider;

    public interface Listener {
        void setPreAuthResult(Object result);

        void finishPreAuth();
    }

    public PreAuthRetryHandler(Listener listener, ApiServiceProvider apiServiceProvider) {
        this.listener = listener;
        this.apiServiceProvider = apiServiceProvider;
    }
}
