package authui;

import authentication.AuthenticationServiceApi;

/** Starts pre-authentication once the web page reports it is ready (PreAuthCallback mode 0). */
public final class PreAuthHandler {
    public final PreAuthStartListener authInteractionListener;
    public final AuthenticationServiceApi authService;

    public PreAuthHandler(PreAuthStartListener authInteractionListener, AuthenticationServiceApi authService) {
        this.authInteractionListener = authInteractionListener;
        this.authService = authService;
    }
}
