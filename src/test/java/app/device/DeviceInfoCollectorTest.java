package app.device;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;
import com.memberscooperativecu.mobile.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {
    @Test
    public void collectorsRunInOrderUpToTheStrippedBatteryAction() {
        Application context = RuntimeEnvironment.getApplication();
        FraudForceManager.getInstance().initialize(
                new FraudForceConfiguration.Builder().subscriberKey("sub").enableNetworkCalls(false).build(), context);
        try { // the battery collector's sticky broadcast action is stripped, so none comes back (DeviceInfo:144)
            DeviceInfoCollector.collect(context);
            fail();
        } catch (NullPointerException expected) {
        }
        assertTrue(DeviceInfoCollector.info.values.containsKey("")); // the first two collectors put theirs
    }

    @Test
    public void ownCollectorsPutUnderStrippedKeys() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceParams bag = new DeviceParams(1);
        new DeviceInfo(2).collect(context, bag);
        assertEquals(context.getString(R.string.ff_sdk_b), bag.values.get(""));
        bag = new DeviceParams(1);
        new BuildInfoCollector().collect(context, bag); // its /proc paths are stripped, so those lines stay unread
        assertEquals(Collections.singleton(""), bag.values.keySet());
        bag = new DeviceParams(1);
        new CameraInfoCollector().collect(context, bag); // permission name stripped (CameraInfoCollector:26)
        assertTrue(bag.values.isEmpty());
        try { // sensor service name stripped (DeviceInfo:244)
            new DeviceInfo(4).collect(context, bag);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
