package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A parameter set nested as a JSON string inside another. */
public final class NestedSettings extends CaptureSettings {
    public NestedSettings(String text) throws JSONException {
        super(new JSONObject(text));
    }
}
