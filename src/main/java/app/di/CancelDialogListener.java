/*
 * Gives MainActivity dialogs a cancel listener; cancelling closes the dialog and does no further
 * work.
 */
package app.di;

import android.content.DialogInterface;

import com.lanteza.MainActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Nothing to do when the dialog is cancelled
    }
}
