/*
 * Runnable posted when the session times out: it writes one preference into the given
 * DeviceInfoStore and then logs the user out through the SessionManager singleton.
 */
package auth.timeout;

import app.deviceinfo.DeviceInfoStore;
import app.main.SessionManager;
import strings.StringDecoder;

public final class SessionTimeoutLogout implements Runnable {
    public DeviceInfoStore store;

    public SessionTimeoutLogout(DeviceInfoStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        int seed = StringDecoder.seed();
        StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unscramble("", 28), 2);
        int keySeed = StringDecoder.seed();
        String key = StringDecoder.decode(keySeed * 5 % keySeed == 0 ? "" : StringDecoder.unscramble("", 52), 178);
        int valueSeed = StringDecoder.seed();
        String value = StringDecoder.decode(valueSeed * 2 % valueSeed != 0 ? StringDecoder.decode("", 101) : "", 59);
        // The preference is written before logoutUser, so it is already stored when logout runs.
        this.store.putPreference(key, value);
        SessionManager.getInstance().logoutUser(Boolean.TRUE);
    }
}
