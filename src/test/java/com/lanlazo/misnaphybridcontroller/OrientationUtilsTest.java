package com.lanlazo.misnaphybridcontroller;

import static org.junit.Assert.*;

import android.content.Context;
import android.hardware.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class OrientationUtilsTest {
    @Test
    public void mapsRotationsAndDocumentOrientation() {
        assertEquals(3, OrientationUtils.cameraRotationToNativeOrientation(270));
        assertEquals(0, OrientationUtils.cameraRotationToNativeOrientation(45));
        assertEquals(2, OrientationUtils.deviceOrientationToNativeOrientation(8));
        Context context = RuntimeEnvironment.getApplication();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        assertEquals(1, OrientationUtils.getDlDeviceOrientation(context));
        assertEquals(2, OrientationUtils.getDlDocumentOrientation(context, 2)); // portrait turns ids a quarter
        assertEquals(1, OrientationUtils.getDlDocumentOrientation(context, 1));
        assertEquals(1, OrientationUtils.getBarcodeDocumentOrientation(context, 3));
        assertEquals(2, OrientationUtils.getBarcodeDocumentOrientation(context, 1));
    }
}
