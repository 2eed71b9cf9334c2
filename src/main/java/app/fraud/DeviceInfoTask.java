/*
 * Fetches a device blackbox string from FraudForceManager on a background thread and hands it,
 * with the caller's fingerprint-login flag, to a listener when the task finishes. The listener
 * both supplies the Context the blackbox is built from and receives the result, so it is read on
 * both threads. The blackbox travels from doInBackground to onPostExecute as a one-element array.
 */
package app.fraud;

import android.content.Context;
import android.os.AsyncTask;

import com.iovation.mobile.android.FraudForceManager;

import checks.Checks;
import strings.StringDecoder;

/**
 * Collects the fraud-prevention blackbox in the background and hands it to the listener.
 */
public final class DeviceInfoTask extends AsyncTask<Void, Void, String[]> {
    /**
     * Supplies the Context and receives the result; it is null-checked here so later calls on it
     * need no check.
     */
    private final DeviceInfoListener listener;
    /**
     * Not used by the task itself; it is passed through unchanged so the listener can tell which
     * login path started the task.
     */
    private final boolean isFingerprintLogin;

    public DeviceInfoTask(DeviceInfoListener listener, boolean isFingerprintLogin) {
        super();
        int seed = StringDecoder.seed();
        Checks.checkParameterNotNull(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unscramble("", 71),
                148), listener);
        this.listener = listener;
        this.isFingerprintLogin = isFingerprintLogin;
    }

    @Override
    public String[] doInBackground(Void... params) {
        int nonce = StringDecoder.nonce();
        Checks.checkParameterNotNull(StringDecoder.unscramble(nonce * 3 % nonce != 0 ? StringDecoder.unscramble("", 76) : "", 3), params);
        String[] result = new String[1];
        // Reads the listener's Context on the background thread, before the result is checked for
        // null.
        String blackbox = FraudForceManager.getInstance().getBlackbox(this.listener.getContext());
        int resultNonce = StringDecoder.nonce();
        Checks.checkExpressionNotNull(StringDecoder.unscramble(resultNonce * 3 % resultNonce != 0 ? StringDecoder.unscramble("", 62)
                : "", -14), blackbox);
        result[0] = blackbox;
        return result;
    }

    @Override
    public void onPostExecute(String[] result) {
        int seed = StringDecoder.seed();
        Checks.checkParameterNotNull(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unscramble("", 55) : "", 6), result);
        // Runs after doInBackground completes; index 0 is the only slot doInBackground fills.
        this.listener.onDeviceInfoGenerated(result[0], this.isFingerprintLogin);
    }

    public interface DeviceInfoListener {
        Context getContext();

        void onDeviceInfoGenerated(String blackbox, boolean isFingerprintLogin);
    }
}
