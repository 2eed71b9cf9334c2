// Stand-in for the Ondot card-controls SDK entry point (com.ondotsystems.mcs.sdk.CardAppSDK):
// keeps its configuration and settings, records a launch as an activity start, hands notifications on.
package com.ondotsystems.mcs.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.ondotsystems.mcs.sdk.logger.Logger;

import java.util.Map;

public final class CardAppSDK {
    public interface CardAppInitializationListener {
        void cardAppDidInitialize(boolean success);

        void cardAppDidFailInitialize(Error error);
    }

    public interface CardAppSessionListener {
    }

    public interface CardAppStepUpAuthenticationListener {
    }

    public interface CardAppLaunchListener {
    }

    private static CardAppSDK instance;
    public static boolean debugModeEnabled;
    public static Logger logger;
    public static int navigationType;
    public static CardAppLaunchListener launchListener;

    public final CardAppConfiguration configuration;
    public CardAppDeviceConfiguration deviceConfiguration;
    public CardAppUserConfiguration userConfiguration;
    public CardAppSessionListener sessionListener;
    public CardAppStepUpAuthenticationListener stepUpListener;

    private CardAppSDK(CardAppConfiguration configuration) {
        this.configuration = configuration;
        this.deviceConfiguration = configuration.deviceConfiguration;
    }

    public static CardAppSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CardAppSDK is not initialized");
        }
        return instance;
    }

    public static void initialize(Context context, CardAppConfiguration configuration, CardAppInitializationListener listener) {
        instance = new CardAppSDK(configuration);
        if (listener != null) {
            listener.cardAppDidInitialize(true);
        }
    }

    public static void setCardAppLaunchListener(CardAppLaunchListener listener) {
        launchListener = listener;
    }

    public static void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }

    public static void setLogger(Logger log) {
        logger = log;
    }

    public static void setNavigationType(int type) {
        navigationType = type;
    }

    public void clearCardAppSession() {
        userConfiguration = null;
    }

    public void updateDevice(Context context, CardAppDeviceConfiguration device, CardAppInitializationListener listener) {
        deviceConfiguration = device;
        if (listener != null) {
            listener.cardAppDidInitialize(true);
        }
    }

    public void launch(Context context, CardAppUserConfiguration user) {
        launchForNotification(context, user, null);
    }

    public void launchForNotification(Context context, CardAppUserConfiguration user, CardAppNotificationData data) {
        userConfiguration = user;
        Intent intent = new Intent(context, CardAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(CardAppUserConfiguration.class.getName(), user.subscriberReferenceId);
        if (data != null) {
            intent.putExtra(CardAppNotificationData.class.getName(), data);
        }
        context.startActivity(intent);
    }

    // Attaches the push payload to the intent that will open the app, which hands it back on launch.
    public void onNotificationReceived(Context context, Intent intent, Map<String, String> message) {
        intent.putExtra(CardAppNotificationData.class.getName(), new CardAppNotificationData(message));
    }

    public Resources getSDKRes(Resources base, Context context) {
        return base;
    }

    public void setSessionListener(CardAppSessionListener listener) {
        sessionListener = listener;
    }

    public void setCardAppStepUpAuthenticationListener(CardAppStepUpAuthenticationListener listener) {
        stepUpListener = listener;
    }
}
