/*
 * Enables the login button only when both the username and password fields hold text, re-checking
 * after every username edit. It mirrors PasswordFieldWatcher, so the result does not depend on
 * which field changed.
 */
package authui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class UsernameFieldWatcher implements TextWatcher {
        public final AuthenticationFragment fragment;

        public UsernameFieldWatcher(AuthenticationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
    public final void afterTextChanged(Editable s) {
            AuthenticationFragment current = fragment;
            AuthenticationFragment source = null;
            View loginButton;
            // parseInt gives 0, so the button and source are always taken from the fragment.
            if (Integer.parseInt("0") != 0) {
                loginButton = null;
            } else {
                loginButton = current.loginButton;
                source = fragment;
            }

            // For example, username "bob" with an empty password gives anyEmpty true, and the
            // button stays disabled.
            boolean anyEmpty = TextUtils.isEmpty(source.usernameField.getText()) || TextUtils.isEmpty(fragment.passwordField.getText());

            loginButton.setEnabled(!anyEmpty);
        }

        @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    }
