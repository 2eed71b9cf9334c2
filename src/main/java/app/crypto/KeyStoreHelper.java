package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.KeyPairGenerator;
import java.security.Signature;

/** The fingerprint signing key pair, kept in the Android keystore under the alias. */
public final class KeyStoreHelper extends KeystoreKeyHolder {
    public final String alias;
    public final Option option;

    public enum Option {
        ASYMMETRIC
    }

    public KeyStoreHelper(String alias, Option option) {
        this.alias = alias;
        this.option = option;
    }

    /** Generates an EC key pair that signs only after a fingerprint was accepted. */
    @Override
    public void generateKey() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, getProvider());
        generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setUserAuthenticationRequired(true)
                .build());
        generator.generateKeyPair();
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getProvider() {
        return "AndroidKeyStore";
    }

    /** The keystore, with its failures thrown unchecked. */
    @Override
    public KeyStore getKeyStore() {
        try {
            return super.getKeyStore();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the key pair exists, with keystore failures thrown unchecked. */
    @Override
    public boolean hasKey() {
        try {
            return getKeyStore().containsAlias(alias);
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    public Signature initSignature() throws NoSuchAlgorithmException, InvalidKeyException {
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(getPrivateKey());
        return signature;
    }
}
