/*
 * Builds the authentication API by delegating to ApiServiceProvider.createAuthService(). The
 * incoming provider and the returned service are each passed through a Checks call, together with
 * a decoded message, before the service is returned.
 */
package authentication;

import app.main.ApiServiceProvider;
import checks.Checks;


import strings.StringDecoder;

/**
 * This module provides the instance
 * of the AuthenticationServiceApi interface
 */

public final class AuthenticationServiceApiModule {

    public AuthenticationServiceApiModule() {
    }

    public final AuthenticationServiceApi authenticationServiceApi(ApiServiceProvider apiServiceProvider) {
        int seed = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 112) : "", 77),
                apiServiceProvider);
        // The module adds no configuration of its own; the provider decides how the service is
        // created.
        AuthenticationServiceApi authService = apiServiceProvider.createAuthService();
        int seed2 = StringDecoder.seed();
        Checks.checkNotNull(StringDecoder.decode(seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 84)
                : "", 495), authService);
        return authService;
    }
}
