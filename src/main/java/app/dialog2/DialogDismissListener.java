/*
 * Removes the alert manager's map entry for its current dialog when a dialog closes, so
 * dismissAlert then treats that dialog as gone.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pridalia.coremodule.utils.DynatraceEventConstants;

import java.util.HashMap;

public final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    public final AlertDialogManager manager;

    public DialogDismissListener(AlertDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The key is manager.dialog, not the dialogInterface argument; the null check covers a map
        // that was never created.
        HashMap<AlertDialog, DynatraceEventConstants> map = manager.eventsByDialog;
        if (map != null)
            map.remove(manager.dialog);
    }
}
