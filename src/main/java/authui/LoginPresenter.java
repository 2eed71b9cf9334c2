package authui;

import mvp.BasePresenter;

public interface LoginPresenter extends MessageCallback, BasePresenter {

    void dismiss();

    void login(String username, String password);

    void setView(LoginView view);

    void onStart();

    void onStop();

}
