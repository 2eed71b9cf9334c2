/*
 * Describes one camera's identity, orientation, zoom and focus abilities and the sizes to use for
 * preview and capture, with a reset hook.
 */
package app.camera2;

public interface CameraConfig {
    void reset ();

    int getMaxZoom();

    boolean isMirrored();

    Size getPreviewSize();

    Size getPictureSize();

    boolean isAutoFocus();

    int getId();

    int getSensorOrientation();

    boolean isFrontFacing();

    Size getPreferredSize();

    Size getFallbackSize();

    boolean usesFixedSizes();
}
