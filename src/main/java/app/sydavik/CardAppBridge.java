/*
 * Wraps the CardAppSDK singleton so that callers can clear sessions, update the device, launch the
 * card screens, forward push notifications and register listeners. Instance calls go through
 * getSdk, which returns null instead of throwing when the singleton cannot be obtained, and any
 * such call is then skipped. initialize and setLaunchListener call static SDK methods and do not
 * use getSdk.
 */
package app.sydavik;

import android.content.Context;
import android.content.Intent;

import com.ondotsystems.mcs.sdk.CardAppConfiguration;
import com.ondotsystems.mcs.sdk.CardAppDeviceConfiguration;
import com.ondotsystems.mcs.sdk.CardAppNotificationData;
import com.ondotsystems.mcs.sdk.CardAppSDK;
import com.ondotsystems.mcs.sdk.CardAppUserConfiguration;

import checks.Checks;
import java.util.Map;
import kotlin.Result;
import kotlin.ResultKt;
import strings.StringDecoder;

public final class CardAppBridge {


    /**
     * Any throwable from getInstance, errors included, is wrapped as a kotlin Result failure and
     * mapped to null. A successful value is cast to CardAppSDK.
     */
    public static CardAppSDK getSdk() {
        Object result;
        try {
            result = CardAppSDK.getInstance();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (CardAppSDK) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Does nothing when no SDK instance is available.
     */
    public static void clearSession() {
        CardAppSDK sdk = getSdk();
        if (sdk != null) {
            sdk.clearCardAppSession();
        }
    }

    public static void updateDevice(Context context, CardAppDeviceConfiguration deviceConfig) {
        int seed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 5 % seed == 0 ? "" : StringDecoder.decodeAlt("", 67), 55),
                context);
        int configSeed = StringDecoder.altSeed();
        StringDecoder.decodeAlt(configSeed * 2 % configSeed != 0 ? StringDecoder.decodeAlt("", 62) : "", 14);
        CardAppSDK sdk = getSdk();
        if (sdk != null) {
            sdk.updateDevice(context, deviceConfig, null);
        }
    }

    /**
     * context and config are checked for null before the static initialize call; the listener is
     * passed through unchecked.
     */
    public static void initialize(Context context, CardAppConfiguration config, CardAppSDK.CardAppInitializationListener listener) {
        int seed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 55), -14),
                context);
        int configSeed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(configSeed * 4 % configSeed == 0 ? ""
                : StringDecoder.decode("", 82), -30), config);
        CardAppSDK.initialize(context, config, listener);
    }

    /**
     * context and userConfig must be non-null. A non-null notification payload selects
     * launchForNotification, while null selects a plain launch with only the user configuration.
     */
    public static void launch(Context context, CardAppUserConfiguration userConfig, CardAppNotificationData notifData) {
        int seed = StringDecoder.nextSeed();
        Checks.checkNotNullParameter(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 102) : "", -85),
                context);
        int configSeed = StringDecoder.nextSeed();
        Checks.checkNotNullParameter(StringDecoder.decode(configSeed * 5 % configSeed != 0 ? StringDecoder.decode("", 14)
                : "", 6), userConfig);
        if (notifData != null) {
            CardAppSDK sdk = getSdk();
            if (sdk != null) {
                sdk.launchForNotification(context, userConfig, notifData);
            }
        } else {
            CardAppSDK sdk = getSdk();
            if (sdk != null) {
                sdk.launch(context, userConfig);
            }
        }
    }

    /**
     * context and message are checked for null before the SDK is looked up; the intent is passed
     * to the SDK as given.
     */
    public static void onNotificationReceived(Context context, Intent intent, Map<String, String> message) {
        int seed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(seed * 2 % seed != 0 ? StringDecoder.decodeAlt("", 45) : "", 6),
                context);
        int intentSeed = StringDecoder.altSeed();
        StringDecoder.decodeAlt(intentSeed * 3 % intentSeed != 0 ? StringDecoder.decode("", 45) : "", 65);
        int messageSeed = StringDecoder.altSeed();
        Checks.checkNotNullParameter(StringDecoder.decodeAlt(messageSeed * 4 % messageSeed != 0 ? StringDecoder.decodeAlt("", 83)
                : "", -50), message);
        CardAppSDK sdk = getSdk();
        if (sdk != null) {
            sdk.onNotificationReceived(context, intent, message);
        }
    }

    /**
     * Like the other instance calls, this silently does nothing when getSdk returns null, so the
     * listener is not registered.
     */
    public static void setSessionListener(CardAppSDK.CardAppSessionListener listener) {
        CardAppSDK sdk = getSdk();
        if (sdk != null) {
            sdk.setSessionListener(listener);
        }
    }

    public static void setStepUpListener(CardAppSDK.CardAppStepUpAuthenticationListener listener) {
        CardAppSDK sdk = getSdk();
        if (sdk != null) {
            sdk.setCardAppStepUpAuthenticationListener(listener);
        }
    }

    /**
     * Integer.parseInt("0") is zero, so the static setter is always called, whether or not an SDK
     * instance exists.
     */
    public static void setLaunchListener(CardAppSDK.CardAppLaunchListener listener) {
        if (Integer.parseInt("0") == 0) {
            CardAppSDK.setCardAppLaunchListener(listener);
        }
    }
}
