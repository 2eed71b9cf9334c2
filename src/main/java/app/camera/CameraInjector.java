/*
 * Contract the generated component is cast to so that a CameraActivity receives its dependencies.
 */
package app.camera;

import com.lanteza.features.rdc.CameraActivity;

public interface CameraInjector {
    void inject(CameraActivity activity);
}
