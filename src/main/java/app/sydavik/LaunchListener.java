/*
 * Implements the card SDK launch-listener interface and declares only a constructor.
 */
package app.sydavik;

import com.ondotsystems.mcs.sdk.CardAppSDK;

import app.intent.CardAppCallbacks;

public final class LaunchListener implements CardAppSDK.CardAppLaunchListener {
    public LaunchListener(CardAppCallbacks callbacks) {
    }
}
