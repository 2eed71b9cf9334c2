package core;

import android.content.Context;

import app.config.ResourceTextLoader;
import app.main.ApiServiceProvider;
import app.deviceinfo.DeviceInfoStore;

/** Process-wide holder of the core pieces the application wires at start. */
public final class CoreContext {
    public static CoreContext instance;
    public Context context;
    public DeviceInfoStore secureStore;
    public ResourceTextLoader textLoader;
    public ApiServiceProvider apiClient;

    public static synchronized CoreContext getInstance() {
        if (instance == null) {
            instance = new CoreContext();
        }
        return instance;
    }
}
