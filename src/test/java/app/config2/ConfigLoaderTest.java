package app.config2;

import static org.junit.Assert.*;

import android.content.Context;

import app.device.DeviceParams;

import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    static void configure(Context context, boolean network) {
        FraudForceManager.getInstance().initialize(
                new FraudForceConfiguration.Builder().subscriberKey("sub").enableNetworkCalls(network).build(), context);
    }

    @Test
    public void fillsBlackboxFieldsAndRemoteConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader loader = new ConfigLoader();
        ConfigLoader.remoteConfig = new JSONObject().put("mode", "strict");
        configure(context, true);
        DeviceParams params = new DeviceParams(1);
        loader.fillParams(context, params);
        assertEquals("strict", params.values.get("MODE"));

        configure(context, false);
        params = new DeviceParams(1);
        loader.fillParams(context, params);
        assertNull(params.values.get("MODE"));

        DeviceParams fetched = new DeviceParams(1);
        loader.start(context, fetched);
        // the URL's charset name is stripped (ConfigLoader:508): the fetch records the error and returns nothing
        assertNull(loader.new FetchTask().doInBackground());
        assertEquals(Collections.singleton(""), fetched.values.keySet());
        assertEquals(-1, loader.httpStatus);
        ConfigLoader.remoteConfig = null;
    }
}
