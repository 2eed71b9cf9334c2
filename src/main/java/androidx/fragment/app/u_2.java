package androidx.fragment.app;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * The app's own keystore base under its minified name: opens the keystore the provider names and
 * tells whether a key sits under the alias; subclasses generate the key.
 */
public abstract class u_2 {
    public abstract void j() throws GeneralSecurityException;

    public abstract String l();

    public abstract String n();

    public KeyStore k() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(n());
        keyStore.load(null);
        return keyStore;
    }

    public boolean o() throws GeneralSecurityException, IOException {
        return k().containsAlias(l());
    }
}
