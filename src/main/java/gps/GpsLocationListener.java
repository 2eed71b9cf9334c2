/*
 * Receives GPS updates for a LocationCollector. Each fix is stored in the static
 * LocationCollector.lastLocation, so every collector shares the latest value. Once a fix is
 * accurate enough, the collector's own callback is unregistered from the location service. Any
 * NMEA message sets the collector's count to 1. Provider and status callbacks are ignored.
 */
package gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;

import strings.StringDecoder;
import app.config2.LocationCollector;

public final class GpsLocationListener implements LocationListener, OnNmeaMessageListener {

    public final LocationCollector tracker;

    public GpsLocationListener(LocationCollector tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            LocationCollector collector = tracker;
            // The fix is stored before the accuracy check, so even a coarse fix replaces the
            // previous one.
            LocationCollector.lastLocation = location;

            // Stop listening once the fix is accurate to 100 m or better
            if (location.getAccuracy() <= (float) 100) {
                int parsed = Integer.parseInt("0");
                int key = 1;
                Context context;
                // The parse is always 0, so context always comes from the collector and key is
                // always read.
                if (parsed != 0) {
                    context = null;
                } else {
                    context = collector.context;
                    key = StringDecoder.key();
                }

                // The service name is decoded at run time, and the result is cast to
                // LocationManager.
                LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(key * 4 % key == 0
                        ? "" : StringDecoder.unscramble("", 7), 3599));
                GpsLocationListener callback = collector.callback;
                // Updates are removed only when the collector has a registered callback; with
                // none, updates continue.
                if (callback != null) {
                    manager.removeUpdates(callback);
                }

            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onNmeaMessage(String message, long timestamp) {
        // Only the arrival of a message is recorded; its text and timestamp are not used.
        tracker.count = 1;
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
