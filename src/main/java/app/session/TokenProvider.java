package app.session;

import tasks.Task;

import login.LoginFragment;

public interface TokenProvider {

    String getToken();

    Task<String> fetchToken();

    void setListener(LoginFragment listener);

    interface TokenListener {
        void onToken(String token);
    }
}
