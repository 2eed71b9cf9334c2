package app.camera2;

import android.view.View;

public final class PreviewHider implements Runnable {

    public final PreviewSession view;

    public PreviewHider(PreviewSession view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
