package app.device;

import android.content.Context;

import androidx.lifecycle.n_2;

/**
 * A sink of the device data: started with the parameter bag, then fills its own fields into it.
 */
public interface DeviceDataSink {
    String getEndpoint();

    void fillParams(Context context, n_2 params);

    void start(Context context, n_2 params);
}
