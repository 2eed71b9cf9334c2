package app.device;

import java.util.HashMap;

/**
 * The device-data parameter bag: collectors and sinks put name/value pairs in {@code values}.
 */
public final class DeviceParams {
    public final HashMap values;

    public DeviceParams(int capacity) {
        this.values = new HashMap<>(capacity);
    }
}
