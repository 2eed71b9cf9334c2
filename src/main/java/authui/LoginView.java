/*
 * Login screen view driven by LoginPresenter: fills the username, offers fingerprint login,
 * reports failures, blocks unsupported versions and handles back and dismissal.
 */
package authui;

public interface LoginView extends BaseView {

    void setEmail(String email);

    void offerFingerprintLogin();

    void onFailure();

    void onInvalidPassword();

    void showForceUpgrade(String message);

    void showOsNotSupported(String message);

    void requestNotificationPermission();

    boolean handleBackPress();

    void onDismissRequest();

    boolean isRemembered();

    void onBack();

    boolean isUsernameLocked();

}
