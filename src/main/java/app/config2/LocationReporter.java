package app.config2;

import android.content.Context;
import android.location.Location;

import app.device.DeviceParams;

import app.device.DeviceDataSink;

/**
 * Puts the location the collector gathered into the device data.
 */
public final class LocationReporter implements DeviceDataSink {
    public final LocationCollector collector;

    public LocationReporter(LocationCollector collector) {
        this.collector = collector;
    }

    @Override
    public final String getEndpoint() {
        return "location_data";
    }

    @Override
    public final void fillParams(Context context, DeviceParams params) {
        Location location = LocationCollector.lastLocation;
        if (location != null) {
            params.values.put("latitude", Double.toString(location.getLatitude()));
            params.values.put("longitude", Double.toString(location.getLongitude()));
            params.values.put("accuracy", Float.toString(location.getAccuracy()));
        }
        params.values.put("nmea", Integer.toString(collector.count));
    }

    @Override
    public final void start(Context context, DeviceParams params) {
    }
}
