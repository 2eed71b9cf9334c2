/*
 * Turns the keyboard's Go action, or a hardware Enter, on a login field into a login call. The
 * presenter receives the username and password as they stand; no emptiness check happens here.
 */
package authui;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AuthenticationFragment fragment;

    public EditorActionListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        AuthenticationFragment target = fragment;
        // Any other editor action, or a non-Enter key, returns false so that the default handling
        // still applies.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            // A hardware Enter reaches here on key down and again on key up: log in once, on key down
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        LoginPresenter presenter = target.presenter;
        int parsed = Integer.parseInt("0");
        EditText passwordField = null;
        int step;
        Editable username;
        // parseInt gives 0, so the else branch always runs and step is 3. The next test therefore
        // always reads the password field.
        if (parsed != 0) {
            step = 9;
            username = null;
        } else {
            username = target.usernameField.getText();
            step = 3;
        }
        String usernameText;
        if (step != 0) {
            usernameText = username.toString();
            passwordField = target.passwordField;
        } else {
            usernameText = null;
        }
        // Reading the text of both fields at the moment of the action means edits made after the
        // key press are not sent.
        presenter.login(usernameText, passwordField.getText().toString());
        return true;
    }
}
