/*
 * Implements the card SDK step-up authentication listener interface and declares no members.
 */
package app.sydavik;

import com.ondotsystems.mcs.sdk.CardAppSDK;

public final class StepUpAuthListener implements CardAppSDK.CardAppStepUpAuthenticationListener {
}
