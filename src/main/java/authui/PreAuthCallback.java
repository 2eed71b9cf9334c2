package authui;

import android.webkit.ValueCallback;

import app.di.App;
import app.login.PreAuthRetryHandler;
import app.main.ApiServiceProvider;
import requests.PreAuthRequest;

/**
 * Receives a WebView value callback. Mode 0 starts the pre-authentication request;
 * any other mode retries it, or finishes when neither a session id nor a stored value is present.
 */
public final class PreAuthCallback implements ValueCallback {

    public final int mode;
    public final Object owner;

    public PreAuthCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final  void onReceiveValue(Object value){
        int i = this.mode;
        ApiServiceProvider apiServiceProvider = null;
        PreAuthStartListener mAuthInteractionListener = null;
        switch (i) {
            case 0:
                PreAuthHandler $this$preAuthCallback = (PreAuthHandler) this.owner;
                Boolean s = (Boolean) value;
                $this$preAuthCallback.getClass();


                PreAuthRequest request = new PreAuthRequest(
                        App.getSessionId(), App.getStoredValue());
                if (Integer.parseInt("0") == 0) {
                    mAuthInteractionListener = $this$preAuthCallback.authInteractionListener;
                } else {
                    request = null;
                }
                mAuthInteractionListener.onPreAuthStarted();
                $this$preAuthCallback.authService.preAuthenticate(request);
                return;

            default:
                PreAuthRetryHandler $this$preAuthCallbackRetry = (PreAuthRetryHandler) this.owner;
                Boolean s2 = (Boolean) value;
                $this$preAuthCallbackRetry.getClass();


                if (App.getSessionId() == null && App.getStoredValue() == null) {
                    $this$preAuthCallbackRetry.listener.setPreAuthResult(null);
                    $this$preAuthCallbackRetry.listener.finishPreAuth();
                    return;
                }


                PreAuthRequest requestRetry = new PreAuthRequest(
                        App.getSessionId(), App.getStoredValue());
                if (Integer.parseInt("0") == 0) {
                    apiServiceProvider = $this$preAuthCallbackRetry.apiServiceProvider;
                } else {
                    requestRetry = null;
                }
                apiServiceProvider.createAuthService().preAuthenticateRetry(requestRetry);
                return;
        }
    }
}
