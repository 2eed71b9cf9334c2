package app.deviceinfo;

import static org.junit.Assert.*;

import android.content.Context;

import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsConfig;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoStoreTest {
    static final PrefsConfig REVERSE = new PrefsConfig() {
        public String encrypt(String value) { return new StringBuilder(value).reverse().toString(); }
        public String decrypt(String value) { return encrypt(value); }
    };

    @Test
    public void storesSecureKeysEncryptedAndCollects() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfoStore store = new DeviceInfoStore(context, REVERSE);
        assertTrue(store.putPreference("user", "alice"));
        assertEquals("ecila", store.preferences.getString("user", null));
        assertEquals("alice", store.readPreference("user"));
        assertTrue(store.putPreference(SecureDefaults.key, "id1"));
        assertEquals("id1", store.preferences.getString(SecureDefaults.key, null));
        assertEquals("id1", store.readPreference(SecureDefaults.key));
        assertTrue(store.storeValue("user", "", true));
        assertNull(store.readPreference("user"));
        assertFalse(store.storeValue("", "x", false));

        assertEquals(R.string.build_number, store.getResourceId("string/build_number"));
        assertEquals(0, store.getResourceId("no_such_name"));

        // preference file name and every key are stripped (DeviceInfoStore:200, 341-603): nothing lands
        store.collectDeviceInfo("App", "Co");
        assertTrue(store.preferences.getAll().isEmpty());
        assertTrue(store.resourceNames.isEmpty());
    }
}
