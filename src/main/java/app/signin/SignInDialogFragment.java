/*
 * Shows either a dialog supplied through its field or, failing that, an empty AlertDialog that it
 * builds once and then reuses. It also passes cancellation on to an optional listener.
 */
package app.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public final class SignInDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;
    public Dialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // A preset dialog skips this step. Otherwise the fragment's own dialog showing is turned
        // off before the fallback AlertDialog is built, and checkNotNull throws if the fragment
        // has no activity.
        setShowsDialog(false);
        if (this.alertDialog == null) {
            Activity activity = getActivity();
            Preconditions.checkNotNull(activity);
            this.alertDialog = new AlertDialog.Builder(activity).create();
        }
        return this.alertDialog;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
