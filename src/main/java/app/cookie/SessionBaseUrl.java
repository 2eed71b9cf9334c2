package app.cookie;

import app.di.App;
import app.http.Labeled;

/** The base URL every service call is resolved against: the app's session URL setting. */
public final class SessionBaseUrl extends Labeled {
    @Override
    public String label() {
        return App.getSessionUrl();
    }
}
