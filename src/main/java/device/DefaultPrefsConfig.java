package device;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import app.crypto.KeystoreCipher;
import prefs.PrefsConfig;

/** The settings store's default cipher: values under secure keys go through a keystore key. */
public final class DefaultPrefsConfig implements PrefsConfig {
    public static final String ALIAS = "settings";
    public final KeystoreCipher cipher = new KeystoreCipher(ALIAS);

    @Override
    public String encrypt(String value) {
        return cipher.encryptText(value);
    }

    @Override
    public String decrypt(String value) {
        try {
            return cipher.decryptPayload(value);
        } catch (KeyPermanentlyInvalidatedException e) {
            return null;
        }
    }
}
