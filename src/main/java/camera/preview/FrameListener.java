package camera.preview;

/**
 *
 * Should be implemented by any classes that need to handle and process camera frames.
 *
 */
public interface FrameListener {

    /**
     *
     * Called when a new frame from the camera preview is available.
     */
    void handlePreviewFrame(byte[] frame, int format, int width, int height,
                            int rotation, int previewFramerate);

    /**
     *
     * Called when a new frame from the camera manual capture is available.
     */
    void handleManuallyCapturedFrame(byte[] capturedImage, int captureSize, int format,
                                     int width, int height);
}
