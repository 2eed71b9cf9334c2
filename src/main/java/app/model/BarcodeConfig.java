package app.model;

import org.json.JSONObject;

/** Parameters of the barcode scan. */
public final class BarcodeConfig extends CaptureSettings {
    public BarcodeConfig(JSONObject json) {
        super(json);
    }
}
