package camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/** Opens the back camera and tells whether it can take part in auto capture. */
public final class CameraOpener {
    public static Camera open(Context context) {
        return Camera.open();
    }

    /** The device has an autofocus camera and this one offers continuous or auto focus. */
    public static boolean isSupported(Context context, Camera camera) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            return false;
        }
        java.util.List<String> modes = camera.getParameters().getSupportedFocusModes();
        return modes != null && (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)
                || modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE));
    }
}
