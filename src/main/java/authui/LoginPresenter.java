/*
 * Presenter behind LoginView: starts or cancels a login with typed credentials, forgets the
 * remembered user, and takes device-info callbacks.
 */
package authui;

import mvp.BasePresenter;

public interface LoginPresenter extends DeviceInfoCallback, BasePresenter<LoginView> {

    void cancelPendingLogin();

    void login(String username, String password);

    void forgetRememberedUser();

}
