package authui;

import mvp.BasePresenter;

public interface LoginPresenter extends MessageCallback, BasePresenter<LoginView> {

    void cancelPendingLogin();

    void login(String username, String password);

    void forgetRememberedUser();

}
