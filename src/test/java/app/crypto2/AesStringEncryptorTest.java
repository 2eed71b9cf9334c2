package app.crypto2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import app.deviceinfo.DeviceInfoStore;

import java.security.NoSuchAlgorithmException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AesStringEncryptorTest {
    @Test
    public void legacyKeyIsReadOnceAndKeptThenCipherStopsAtStrippedNames() {
        Context context = RuntimeEnvironment.getApplication();
        AesStringEncryptor cipher = new AesStringEncryptor(context, new DeviceInfoStore(context, null));
        assertEquals("", cipher.encrypt(null));

        SharedPreferences legacy = context.getSharedPreferences("", 0);
        legacy.edit().putString("", "AAECAwQFBgcICQoLDA0ODw==").commit();
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, cipher.deriveKey());
        assertFalse(legacy.contains(""));
        // the instance keeps the key it read for its later calls (SessionSetup decrypts two values with one)
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, cipher.deriveKey());

        try { // the key's second half is a stripped string (AesStringEncryptor:42)
            cipher.encrypt("secret");
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        try { // without a legacy key: digest name stripped (AesStringEncryptor:154)
            new AesStringEncryptor(context, new DeviceInfoStore(context, null)).decrypt("AAAA");
            fail();
        } catch (AesStringEncryptor.CipherInitializationError e) {
            assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        }
    }
}
