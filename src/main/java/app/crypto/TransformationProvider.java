/*
 * Lets an implementer such as KeystoreCipher name a cipher transformation, and CipherFactory turns
 * that name into a Cipher.
 */
package app.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import checks.Checks;
import strings.StringDecoder;

/**
 * Supplies the transformation name used to create ciphers.
 */
public interface TransformationProvider {
    String getTransformation();

    /**
     * Creates ciphers for a transformation provider.
     */
    final class CipherFactory {
        /**
         * Each call returns a new, uninitialized Cipher for the provider's transformation, which
         * the caller must init. An unknown transformation throws NoSuchAlgorithmException or
         * NoSuchPaddingException.
         */
        public static Cipher createCipher(final TransformationProvider transformationProvider)
                throws NoSuchAlgorithmException, NoSuchPaddingException {
            final Cipher cipher = Cipher.getInstance(transformationProvider.getTransformation());
            int messageSeed = StringDecoder.primarySeed();
            Checks.checkNotNullValue(StringDecoder.decodePrimary(messageSeed * 2 % messageSeed != 0
                    ? StringDecoder.decodeSecondary("", 68) : "", 110), cipher);
            return cipher;
        }
    }
}
