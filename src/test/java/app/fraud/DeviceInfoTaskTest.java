package app.fraud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTaskTest {
    @Test
    public void blackboxCarriesCollectedDeviceData() {
        Context context = RuntimeEnvironment.getApplication();
        FraudForceManager.getInstance().initialize(
                new FraudForceConfiguration.Builder().subscriberKey("sub").enableNetworkCalls(false).build(), context);
        String[] got = new String[2];
        new DeviceInfoTask(new DeviceInfoTask.DeviceInfoListener() {
            public Context getContext() { return context; }
            public void onDeviceInfoGenerated(String blackbox, boolean fingerprint) {
                got[0] = blackbox;
                got[1] = String.valueOf(fingerprint);
            }
        }, true).executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        String data = new String(Base64.decode(got[0], Base64.NO_WRAP));
        assertTrue(data, data.contains("locale=" + Locale.getDefault() + "\n"));
        assertTrue(data, data.contains("nmea=0\n"));
        assertEquals("true", got[1]);
    }
}
