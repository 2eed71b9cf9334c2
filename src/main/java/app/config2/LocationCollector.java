package app.config2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.device.DeviceParams;

import app.device.DeviceDataSink;
import gps.GpsLocationListener;

/**
 * Starts GPS updates for the device data; the listener keeps the last fix in {@code lastLocation}.
 */
public final class LocationCollector implements DeviceDataSink {
    public static Location lastLocation;
    public Context context;
    public GpsLocationListener callback;
    public int count;

    @Override
    public final String getEndpoint() {
        return "location";
    }

    @Override
    public final void fillParams(Context context, DeviceParams params) {
    }

    @Override
    public final void start(Context context, DeviceParams params) {
        this.context = context;
        if (callback != null || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        callback = new GpsLocationListener(this);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, callback, Looper.getMainLooper());
    }
}
