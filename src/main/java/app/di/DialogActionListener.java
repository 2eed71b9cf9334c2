/*
 * Handles clicks for several simple dialogs identified by an action code. Every code except 7 only
 * dismisses the dialog. Code 7 instead posts Boolean.TRUE to the SessionManager singleton and
 * leaves the dialog open.
 */
package app.di;

import android.content.DialogInterface;

import app.main.SessionManager;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Codes 0 through 6 and unknown values all behave the same, so only 7 changes the outcome.
     */
    public final int action;

    public DialogActionListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            // Posting TRUE passes the outcome to SessionManager; this is the only branch that does
            // not call dismiss.
            case 7: {
                SessionManager.getInstance().post(Boolean.TRUE);
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
