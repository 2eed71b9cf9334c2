package app.config2;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.n_2;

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
    public final void fillParams(Context context, n_2 params) {
        Location location = LocationCollector.lastLocation;
        if (location != null) {
            params.a.put("latitude", Double.toString(location.getLatitude()));
            params.a.put("longitude", Double.toString(location.getLongitude()));
            params.a.put("accuracy", Float.toString(location.getAccuracy()));
        }
        params.a.put("nmea", Integer.toString(collector.count));
    }

    @Override
    public final void start(Context context, n_2 params) {
    }
}
