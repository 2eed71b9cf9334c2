package app.camera2;

/** The owner of a CameraPreview (the camera engine). */
public interface PreviewListener {
}
