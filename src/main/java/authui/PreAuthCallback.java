/*
 * Connects a WebView result to the pre-authentication calls. The owner object is cast according to
 * mode, and each path builds a PreAuthRequest from the session id and the stored value that App
 * holds. The received value is cast to Boolean, but it does not change which request is sent.
 */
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

    /**
     * Selects the branch in onReceiveValue and so fixes the type that owner must have:
     * PreAuthHandler for 0 and PreAuthRetryHandler for any other value; a mismatch throws
     * ClassCastException.
     */
    public final int mode;
    public final Object owner;

    public PreAuthCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final  void onReceiveValue(Object value){
        int mode = this.mode;
        ApiServiceProvider apiServiceProvider = null;
        PreAuthStartListener startListener = null;
        switch (mode) {
            case 0:
                PreAuthHandler handler = (PreAuthHandler) this.owner;
                Boolean answer = (Boolean) value;
                handler.getClass();


                PreAuthRequest request = new PreAuthRequest(
                        App.getSessionId(), App.getStoredValue());
                if (Integer.parseInt("0") == 0) {
                    startListener = handler.startListener;
                } else {
                    request = null;
                }
                // The start listener is notified before the request goes out through the handler's
                // auth service.
                startListener.onPreAuthStarted();
                handler.authService.preAuthenticate(request);
                return;

            default:
                PreAuthRetryHandler retryHandler = (PreAuthRetryHandler) this.owner;
                Boolean retryAnswer = (Boolean) value;
                retryHandler.getClass();


                // The retry is skipped only when both values are missing, in which case the result
                // is cleared to null before finishing; one present value is enough to send the
                // retry.
                if (App.getSessionId() == null && App.getStoredValue() == null) {
                    retryHandler.listener.setPreAuthResult(null);
                    retryHandler.listener.finishPreAuth();
                    return;
                }


                PreAuthRequest requestRetry = new PreAuthRequest(
                        App.getSessionId(), App.getStoredValue());
                if (Integer.parseInt("0") == 0) {
                    apiServiceProvider = retryHandler.apiServiceProvider;
                } else {
                    requestRetry = null;
                }
                // The retry goes through the auth service created by the retry handler's provider,
                // not through a service held by the handler.
                apiServiceProvider.createAuthService().preAuthenticateRetry(requestRetry);
                return;
        }
    }
}
