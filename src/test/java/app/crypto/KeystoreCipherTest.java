package app.crypto;

import static org.junit.Assert.*;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeystoreCipherTest {
    @Test
    public void keystoreStopsAtStrippedNamesButCipherStepsWork() throws Exception {
        KeystoreCipher keystore = new KeystoreCipher("alias");
        // transformation and provider names are stripped (KeystoreCipher:41-46): no cipher, no keystore
        assertNull(keystore.encryptText("secret"));
        assertNull(keystore.decryptPayload("{}"));
        try {
            keystore.getSecretKey();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof KeyStoreException);
        }

        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        Cipher enc = Cipher.getInstance("AES/GCM/NoPadding");
        enc.init(Cipher.ENCRYPT_MODE, key);
        JSONObject json = new JSONObject(KeystoreCipher.encryptWithCipher("secret", enc));
        // data and IV both go under the stripped JSON key, so the IV is what remains
        assertEquals(Base64.encodeToString(enc.getIV(), Base64.DEFAULT), json.getString(""));

        Cipher enc2 = Cipher.getInstance("AES/GCM/NoPadding");
        enc2.init(Cipher.ENCRYPT_MODE, key);
        String sealed = Base64.encodeToString(enc2.doFinal("secret".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        Cipher dec = Cipher.getInstance("AES/GCM/NoPadding");
        dec.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, enc2.getIV()));
        assertEquals("secret", KeystoreCipher.decryptWithCipher(sealed, dec));
        dec.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, enc2.getIV()));
        assertNull(KeystoreCipher.decryptWithCipher("AAAAAAAA", dec));
    }
}
