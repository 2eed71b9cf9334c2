package app.report;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Collects the device and app facts of a capture and builds them into one JSON report. */
public final class DeviceInfoBuilder {
    private static final DeviceInfoBuilder INSTANCE = new DeviceInfoBuilder();

    public Map<String, String> values;
    public EventLog eventLog;
    public JSONObject appInfo;
    public String firmware, carrier, network, locale, appVersion;
    public JSONArray list;

    public static DeviceInfoBuilder getInstance() {
        if (INSTANCE.values == null) {
            INSTANCE.initFields();
        }
        return INSTANCE;
    }

    public void initFields() {
        values = new LinkedHashMap<>();
        eventLog = EventLog.getInstance();
        appInfo = new JSONObject();
        firmware = carrier = network = locale = appVersion = null;
        list = new JSONArray();
    }

    public void setFirmware(String value) { firmware = value; }

    public void setCarrier(String value) { carrier = value; }

    public void setNetwork(String value) { network = value; }

    public void setLocale(String value) { locale = value; }

    public void setAppVersion(String value) { appVersion = value; }

    public void setList(JSONArray value) { list = value; }

    /** Copies every entry of source into target. */
    public static void copyAll(JSONObject target, JSONObject source) throws JSONException {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }

    /** The report as JSON; carrier (the SDK version) and app version must have been set. */
    public String validateAndBuild() throws IncompleteDataException {
        if (carrier == null) {
            throw new IncompleteDataException("carrier not set");
        }
        if (appVersion == null) {
            throw new IncompleteDataException("appVersion not set");
        }
        try {
            JSONObject report = new JSONObject();
            copyAll(report, appInfo);
            for (Map.Entry<String, String> e : values.entrySet()) {
                report.put(e.getKey(), e.getValue());
            }
            report.put("firmware", firmware).put("carrier", carrier).put("network", network)
                    .put("locale", locale).put("appVersion", appVersion).put("list", list);
            report.put("events", new JSONArray(eventLog.entries));
            return report.toString();
        } catch (JSONException e) {
            throw new IncompleteDataException(e.getMessage());
        }
    }
}
