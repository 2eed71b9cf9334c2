/*
 * Clears a field's error when it gains focus. Action 0 handles the username layout; any other
 * action handles the password layout. The password visibility toggle is also shown only while the
 * password field has focus.
 */
package authui;

import android.view.View;

public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {

    public final int action;
    public final AuthenticationFragment fragment;

    public FocusChangeListener(AuthenticationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 0: {
                AuthenticationFragment target = fragment;
                if (hasFocus) {
                    // Losing focus leaves any existing error in place; only gaining focus clears
                    // it.
                    target.usernameLayout.setError(null);
                }
                return;
            }
            default: {
                AuthenticationFragment target = fragment;
                if (hasFocus) {
                    target.passwordLayout.setError(null);
                }
                // This runs on both gain and loss, so the eye icon disappears as soon as focus
                // leaves the field.
                target.passwordLayout.setPasswordVisibilityToggleEnabled(hasFocus);
                return;
            }
        }
    }
}
