// Stand-in for the iovation FraudForce SDK's entry point (com.iovation.mobile.android.FraudForceManager):
// keeps the configuration where the SDK's remote-config loader reads it; refresh starts the location and
// network sinks (as the SDK documents it: geolocation and network information are updated); getBlackbox
// runs the app's device-data collectors and sinks, and encodes what they gathered as the blackbox.
package com.iovation.mobile.android;

import android.content.Context;
import android.util.Base64;

import app.device.DeviceInfoCollector;
import app.device.DeviceDataSink;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import registry.FraudSdkRegistry;

public final class FraudForceManager {
    private static final FraudForceManager instance = new FraudForceManager();

    public static FraudForceManager getInstance() {
        return instance;
    }

    public void initialize(FraudForceConfiguration configuration, Context context) {
        FraudSdkRegistry.getInstance().configuration = configuration;
    }

    public void refresh(Context context) {
        for (DeviceDataSink sink : (ArrayList<DeviceDataSink>) DeviceInfoCollector.sinks) {
            sink.start(context, DeviceInfoCollector.info);
        }
    }

    public String getBlackbox(Context context) {
        DeviceInfoCollector.collect(context);
        StringBuilder data = new StringBuilder();
        for (Map.Entry<?, ?> entry : new TreeMap<Object, Object>(DeviceInfoCollector.info.values).entrySet()) {
            data.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        return Base64.encodeToString(data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
