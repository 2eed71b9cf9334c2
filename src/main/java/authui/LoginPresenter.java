package authui;

import mvp.BasePresenter;

public interface LoginPresenter extends MessageCallback, BasePresenter<LoginView> {

    void dismiss();

    void login(String username, String password);

    void onStop();

}
