package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A parameter set nested as a JSON string inside another. */
public final class JsonRecord extends CaptureSettings {
    public JsonRecord(String text) throws JSONException {
        super(new JSONObject(text));
    }
}
