/*
 * Declares the callbacks a fingerprint flow makes on its view, covering loading and status
 * messages, retry, lockout, back navigation and launching intents.
 */
package app.auth.fingerprint;

import android.content.Intent;

import authui.BaseView;

public interface FingerprintCallbacks extends BaseView {
    void onFailure();

    void showProgress();

    /**
     * Default members have empty bodies, so an implementer overrides only those its screen reacts
     * to.
     */
    default void hideLoading() {
    }

    void showLoading();

    void onFingerprintTryAgain();

    void showStatusMessage(String message);

    void showFingerprintSettingInstruction();

    void onBack();

    default void onDeviceRegistered(String deviceId, String publicKey) {
    }

    default void showFingerprintDialog() {
    }

    default void showFingerprintInstruction() {
    }

    default void onDismissRequest() {
    }

    default void onBackPressed() {
    }

    default void showDialog2(String string, String string2) {
    }

    default void setButtonsEnabled(boolean enabled) {
    }

    void startIntent(Intent intent);

    void onLockout();
}
