package routing;

import android.content.Context;

import app.sydavik.CardAppBridge;
import app.sydavik.CardSettings;
import app.sydavik.ConfigProvider;

/** Routes card-SDK messages: holds the SDK's context, configuration, bridge and settings. */
public final class Navigator {
    public final Context context;
    public final ConfigProvider configProvider;
    public final CardAppBridge bridge;
    public final CardSettings settings;

    public Navigator(Context context, ConfigProvider configProvider, CardAppBridge bridge, CardSettings settings) {
        this.context = context;
        this.configProvider = configProvider;
        this.bridge = bridge;
        this.settings = settings;
    }
}
