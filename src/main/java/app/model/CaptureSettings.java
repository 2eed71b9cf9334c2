package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Base of the capture SDK's JSON parameter sets: bounded reads with per-key defaults. */
public class CaptureSettings {

    /** Keys whose values were present but unusable in the last parameter set. */
    public static JSONObject failedKeys = new JSONObject();

    /** Key of the document-type name; its literal was not kept, like every stripped key. */
    public static final String TYPE_KEY = "";

    public final JSONObject json;

    public final DocumentType documentType;

    public CaptureSettings(JSONObject json) {
        this.json = json;
        this.documentType = new DocumentType(getValue());
    }

    public final boolean hasKey(String key) {
        return json.has(key);
    }

    public final String getValue() {
        return json.optString(TYPE_KEY);
    }

    /** The int at key when it lies in [min, max], else the default (an unusable value is noted in failedKeys). */
    public final int compute(int min, int max, int def, String key) {
        if (!hasKey(key)) {
            return def;
        }
        try {
            int value = json.getInt(key);
            if (value >= min && value <= max) {
                return value;
            }
            failedKeys.put(key, value);
        } catch (JSONException e) {
            try {
                failedKeys.put(key, json.opt(key));
            } catch (JSONException ignored) { }
        }
        return def;
    }

    /** Default for a key no subclass knows. */
    public static int resolveValue(String key, DocumentType documentType) {
        return 0;
    }
}
