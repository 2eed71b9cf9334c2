package app.device;

import android.content.Context;

/**
 * A sink of the device data: started with the parameter bag, then fills its own fields into it.
 */
public interface DeviceDataSink {
    String getEndpoint();

    void fillParams(Context context, DeviceParams params);

    void start(Context context, DeviceParams params);
}
