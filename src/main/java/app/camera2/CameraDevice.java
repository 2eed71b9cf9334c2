/*
 * Abstracts a camera that is opened, configured through parameters or a CameraConfig, connected to
 * a SurfaceHolder and started or stopped for preview. Preview frames reach a CameraPreview through
 * a standing, one-shot or added callback, and stills come through takePicture with a
 * PictureCallback.
 */
package app.camera2;

import android.view.SurfaceHolder;

import java.io.IOException;

public interface CameraDevice {
    void open();

    void close();

    void release();

    boolean isPreviewing();

    void setPreviewCallback(CameraPreview cameraPreview);

    void startPreview();

    void stopPreview();

    void setOneShotCallback(CameraPreview cameraPreview);

    void takePicture(PictureCallback callback);

    void setPreviewDisplay(SurfaceHolder holder) throws IOException;

    CameraParameters getParameters();

    void setParameters(CameraParameters params);

    CameraConfig getCameraConfig();

    void setZoom(int value);

    int getZoom();

    boolean isOpen();

    int getOrientation();

    void setDisplayOrientation(int degrees);

    void cancelAutoFocus();

    void addPreviewCallback(CameraPreview cameraPreview);
}
