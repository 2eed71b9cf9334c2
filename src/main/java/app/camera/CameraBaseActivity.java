/*
 * Base activity that injects its dependencies when the context becomes available, using the
 * CameraCallbackAdapter it registers in its constructor.
 */
package app.camera;

import com.lanteza.features.rdc.CameraActivity;

import app.di.BaseWebActivity;

public abstract class CameraBaseActivity extends BaseWebActivity {
    public boolean injected = false;

    public CameraBaseActivity() {
        addOnContextAvailableListener(new CameraCallbackAdapter(this));
    }

    // injects only once
    @Override
    public final void injectMembers() {
        // The cast to CameraActivity means every subclass instance must be a CameraActivity, or
        // injection throws ClassCastException.
        if (!injected) {
            injected = true;
            ((CameraInjector) generatedComponent()).inject((CameraActivity) this);
        }
    }
}
