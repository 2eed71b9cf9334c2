package app.config;

import com.lanteza.MainActivity;

/** Loads a page in the main screen once the permission asked for is granted. */
public final class PageLoadTask implements Runnable {
    public final int kind;
    public final String page;
    public final MainActivity activity;

    public PageLoadTask(int kind, String page, MainActivity activity) {
        this.kind = kind;
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadPage(page);
    }
}
