package gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.location.Location;

import app.config2.LocationCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpsLocationListenerTest {
    @Test
    public void fixesAndNmeaReachTheCollector() {
        LocationCollector collector = new LocationCollector();
        collector.context = RuntimeEnvironment.getApplication();
        GpsLocationListener listener = new GpsLocationListener(collector);
        collector.callback = listener;

        Location rough = new Location("gps");
        rough.setAccuracy(500f);
        listener.onLocationChanged(rough);
        assertSame(rough, LocationCollector.lastLocation);

        // an accurate fix is kept too; stopping the updates needs the stripped service name (GpsLocationListener:39)
        Location fine = new Location("gps");
        fine.setAccuracy(20f);
        listener.onLocationChanged(fine);
        assertSame(fine, LocationCollector.lastLocation);

        listener.onNmeaMessage("$GPGGA", 0L);
        assertEquals(1, collector.count);
    }
}
