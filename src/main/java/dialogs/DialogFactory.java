package dialogs;

import app.di.App;
import app.dialog2.AlertDialogManager;

/** The dialogs the main screen shows, built on the app's alert manager. */
public final class DialogFactory {
    public final AlertDialogManager alertDialogManager;
    public final App application;

    public DialogFactory(AlertDialogManager alertDialogManager, App application) {
        this.alertDialogManager = alertDialogManager;
        this.application = application;
    }
}
