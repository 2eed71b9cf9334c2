package app.di;

import android.content.DialogInterface;

import app.loading.LoadingDismissCallback;
import app.loading.ShowLoadingEvent;
import app.main.SessionManager;

import com.lanteza.MainActivity;

public final class LoadingDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final LoadingDismissCallback callback;

    public LoadingDismissListener(MainActivity activity2, LoadingDismissCallback loadingDismissCallback) {
        this.activity = activity2;
        this.callback = loadingDismissCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity2 = this.activity;
        LoadingDismissCallback loadingDismissCallback = this.callback;
        int mode = MainActivity.dialogMode;
        activity2.onReceiveShowLoading(new ShowLoadingEvent());
        loadingDismissCallback.getClass();
        SessionManager.getInstance().logoutUser(Boolean.FALSE);
    }
}
