/*
 * Supplies a token either directly through getToken or as a Task from fetchToken, and accepts a
 * listener for new tokens.
 */
package app.session;

import com.google.android.gms.tasks.Task;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener;

public interface TokenProvider {

    String getToken();

    Task<String> fetchToken();

    void setListener(NewTokenListener listener);

    interface TokenListener {
        void onToken(String token);
    }
}
