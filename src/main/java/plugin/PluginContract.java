package plugin;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import app.intent.CardAppCallbacks;

/**
 * The card-controls plugin as the app calls it.
 */
public interface PluginContract {
    void initSdk(Application application);

    void registerListeners(CardAppCallbacks callbacks);

    String getDeviceId();

    void setState(ResultCallback resultCallback);

    void onConfigReady(String userId, String token);

    void handleNotificationIntent(Intent intent);

    Resources wrapResources(Resources baseResources);

    boolean isSdkAvailable();

    /** A configuration request that wants no call back. */
    final class Status implements ResultCallback {
        public static final Status instance = new Status();

        @Override
        public void onResult() {
        }
    }
}
