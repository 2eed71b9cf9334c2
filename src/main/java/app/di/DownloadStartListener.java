package app.di;

import android.webkit.DownloadListener;

import app.actions.PendingAction;

import com.lanteza.MainActivity;

public final class DownloadStartListener implements DownloadListener {
    public final MainActivity activity;

    public DownloadStartListener(MainActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        MainActivity activity2 = this.activity;
        activity2.permissionHelper.runWithPermission(activity2, new PendingAction(activity2, url, mimeType, contentDisposition, 1));
    }
}
