package app.playservices;

import android.content.Context;
import android.os.AsyncTask;

import com.lanteza.MainActivity;

import app.di.CancelDialogListener;

import app.signin.PlayAvailability;
import app.signin.PlayRecoverableException;
import app.signin.PlayUnrecoverableException;

public final class PlayServicesCheckTask extends AsyncTask<Void, Void, Integer> {

    public final Context context;

    public final PlayServicesHelper.PlayServicesListener listener;

    public PlayServicesCheckTask(Context context, PlayServicesHelper.PlayServicesListener
            listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Integer doInBackground(Void... params) {
        int errorCode;
        try {
            PlayServicesHelper.checkAvailability(context);
            errorCode = 0;
        } catch (PlayUnrecoverableException e) {
            errorCode = e.errorCode;
        } catch (PlayRecoverableException e) {
            errorCode = e.errorCode;
        }
        return errorCode;
    }

    @Override
    public final void onPostExecute(Integer errorCode) {
        if (errorCode == 0) {
            return;
        }
        PlayServicesHelper.errorLogger.logError(errorCode, context, "");
        // The listener is the main activity, which hosts the resolution dialog
        MainActivity activity = (MainActivity) listener;
        PlayAvailability availability = PlayAvailability.INSTANCE;
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialog(activity, errorCode, 1, new CancelDialogListener(activity));
        }
    }
}
