package app.auth.fingerprint;

import android.content.Intent;

import authui.BaseView;

public interface FingerprintCallbacks extends BaseView {
    void onFailure();

    void showProgress();

    void hideLoading();

    void showLoading();

    void showMessage2(String message);

    default void onSuccess() {
    }

    default void onCancel2() {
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

    void onRetry();
}
