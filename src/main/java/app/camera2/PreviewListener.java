package app.camera2;

/** The owner of a PreviewSession (the camera engine). */
public interface PreviewListener {
}
