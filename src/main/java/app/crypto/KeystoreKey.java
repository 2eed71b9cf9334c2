package app.crypto;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * A key kept in a keystore under an alias: opens the keystore the provider names and tells whether
 * a key sits under the alias; subclasses generate the key.
 */
public abstract class KeystoreKey {
    public abstract void generateKey() throws GeneralSecurityException;

    public abstract String getAlias();

    public abstract String getProvider();

    public KeyStore getKeyStore() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(getProvider());
        keyStore.load(null);
        return keyStore;
    }

    public boolean hasKey() throws GeneralSecurityException, IOException {
        return getKeyStore().containsAlias(getAlias());
    }
}
