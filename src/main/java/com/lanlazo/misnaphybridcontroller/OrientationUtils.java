/*
 * Turns camera rotations and screen orientation constants into an orientation index from 0 to 3,
 * and picks orientation values for barcode and Dl capture from the orientation and camera rotation
 * that CaptureBroadcasts reports. For Dl documents, the document orientation is the camera index
 * turned one quarter when shouldRotateOrientation90 holds.
 */
package com.lanlazo.misnaphybridcontroller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import app.widget.broadcast.CaptureBroadcasts;

public class OrientationUtils {

    // Maps a camera rotation in degrees (0, 90, 180, 270) to the native orientation index 0..3.
    public static int cameraRotationToNativeOrientation(int cameraRotation) {
        int nativeOrientation = 0;
        switch (cameraRotation) {
            case 90:
                nativeOrientation = 1;
                break;
            case 180:
                nativeOrientation = 2;
                break;
            case 270:
                nativeOrientation = 3;
                break;
            // Any other value, such as 360 or a negative angle, keeps the result at 0.
            default:
        }
        return nativeOrientation;
    }

    /**
     * Landscape and any constant not listed map to 0; for example, portrait gives 1.
     */
    public static int deviceOrientationToNativeOrientation(int deviceOrientation) {
        int nativeOrientation = 0;
        switch (deviceOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                nativeOrientation = 1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                nativeOrientation = 2;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                nativeOrientation = 3;
                break;
            default:
        }
        return nativeOrientation;
    }

    public static int getBarcodeDeviceOrientation(Context context) {
        return CaptureBroadcasts.getOrientation(context);
    }

    public static int getBarcodeDocumentOrientation(Context context, int documentType) {
        // Since && binds tighter than ||, this returns 1 only for portrait with type 2 or 3; for
        // example, landscape with type 2 gives 2.
        return (CaptureBroadcasts.getOrientation(context) != Configuration.ORIENTATION_PORTRAIT
                || documentType != 3
                && documentType != 2)
                ? 2
                : 1;
    }

    public static int getDlDeviceOrientation(Context context) {
        try {
            return cameraRotationToNativeOrientation(CaptureBroadcasts.getCameraRotation(context));
        } catch (ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public static int getDlDocumentOrientation(Context context, int documentType) {
        // There is no catch here, so that exception reaches the caller.
        int nativeOrientation = cameraRotationToNativeOrientation(CaptureBroadcasts.getCameraRotation(context));
        if (shouldRotateOrientation90(context, documentType)) {
            // Modulo wraps the last index: a rotation of 270 gives 3, and 3 plus 1 wraps to 0.
            nativeOrientation = (nativeOrientation + 1) % 4;
        }
        return nativeOrientation;
    }

    public static boolean shouldRotateOrientation90(final Context context, final int documentType) {
        // This is the same portrait-and-type test that makes getBarcodeDocumentOrientation return
        // 1.
        return (documentType == 2
                || documentType == 3)
                && CaptureBroadcasts.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static class ArrayOutOfBoundsException extends RuntimeException {

    }
}
