package app.intent;

import plugin.ResultCallback;

/** The plugin's starting state: the first configuration request waits for no action. */
public final class IdleCallback implements ResultCallback {
    public static final IdleCallback instance = new IdleCallback();

    @Override
    public void onResult() {
    }
}
