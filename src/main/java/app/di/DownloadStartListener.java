/*
 * Routes WebView downloads through the activity's permissionHelper: the URL, MIME type and content
 * disposition go into a PendingAction with code 1, and runWithPermission receives it along with
 * the activity.
 */
package app.di;

import android.webkit.DownloadListener;

import app.actions.PendingAction;

import com.lanteza.MainActivity;

public final class DownloadStartListener implements DownloadListener {
    public final MainActivity activity;

    public DownloadStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.permissionHelper.runWithPermission(activity, new PendingAction(activity, url, mimeType, contentDisposition, 1));
    }
}
