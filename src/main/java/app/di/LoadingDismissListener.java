/*
 * On a dialog button click, shows loading on the activity through a new ShowLoadingEvent, then
 * logs the user out via the SessionManager singleton with Boolean.FALSE.
 */
package app.di;

import android.content.DialogInterface;

import app.loading.LoadingDismissCallback;
import app.loading.ShowLoadingEvent;
import app.main.SessionManager;

import com.lanteza.MainActivity;

public final class LoadingDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final LoadingDismissCallback callback;

    public LoadingDismissListener(MainActivity activity, LoadingDismissCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onReceiveShowLoading(new ShowLoadingEvent());
        // getClass() throws NullPointerException if no callback was given, so logout is not
        // reached in that case.
        callback.getClass();
        SessionManager.getInstance().logoutUser(Boolean.FALSE);
    }
}
