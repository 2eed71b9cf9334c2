package app.model2;

/** Posted to have the camera engine stop and refresh its focus. */
public final class CameraEvent {
}
