/*
 * Declares the authentication HTTP endpoints as annotated interface methods. Each method names a
 * GET or POST path from the constants below and a @Returns error class. Request data travels in a
 * @Body object or, for logout, in a query parameter. The same path strings are repeated as static
 * fields of the nested Companion, whose single instance the Companion field exposes.
 */
package authentication;

import app.errors.ConfigErrors;
import app.errors.DeviceErrors;
import app.errors.FallbackErrors;
import app.errors.ListErrors;
import app.errors.PreAuthErrors;
import app.errors.ResponseErrors;

import requests.LoginRequest;
import requests.PreAuthRequest;

import rest.Body;
import rest.Returns;
import rest.GET;
import rest.POST;
import rest.Query;

public interface AuthenticationServiceApi {

    Companion Companion = AuthenticationServiceApi.Companion.$$INSTANCE;

    // Path Constants
    String REFRESH_SESSION = "keepalive.aspx";
    String PREAUTH_PATH = "/api/Authentication/PreAuth";
    String LOGIN_PATH = "/api/Authentication/login";
    String LOGOUT_PATH = "/api/Authentication/logout";
    String NAVIGATION_PATH = "/api/NavigationMenu";
    String BASE_PATH = "/api/Authentication";
    String LOGOUT_REASON_QUERY = "logoutReason";
    @GET(REFRESH_SESSION)
    @Returns(FallbackErrors.class)
    void refreshSessionTimer();

    @POST(PREAUTH_PATH)
    @Returns(ConfigErrors.class)
    void preAuthenticate(@Body PreAuthRequest preAuthRequest);

    @POST(PREAUTH_PATH)
    @Returns(DeviceErrors.class)
    void preAuthenticateRetry(@Body PreAuthRequest preAuthRequest);

    @POST(LOGIN_PATH)
    @Returns(PreAuthErrors.class)
    void login(@Body LoginRequest loginRequest);

    @POST(LOGOUT_PATH)
    @Returns(ResponseErrors.class)
    void logout(@Query(LOGOUT_REASON_QUERY) String logoutReason);

    @GET(NAVIGATION_PATH)
    @Returns(ListErrors.class)
    void getNavigationMenu();

    final class Companion {
        private Companion() {
        }

        /**
         * These values repeat the interface constants one for one, so a path changed in one place
         * must also be changed in the other.
         */
        public static final String REFRESH_SESSION = "keepalive.aspx"
                ,PREAUTH_PATH = "/api/Authentication/PreAuth"
                ,LOGIN_PATH = "/api/Authentication/login"
                ,LOGOUT_PATH = "/api/Authentication/logout"
                ,NAVIGATION_PATH = "/api/NavigationMenu"
                ,BASE_PATH = "/api/Authentication"
                ,LOGOUT_REASON_QUERY = "logoutReason";
        public static final Companion $$INSTANCE = new Companion();
    }
}
