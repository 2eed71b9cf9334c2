/*
 * Bridges the context-available callback to CameraBaseActivity.injectMembers, so injection runs
 * once the activity's context is ready instead of inside its constructor.
 */
package app.camera;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CameraCallbackAdapter implements OnContextAvailableListener {
    public final CameraBaseActivity activity;

    public CameraCallbackAdapter(CameraBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectMembers();
    }
}
