/*
 * Updates the security provider through Google Play services off the main thread and, on failure,
 * shows the Play services resolution dialog in the main activity. doInBackground turns the outcome
 * into an int status, 0 for success, which onPostExecute then reads on the UI thread.
 */
package app.playservices;

import android.content.Context;
import android.os.AsyncTask;

import com.lanteza.MainActivity;

import app.di.CancelDialogListener;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class PlayServicesCheckTask extends AsyncTask<Void, Void, Integer> {

    public final Context context;

    public final ProviderInstaller.ProviderInstallListener listener;

    public PlayServicesCheckTask(Context context, ProviderInstaller.ProviderInstallListener
            listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Integer doInBackground(Void... params) {
        int errorCode;
        try {
            ProviderInstaller.installIfNeeded(context);
            errorCode = 0;
        } catch (GooglePlayServicesNotAvailableException e) {
            errorCode = e.errorCode;
        } catch (GooglePlayServicesRepairableException e) {
            errorCode = e.getConnectionStatusCode();
        }
        return errorCode;
    }

    @Override
    public final void onPostExecute(Integer errorCode) {
        // A status of 0 means the provider is current, so no dialog is needed.
        if (errorCode == 0) {
            return;
        }
        GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, errorCode, "");
        // The listener is the main activity, which hosts the resolution dialog
        MainActivity activity = (MainActivity) listener;
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Only user-resolvable codes get a dialog, with request code 1 and a CancelDialogListener
        // for dismissal; other codes show nothing. The cast above throws ClassCastException if the
        // listener is not a MainActivity.
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialogFragment(activity, errorCode, 1, new CancelDialogListener(activity));
        }
    }
}
