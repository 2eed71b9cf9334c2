/*
 * Implements the card SDK session-listener interface and declares only a constructor.
 */
package app.sydavik;

import com.ondotsystems.mcs.sdk.CardAppSDK;

import app.intent.CardAppCallbacks;

public final class SessionListener implements CardAppSDK.CardAppSessionListener {
    public SessionListener(CardAppCallbacks callbacks) {
    }
}
