package app.device;

import android.content.Context;

public interface InfoCollector {
    String key();

    void collect(Context context, DeviceParams info);
}
