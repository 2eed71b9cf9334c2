package app.camera;

import lifecycle.ContextReadyListener;

public final class CameraCallbackAdapter implements ContextReadyListener {
    public final CameraBaseActivity activity;

    public CameraCallbackAdapter(CameraBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady() {
        activity.injectMembers();
    }
}
