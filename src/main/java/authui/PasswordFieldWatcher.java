/*
 * Keeps the login button in step with the fields: after each password edit, the button is enabled
 * only when both username and password are non-empty.
 */
package authui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class PasswordFieldWatcher implements TextWatcher {

    public final AuthenticationFragment fragment;

    public PasswordFieldWatcher(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

        @Override
    public final void afterTextChanged(Editable s) {
        AuthenticationFragment current = this.fragment;
        AuthenticationFragment source = null;
        View loginButton;

        // The parse is always 0, so loginButton and source are always filled in from the fragment.
        if (Integer.parseInt("0") != 0) {
            loginButton = null;
        } else {
            loginButton = current.loginButton;
            source = fragment;
        }

        // For example, username "amy" and password "" leave the button disabled; typing one
        // password character enables it.
        loginButton.setEnabled(!TextUtils.isEmpty(source.usernameField.getText()) && !TextUtils.isEmpty(fragment.passwordField.getText()));
    }

        @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    }
