package app.cookie;

import app.di.App;
import app.http.BaseUrl;

/** The base URL every service call is resolved against: the app's session URL setting. */
public final class SessionBaseUrl extends BaseUrl {
    @Override
    public String url() {
        return App.getSessionUrl();
    }
}
