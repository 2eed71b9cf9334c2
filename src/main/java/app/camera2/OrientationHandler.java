package app.camera2;

import android.content.Context;
import android.view.OrientationEventListener;

/** Has the engine check the screen orientation whenever the device turns. */
public final class OrientationHandler extends OrientationEventListener {
    public final CameraController controller;

    public OrientationHandler(CameraController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        controller.checkScreenOrientation();
    }
}
