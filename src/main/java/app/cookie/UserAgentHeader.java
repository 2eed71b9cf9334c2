package app.cookie;

import app.http.Labeled;

/** Labels the app's requests with the platform's user agent. */
public final class UserAgentHeader extends Labeled {
    @Override
    public String label() {
        return System.getProperty("http.agent", "");
    }
}
