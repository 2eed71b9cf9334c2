package app.model;

import org.json.JSONObject;

/** The camera part of the capture parameters; its key was not kept, like every stripped key. */
public final class CameraSettings extends CaptureSettings {
    static final String MODE_KEY = "";

    public CameraSettings(JSONObject json) {
        super(json);
    }

    /** Camera mode 0..2; 1 and 2 let the workflow go on to auto capture. */
    public int getMode() {
        return compute(0, 2, resolveValue(MODE_KEY, documentType), MODE_KEY);
    }
}
