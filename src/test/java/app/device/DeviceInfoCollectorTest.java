package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.n_2;

import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;
import com.memberscooperativecu.mobile.R;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {
    @Test
    public void collectorsRunAndFeedTheSinks() {
        Application context = RuntimeEnvironment.getApplication();
        FraudForceManager.getInstance().initialize(
                new FraudForceConfiguration.Builder().subscriberKey("sub").enableNetworkCalls(false).build(), context);
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceInfoCollector.collect(context);
        Map info = DeviceInfoCollector.info.a;
        assertEquals(Locale.getDefault().toString(), info.get("locale"));
        assertEquals("100", info.get("permissions"));
        assertNull(info.get("latitude"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.5);
        fix.setLongitude(-122.5);
        fix.setAccuracy(10f);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        DeviceInfoCollector.collect(context);
        assertEquals("45.5", DeviceInfoCollector.info.a.get("latitude"));
    }

    @Test
    public void ownCollectorsPutUnderStrippedKeys() {
        Context context = RuntimeEnvironment.getApplication();
        n_2 bag = new n_2(1);
        new DeviceInfo(2).collect(context, bag);
        assertEquals(context.getString(R.string.ff_sdk_b), bag.a.get(""));
        bag = new n_2(1);
        try { // the build-line prefix is stripped (BuildInfoCollector:181-195)
            new BuildInfoCollector().collect(context, bag);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
        assertEquals(Collections.singleton(""), bag.a.keySet());
        bag = new n_2(1);
        new CameraInfoCollector().collect(context, bag); // permission name stripped (CameraInfoCollector:26)
        assertTrue(bag.a.isEmpty());
        try { // sensor service name stripped (DeviceInfo:246)
            new DeviceInfo(4).collect(context, bag);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
