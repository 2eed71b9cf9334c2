package app.camera2;

import android.content.Context;
import android.hardware.Camera;
import android.view.WindowManager;

import java.util.List;

import app.model.SessionSettings;

/** Display orientation and preview size choice for the camera engine. */
public final class CameraHelper {

    /** Degrees to turn the preview of a sensor mounted at cameraOrientation, or MIN_VALUE if unknown. */
    public static int getDisplayOrientation(Context context, int cameraOrientation) {
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return Integer.MIN_VALUE;
        }
        int degrees = wm.getDefaultDisplay().getRotation() * 90;
        return (cameraOrientation - degrees + 360) % 360;
    }

    /** Display orientation for the camera with the given id (mirrored for a front camera). */
    public static int getCameraDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int turned = getDisplayOrientation(context, 360 - info.orientation);
            return turned == Integer.MIN_VALUE ? turned : (360 - turned) % 360;
        }
        return getDisplayOrientation(context, info.orientation);
    }

    /** Of sizes, the one closest in aspect to width:height and then in area; the config's own sizes when none is listed. */
    public static Size choosePreviewSize(int width, int height, SessionSettings sessionSettings, List<Size> sizes,
                                         boolean preferredSupported, boolean fallbackSupported, CameraConfig config) {
        Size best = null;
        if (sizes != null && width > 0 && height > 0) {
            double ratio = (double) Math.max(width, height) / Math.min(width, height);
            double bestRatio = Double.MAX_VALUE;
            long bestArea = Long.MAX_VALUE;
            for (Size size : sizes) {
                double diff = Math.abs((double) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio);
                long area = Math.abs((long) size.width * size.height - (long) width * height);
                if (diff < bestRatio - 1e-6 || (Math.abs(diff - bestRatio) <= 1e-6 && area < bestArea)) {
                    best = size;
                    bestRatio = diff;
                    bestArea = area;
                }
            }
        }
        if (best == null && preferredSupported) {
            best = config.getPreferredSize();
        }
        if (best == null && fallbackSupported) {
            best = config.getFallbackSize();
        }
        return best;
    }
}
