package app.actions;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.lanteza.MainActivity;

/** A web-view download, started once the permission it needs is granted. */
public final class PendingAction implements Runnable {
    public final MainActivity activity;
    public final String url;
    public final String mimeType;
    public final String contentDisposition;
    public final int kind;

    public PendingAction(MainActivity activity, String url, String mimeType, String contentDisposition, int kind) {
        this.activity = activity;
        this.url = url;
        this.mimeType = mimeType;
        this.contentDisposition = contentDisposition;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, null, URLUtil.guessFileName(url, contentDisposition, mimeType));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
