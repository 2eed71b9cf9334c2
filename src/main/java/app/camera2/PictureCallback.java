package app.camera2;

/** Receives a still picture taken by a CameraDevice. */
public interface PictureCallback {
    void onPictureTaken(byte[] data);
}
