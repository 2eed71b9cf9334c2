/*
 * Fixed configuration for camera 0: back-facing, unmirrored, autofocus, no zoom beyond 1 and
 * sensor orientation 0; reset has nothing to clear.
 */
package app.camera2;

public final class DefaultCameraConfig implements CameraConfig {

    @Override
    public void reset() {
    }

    @Override
    public int getMaxZoom() {
        return 1;
    }

    @Override
    public boolean isAutoFocus() {
        return true;
    }

    @Override
    public Size getPreviewSize() {
        return new Size(640, 480);
    }

    @Override
    public boolean isMirrored() {
        return false;
    }

    @Override
    public Size getPictureSize() {
        return new Size(1280, 720);
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getSensorOrientation() {
        return 0;
    }

    @Override
    public boolean isFrontFacing() {
        return false;
    }

    /**
     * Preferred and fallback sizes reuse the picture size (1280x720) and preview size (640x480),
     * and usesFixedSizes reports these sizes as fixed.
     */
    @Override
    public Size getPreferredSize() {
        return getPictureSize();
    }

    @Override
    public Size getFallbackSize() {
        return getPreviewSize();
    }

    @Override
    public boolean usesFixedSizes() {
        return true;
    }
}
