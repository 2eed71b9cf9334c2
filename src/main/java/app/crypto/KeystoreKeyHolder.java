/*
 * Returns the private key stored under the alias, asking generateKey to create it first when
 * hasKey reports none. Any throwable, checked keystore exceptions included, leaves through
 * sneakyThrow without being declared.
 */
package app.crypto;

import java.security.Key;
import java.security.PrivateKey;

import strings.StringDecoder;

/**
 * Reads the private key stored under the alias from the keystore.
 */
public abstract class KeystoreKeyHolder extends KeystoreKey {

    public final PrivateKey getPrivateKey() {
        try {
            if (!this.hasKey()) {
                this.generateKey();
            }
            // getKey is called with no password. A null result becomes a NullPointerException, and
            // a key that is not private fails the cast with ClassCastException.
            Key key = getKeyStore().getKey(getAlias(), null);
            if (key == null){
                int messageSeed = StringDecoder.secondarySeed();
                throw new NullPointerException(StringDecoder.decodeSecondary(messageSeed * 4 % messageSeed != 0
                        ? StringDecoder.decodeSecondary("", 96) : "", 135));
            }
            return (PrivateKey) key;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
