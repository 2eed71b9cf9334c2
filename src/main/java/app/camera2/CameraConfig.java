package app.camera2;

public interface CameraConfig {
    void reset ();

    int getMaxZoom();

    boolean isMirrored();

    Size getPreviewSize();

    Size getPictureSize();

    boolean isAutoFocus();
}
