/*
 * Handles button presses in the login dialogs, with the action code choosing what the press does.
 * Action 0 dismisses the dialog and, if fingerprint login may be offered, starts the prompt.
 * Action 1 makes the presenter forget the remembered user, clears the form and cancels any pending
 * login. Action 2 ticks the remember-me box. Any other action starts an activity whose intent
 * action and data are built from decoded text plus the shared contact number.
 */
package authui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.memberscooperativecu.mobile.R;

import app.auth.fingerprint.FingerprintPresenter;
import strings.StringDecoder;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
        public final AuthenticationFragment fragment;

        public DialogClickListener(AuthenticationFragment fragment, int action) {
            this.action = action;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            int action = this.action;
            // This stays true because the branch that sets it to false never runs, so clearFields
            // always receives true.
            boolean remembered = true;
            switch (action) {
                case 0: {
                    AuthenticationFragment target = fragment;
                    // The dialog is dismissed before the fingerprint check, so it closes even when
                    // no prompt follows.
                    dialog.dismiss();
                    if (target.canShowFingerprint(false)) {
                        FingerprintPresenter presenter = target.fingerprintPresenter;
                        if (presenter != null) {
                            presenter.startFingerprintPrompt();
                        }
                    }
                    return;
                }
                case 1: {
                    AuthenticationFragment current = fragment;
                    LoginPresenter loginPresenter = current.presenter;
                    AuthenticationFragment target;
                    if (Integer.parseInt("0") != 0) {
                        target = null;
                        remembered = false;
                    } else {
                        // The remembered user is forgotten before the fields are cleared and
                        // before any in-flight login is cancelled.
                        loginPresenter.forgetRememberedUser();
                        target = current;
                    }

                    target.clearFields(remembered);
                    current.presenter.cancelPendingLogin();
                    return;
                }
                case 2:
                    // Ticking the box in code fires any checked-change listener registered on it.
                    fragment.rememberMeCheckBox.setChecked(true);
                    return;
                default: {
                    Fragment target = fragment;
                    int key;
                    Intent dialIntent = new Intent(StringDecoder.decode((key = StringDecoder.key()) * 4 % key != 0
                            ? StringDecoder.unscramble("", 98) : "", 4));

                    StringBuilder builder = new StringBuilder();
                    int key1 = StringDecoder.key();
                    // The data URI is a decoded prefix followed by the
                    // R.string.shared_contactNumber text, joined with a StringBuilder.
                    dialIntent.setData(Uri.parse(builder.append(StringDecoder.decode(key1 * 5 % key1 == 0 ? ""
                            : StringDecoder.unscramble("", 112), 43)).append(target.getString(R.string.shared_contactNumber))
                            .toString()));
                    target.startActivity(dialIntent);
                    return;
                }
            }

        }
}
