/*
 * Encrypts strings to Base64 text and decrypts them back. encrypt and decrypt both get key
 * material from deriveKey and pass it to processCipher, which builds a 32-byte key from 16 bytes
 * of that material plus 16 decoded bytes. deriveKey first uses a key already cached on the
 * instance, then a Base64 key found in shared preferences, and otherwise hashes a device settings
 * value together with a stored or newly generated identifier. The cached key is the only state
 * kept between calls.
 */
package app.crypto2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.deviceinfo.AbstractSettingsStore;
import app.deviceinfo.DeviceInfoStore;
import app.deviceinfo.SecureDefaults;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import prefs.PrefsConfig;
import strings.StringDecoder;

@Deprecated
public final class AesStringEncryptor implements PrefsConfig {
    public final Context context;
    public final AbstractSettingsStore secureStorage;
    // The legacy key is removed from its store once read, so the instance keeps it for its later calls
    public byte[] legacyKey;

    public AesStringEncryptor(Context context, DeviceInfoStore secureStorage) {
        this.context = context;
        this.secureStorage = secureStorage;
    }

    // Only the first 16-byte block goes through the cipher; the rest is copied unchanged.
    public static void processCipher(int mode, byte[] input, byte[] keyMaterial, byte[] output) {
        // keyMaterial must hold at least 16 bytes, and the decoded string at least 16, or the
        // copies throw IndexOutOfBoundsException.
        byte[] key = new byte[32];
        System.arraycopy(keyMaterial, 0, key, 0, 16);
        int check = StringDecoder.seed();
        System.arraycopy(StringDecoder.decode(5 * check % check != 0 ? StringDecoder.decode("", 100) : "", 46).getBytes(), 0, key, 16, 16);
        try {
            check = StringDecoder.seed();
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.unscramble("", 61) : "", 25));
            check = StringDecoder.seed();
            cipher.init(mode, new SecretKeySpec(key, StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decode("", 12) : "", 4)));
            // Input and output must each be at least 16 bytes; a shorter input makes the length of
            // the second copy negative, and that copy throws.
            byte[] firstBlock = cipher.doFinal(Arrays.copyOfRange(input, 0, 16));
            System.arraycopy(firstBlock, 0, output, 0, 16);
            System.arraycopy(input, 16, output, 16, input.length - 16);
        } catch (GeneralSecurityException e) {
            check = StringDecoder.seed();
            // Any cipher failure is rethrown unchecked, so callers of encrypt and decrypt get a
            // RuntimeException.
            throw new RuntimeException(StringDecoder.decode(check * 3 % check == 0 ? "" : StringDecoder.unscramble("", 115), 132), e);
        }
    }

    @Override
    public final String decrypt(String encrypted) {
        // The key is derived before decoding, so deriveKey's side effects, such as removing a
        // stored key or saving a new identifier, happen even when the input fails to decode.
        byte[] key = deriveKey();
        byte[] data = null;
        String result = "";
        try {
            // A decode failure is swallowed and leaves data null, so bad input returns an empty
            // string.
            data = AbstractSettingsStore.decodeBase64(encrypted);
        } catch (IOException ignored) {
        }
        if (data != null && data.length != 0) {
            byte[] output = new byte[data.length];
            processCipher(Cipher.DECRYPT_MODE, data, key, output);
            int check = StringDecoder.checkValue();
            // The bytes become a String in the platform default charset, the one encrypt used, and
            // every match of a decoded pattern is removed.
            result = new String(output).replaceAll(StringDecoder.unscramble(5 * check % check == 0 ? "" : StringDecoder.decode("", 55), 5), "");
        }
        return result;
    }

    @Override
    public final String encrypt(String plaintext) {
        // A null plaintext returns an empty string without deriving a key.
        if (plaintext == null) {
            return "";
        }
        byte[] key = deriveKey();

        byte[] data = plaintext.getBytes();

        int inputLength = data.length;
        // Pads up to the next multiple of 16; a full block is added when already aligned.
        byte[] input = new byte[16 - (inputLength % 16) + inputLength];
        byte[] paddedBuffer = new byte[input.length];

        // The fill bytes after the data stay zero: a 3-byte plaintext gives 16 - 3 + 3 = 16 bytes,
        // and a 16-byte one gives 32.
        System.arraycopy(data, 0, input, 0, data.length);
        processCipher(Cipher.ENCRYPT_MODE, input, key, paddedBuffer);
        String result = null;
        try {
            // The whole padded buffer is encoded; if encoding throws, the method returns null.
            result = AbstractSettingsStore.encodeBase64(paddedBuffer, paddedBuffer.length);
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Unless a legacy key was cached, key material is recomputed on every call, and the digest
     * bytes are returned as they are; processCipher uses only their first 16.
     */
    public final byte[] deriveKey() {
        if (this.legacyKey != null) {
            return this.legacyKey;
        }
        int check = StringDecoder.seed();
        SharedPreferences prefs = this.context.getSharedPreferences(StringDecoder.decode(4 * check % check != 0 ? StringDecoder.unscramble("", 119) : "", 477), Context.MODE_PRIVATE);
        check = StringDecoder.seed();
        String storedKey = prefs.getString(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.unscramble("", 19), 6), null);

        if (storedKey != null) {
            try {
                // Once the stored value decodes, an entry is removed with a synchronous commit and
                // the bytes are cached; if decoding throws, control falls through to the derived
                // path.
                byte[] keyBytes = AbstractSettingsStore.decodeBase64(storedKey);
                SharedPreferences.Editor editor = prefs.edit();
                check = StringDecoder.seed();
                editor.remove(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.unscramble("", 31), 5));
                editor.commit();
                this.legacyKey = keyBytes;
                return keyBytes;
            } catch (IOException e) {
            }
        }

        check = StringDecoder.seed();
        // A non-empty identifier in these preferences is used first; a null or empty one falls
        // back to secureStorage.
        String savedId = prefs.getString(StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decode("", 78) : "", 43), null);
        if (savedId == null || savedId.equals("")) {
            // The cast holds because the constructor only takes a DeviceInfoStore for this final
            // field.
            DeviceInfoStore store = (DeviceInfoStore) this.secureStorage;
            savedId = store.readPreference(SecureDefaults.key);
            if (savedId == null) {
                // With no identifier anywhere, six random bytes are each formatted with a decoded
                // format string, and the result is saved under SecureDefaults.key so that later
                // calls reuse it.
                SecureRandom random = new SecureRandom();
                byte[] randomBytes = new byte[6];
                random.nextBytes(randomBytes);
                StringBuilder sb = new StringBuilder(randomBytes.length * 3);
                for (byte b : randomBytes) {
                    if (sb.length() > 0) {
                        sb.append("");
                    }
                    check = StringDecoder.seed();
                    sb.append(String.format(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decode("", 86), 90), Byte.valueOf(b)));
                }
                savedId = sb.toString();
                store.putPreference(SecureDefaults.key, savedId);
            }
        }

        // The hash input is the settings value, when present, followed by the identifier.
        StringBuffer identifier = new StringBuffer();
        ContentResolver resolver = this.context.getContentResolver();
        check = StringDecoder.seed();
        String androidId = Settings.Secure.getString(resolver, StringDecoder.decode(5 * check % check == 0 ? "" : StringDecoder.decode("", 8), -54));
        if (androidId != null) {
            identifier.append(androidId);
        }
        identifier.append(savedId);

        try {
            check = StringDecoder.seed();
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decode("", 46), 63));
            digest.update(identifier.toString().getBytes());
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            check = StringDecoder.seed();
            throw new CipherInitializationError(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.unscramble("", 85), 551), e);
        }
    }

    public static final class CipherInitializationError extends Error {
        public CipherInitializationError(String detailMessage, NoSuchAlgorithmException cause) {
            super(detailMessage, cause);
        }
    }
}
