package app.fraud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;

import app.device.DeviceInfoCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTaskTest {
    @Test
    public void blackboxRunsTheCollectorsUpToTheStrippedBatteryAction() {
        Context context = RuntimeEnvironment.getApplication();
        FraudForceManager.getInstance().initialize(
                new FraudForceConfiguration.Builder().subscriberKey("sub").enableNetworkCalls(false).build(), context);
        String[] got = new String[1];
        DeviceInfoTask task = new DeviceInfoTask(new DeviceInfoTask.DeviceInfoListener() {
            public Context getContext() { return context; }
            public void onDeviceInfoGenerated(String blackbox, boolean fingerprint) { got[0] = blackbox; }
        }, true);
        try { // the blackbox collection stops at the stripped battery broadcast action (app.device.DeviceInfo:144)
            task.executeOnExecutor(Runnable::run);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NullPointerException);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got[0]);
        assertFalse(DeviceInfoCollector.info.values.isEmpty()); // the collectors before it ran
    }
}
