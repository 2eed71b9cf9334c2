package app.deviceinfo;

/**
 * The key of the saved device id from which the legacy cipher derives its key; it is kept in the clear.
 */
public final class SecureDefaults {
    public static final String key = "device_id";
}
