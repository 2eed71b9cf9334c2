/*
 * Encrypts and decrypts text with one secret key kept in the keystore under the alias. On the
 * encrypt side, encryptText builds a cipher from the transformation and initializes it with the
 * key from getSecretKey. encryptWithCipher then returns a JSON string that holds the Base64
 * ciphertext and the Base64 IV. decryptPayload reverses this: it reads both JSON fields, has
 * createDecryptCipher rebuild a decrypt cipher from the stored IV, and has decryptWithCipher
 * recover the text. getSecretKey generates the key on first use, so both directions use the same
 * key as long as alias and provider stay the same. Most failures yield null, but decryption
 * rethrows a permanently invalidated key.
 */
package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

import checks.Checks;
import kotlin.text.Charsets;
import strings.StringDecoder;

/**
 * Encrypts and decrypts text with a secret key held in the Android keystore.
 */
public final class KeystoreCipher extends KeystoreKey
        implements TransformationProvider {
    public final String alias;
    public final String provider;
    public final String transformation;

    /**
     * Rejects a null alias through Checks before storing it. Provider and transformation come from
     * StringDecoder and stay fixed for the instance; generateKey and CipherFactory reuse them.
     */
    public KeystoreCipher(String alias) {
        int aliasSeed = StringDecoder.primarySeed();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(aliasSeed * 2 % aliasSeed == 0 ? ""
                : StringDecoder.decodePrimary("", 101), 89), alias);
        this.alias = alias;
        int providerSeed = StringDecoder.primarySeed();
        this.provider = StringDecoder.decodePrimary(providerSeed * 3 % providerSeed == 0 ? ""
                : StringDecoder.decodeSecondary("", 53), 6);
        int transformationSeed = StringDecoder.primarySeed();
        this.transformation = StringDecoder.decodePrimary(transformationSeed * 4 % transformationSeed != 0
                ? StringDecoder.decodeSecondary("", 104) : "", 3);
    }

    /**
     * Expects a cipher already initialized for decryption with the matching key and IV, and Base64
     * ciphertext as produced by encryptWithCipher. The plaintext bytes become text in the platform
     * default charset.
     */
    public static String decryptWithCipher(String encryptedData, Cipher cipher)
            throws KeyPermanentlyInvalidatedException {
        String decryptedData = null;
        try {
            // lets the compiler accept the catch clause below
            if (false) {
                throw (KeyPermanentlyInvalidatedException) null;
            }
            byte[] base64DecodedData = Base64.decode(encryptedData, Base64.DEFAULT);
            // doFinal also checks authentication data in modes that carry it, so a tampered
            // payload or a wrong IV fails here and the method returns null.
            byte[] decryptedBytes = cipher.doFinal(base64DecodedData);
            int resultSeed = StringDecoder.secondarySeed();
            Checks.checkNotNullValue(StringDecoder.decodeSecondary(resultSeed * 3 % resultSeed != 0
                    ? StringDecoder.decodePrimary("", 1) : "", 3), decryptedBytes);
            Charset charset = Charset.defaultCharset();
            int charsetSeed = StringDecoder.secondarySeed();
            Checks.checkNotNullValue(StringDecoder.decodeSecondary(charsetSeed * 5 % charsetSeed == 0 ? ""
                    : StringDecoder.decodeSecondary("", 91), 6), charset);
            decryptedData = new String(decryptedBytes, charset);
        } catch (final KeyPermanentlyInvalidatedException e) {
            // The new exception carries only the message, so the caller does not receive the
            // original cause or stack trace.
            throw new KeyPermanentlyInvalidatedException(e.getMessage());
        } catch (final Exception e) {
            StringBuilder sb =
                    new StringBuilder();
            int messageSeed = StringDecoder.secondarySeed();
            sb.append(StringDecoder.decodeSecondary(4 * messageSeed % messageSeed != 0
                    ? StringDecoder.decodePrimary("", 41) : "", 119));
            sb.append(e.getMessage());
        }
        return decryptedData;
    }

    /**
     * The cipher must already be in encrypt mode. getIV then returns the IV chosen at init, and
     * that IV is stored next to the ciphertext so decryption can rebuild the same parameters.
     */
    public static String encryptWithCipher(final String dataToEncrypt, final Cipher cipher) {
        int paramSeed = StringDecoder.primarySeed();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(paramSeed * 3 % paramSeed != 0
                ? StringDecoder.decodeSecondary("", 29) : "", 925), dataToEncrypt);
        String resultString = null;
        try {
            byte[] iv = cipher.getIV();
            byte[] bytes = dataToEncrypt.getBytes(Charsets.UTF_8);
            int bytesSeed = StringDecoder.primarySeed();
            Checks.checkNotNullValue(StringDecoder.decodePrimary(bytesSeed * 2 % bytesSeed == 0 ? ""
                    : StringDecoder.decodePrimary("", 91), 26), bytes);
            byte[] encryptedBytes = cipher.doFinal(bytes);
            // Base64.DEFAULT inserts line breaks into long output. Base64.decode skips them on the
            // read side, and JSONObject escapes them inside string values.
            String base64EncryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            String base64EncodedIv = Base64.encodeToString(iv, Base64.DEFAULT);
            JSONObject json = new JSONObject();
            int dataKeySeed = StringDecoder.primarySeed();
            // The two field names come from StringDecoder and must match the names decryptPayload
            // reads back.
            json.put(StringDecoder.decodePrimary(dataKeySeed * 2 % dataKeySeed == 0 ? ""
                            : StringDecoder.decodePrimary("", 25), 32),
                    base64EncryptedString);
            int ivKeySeed = StringDecoder.primarySeed();
            json.put(StringDecoder.decodePrimary(ivKeySeed * 4 % ivKeySeed == 0 ? ""
                            : StringDecoder.decodePrimary("", 126), 70),
                    base64EncodedIv);
            resultString = json.toString();
        } catch (final Exception e) {
            StringBuilder sb =
                    new StringBuilder();
            int messageSeed = StringDecoder.primarySeed();
            sb.append(StringDecoder.decodePrimary(3 * messageSeed % messageSeed == 0 ? ""
                    : StringDecoder.decodeSecondary("", 105), 4));
            sb.append(e.getMessage());
        }
        return resultString;
    }

    /**
     * Each call builds a fresh cipher and initializes it without parameters, so the provider picks
     * a new IV for every message. Every exception, including an invalidated key, is swallowed and
     * null is returned, unlike decryptPayload.
     */
    public final String encryptText(String dataToEncrypt) {
        String encrypted = null;
        int paramSeed = StringDecoder.primarySeed();
        Checks.checkNotNullParameter(StringDecoder.decodePrimary(paramSeed * 3 % paramSeed == 0 ? ""
                : StringDecoder.decodePrimary("", 5), 627), dataToEncrypt);
        try {
            final Cipher cipher = TransformationProvider.CipherFactory.createCipher(this);
            cipher.init(Cipher.ENCRYPT_MODE, this.getSecretKey());
            encrypted = encryptWithCipher(dataToEncrypt, cipher);
        } catch (final Exception ignored) {
            // any failure leaves the result null
        }

        return encrypted;
    }

    /**
     * Expects the JSON produced by encryptText. If a field is missing, getString throws
     * JSONException, which is caught below and gives a null result.
     */
    public final String decryptPayload(String encryptedPayload)
            throws KeyPermanentlyInvalidatedException {
        String decryptedPayload = null;
        try {
            JSONObject json = new JSONObject(encryptedPayload);
            int dataKeySeed = StringDecoder.secondarySeed();
            String dataBase64String = json.getString(StringDecoder.decodeSecondary(dataKeySeed * 5 % dataKeySeed != 0
                    ? StringDecoder.decodeSecondary("", 8) : "", 99));
            int ivKeySeed = StringDecoder.secondarySeed();
            String ivBase64String = json.getString(StringDecoder.decodeSecondary(ivKeySeed * 4 % ivKeySeed != 0
                    ? StringDecoder.decodePrimary("", 13) : "", 53));
            int dataSeed = StringDecoder.secondarySeed();
            Checks.checkNotNullValue(StringDecoder.decodeSecondary(dataSeed * 3 % dataSeed != 0
                    ? StringDecoder.decodeSecondary("", 82) : "", 4), dataBase64String);
            int ivSeed = StringDecoder.secondarySeed();
            Checks.checkNotNullValue(StringDecoder.decodeSecondary(ivSeed * 3 % ivSeed != 0
                    ? StringDecoder.decodePrimary("", 73) : "", 5), ivBase64String);
            // A KeyPermanentlyInvalidatedException from cipher.init is a subclass of
            // InvalidKeyException. It therefore passes through the throws clause of
            // createDecryptCipher and is rethrown by the first catch below.
            Cipher cipher = this.createDecryptCipher(ivBase64String);
            decryptedPayload = decryptWithCipher(dataBase64String, cipher);
        } catch (final KeyPermanentlyInvalidatedException e) {
            throw new KeyPermanentlyInvalidatedException(e.getMessage());
        } catch (final Exception e) {
            StringBuilder sb =
                    new StringBuilder();
            int messageSeed = StringDecoder.secondarySeed();
            sb.append(StringDecoder.decodeSecondary(3 * messageSeed % messageSeed != 0
                    ? StringDecoder.decodePrimary("", 109) : "", 2295));
            sb.append(e.getMessage());
        }
        return decryptedPayload;
    }

    /**
     * Decodes the stored IV and initializes a new cipher for decryption with the alias key. The
     * 128 passed to GCMParameterSpec is the authentication tag length in bits, so the
     * transformation must accept GCM parameters with the tag length used at encryption.
     */
    public final Cipher createDecryptCipher(String ivBase64String) throws
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        GCMParameterSpec encryptionParamSpec;
        Cipher decryptCipher = null;
        try {
            byte[] ivBytes = Base64.decode(/* value = */ ivBase64String, /* flags = */ Base64.DEFAULT);
            int ivSeed = StringDecoder.secondarySeed();
            Checks.checkNotNullValue(StringDecoder.decodeSecondary(ivSeed * 2 % ivSeed != 0
                    ? StringDecoder.decodeSecondary("", 37) : "", 369), ivBytes);
            encryptionParamSpec = new GCMParameterSpec(128, ivBytes);
            decryptCipher = TransformationProvider.CipherFactory.createCipher(this);
            decryptCipher.init(Cipher.DECRYPT_MODE, this.getSecretKey(), encryptionParamSpec);
        } catch (final UnsupportedOperationException e) {
            // Only UnsupportedOperationException is wrapped here; the declared checked exceptions
            // reach decryptPayload unchanged.
            throw new RuntimeException(e);
        }
        return decryptCipher;
    }

    /**
     * Creates the key lazily: on the first call no entry exists for the alias, so generateKey runs
     * before the lookup. A null entry becomes a RuntimeException that wraps a
     * NullPointerException. Checked keystore exceptions, and a ClassCastException for an entry
     * that is not a secret key, leave through sneakyThrow without being declared.
     */
    public final SecretKey getSecretKey() {
        try {
            SecretKey keyEntry;
            try {
                if (!this.hasKey()) {
                    this.generateKey();
                }
                final KeyStore keyStore = getKeyStore();
                final KeyStore.Entry entry = keyStore.getEntry(this.alias, null);
                if (entry == null) {
                    int messageSeed = StringDecoder.primarySeed();
                    throw new NullPointerException(StringDecoder.decodePrimary(messageSeed * 2 % messageSeed != 0
                            ? StringDecoder.decodeSecondary("", 126) : "", 4));
                }

                keyEntry = ((KeyStore.SecretKeyEntry)entry).getSecretKey();
                int keySeed = StringDecoder.primarySeed();
                Checks.checkNotNullValue(StringDecoder.decodePrimary(keySeed * 5 % keySeed != 0
                        ? StringDecoder.decodeSecondary("", 7) : "", 10), keyEntry);
            } catch (final NullPointerException e) {
                throw new RuntimeException(e);
            }
            return keyEntry;
        } catch (Throwable thrown) {
            // Because sneakyThrow returns a type, this can be written as a throw, and the compiler
            // treats the path as ending. The original throwable, checked or not, reaches the
            // caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generates a new secret key under the alias with the provider and parameters.
     */
    @Override
    public final void generateKey()
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Creates the key in the provider named by the provider field, under the alias, for
        // encryption and decryption only. Block mode and padding come from StringDecoder and must
        // agree with the transformation, or cipher.init rejects the key.
        try {
            int algorithmSeed = StringDecoder.primarySeed();
            final KeyGenerator generator = KeyGenerator.getInstance(
                    StringDecoder.decodePrimary(algorithmSeed * 2 % algorithmSeed != 0
                            ? StringDecoder.decodePrimary("", 32) : "", 3),
                    this.provider);

            final int purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
            int blockModeSeed = StringDecoder.primarySeed();
            int paddingSeed = StringDecoder.primarySeed();
            final KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(this.alias, purposes)
                    .setBlockModes(StringDecoder.decodePrimary(blockModeSeed * 3 % blockModeSeed != 0
                            ? StringDecoder.decodePrimary("", 5) : "", 465))
                    .setEncryptionPaddings(StringDecoder.decodePrimary(paddingSeed * 3 % paddingSeed == 0 ? ""
                            : StringDecoder.decodePrimary("", 74), 477))
                    .build();

            generator.init(spec);
            // getSecretKey calls this only when hasKey reports that no key exists for the alias.
            generator.generateKey();
        } catch (final NullPointerException e) {
            // Runtime errors from the builder or the generator are wrapped, while the declared
            // checked exceptions propagate as they are.
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final String getTransformation() {
        // CipherFactory.createCipher reads this for both encryption and decryption, so both
        // directions share one transformation.
        return transformation;
    }

    @Override
    public final String getAlias() {
        return alias;
    }

    @Override
    public final String getProvider() {
        return provider;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time and the throwable
        // leaves unchanged.
        throw (T) thrown;
    }
}
