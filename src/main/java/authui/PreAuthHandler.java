package authui;

import authentication.AuthenticationServiceApi;

/** Starts pre-authentication once the web page reports it is ready (PreAuthCallback mode 0). */
public final class PreAuthHandler {
    public final PreAuthStartListener startListener;
    public final AuthenticationServiceApi authService;

    public PreAuthHandler(PreAuthStartListener startListener, AuthenticationServiceApi authService) {
        this.startListener = startListener;
        this.authService = authService;
    }
}
