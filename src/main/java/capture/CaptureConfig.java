package capture;

import org.json.JSONObject;

import app.model.CaptureSettings;

/** The capture workflow's parameters. Their keys were not kept, like every stripped key. */
public final class CaptureConfig extends CaptureSettings {
    static final String CAPTURE_KEY = "", FAILOVER_KEY = "", TUTORIAL_KEY = "";

    public CaptureConfig(JSONObject json) {
        super(json);
    }

    /** Capture mode 0..3 (2 and 3 are the modes the barcode screen turns to portrait). */
    public int getCaptureSetting() {
        return compute(0, 3, resolveValue(CAPTURE_KEY, documentType), CAPTURE_KEY);
    }

    public int getFailoverMode() {
        return compute(0, 2, resolveValue(FAILOVER_KEY, documentType), FAILOVER_KEY);
    }

    public int getTutorialOption() {
        return compute(0, 2, resolveValue(TUTORIAL_KEY, documentType), TUTORIAL_KEY);
    }

    public String getDocumentTypeName() {
        return getValue();
    }
}
