package app.camera2;

import java.util.List;

import org.json.JSONObject;

/** The settable state of a camera and what it supports. */
public final class CameraParameters {
    public Size previewSize;
    public Size pictureSize;
    public List<Size> supportedPreviewSizes;
    public List<Size> supportedPictureSizes;
    public List<String> supportedFocusModes;
    public List<String> supportedFlashModes;
    public String flashMode;
    public String focusMode;
    public JSONObject extras = new JSONObject();
}
