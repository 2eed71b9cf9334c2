package app.crypto;

import androidx.fragment.app.u_2;

import java.security.Key;
import java.security.PrivateKey;

import strings.StringDecoder;

/**
 * Reads the private key stored under the alias from the keystore.
 */
public abstract class KeystoreKeyHolder extends u_2 {

    public final PrivateKey getPrivateKey() {
        try {
            if (!this.o()) {
                this.j();
            }
            Key key = k().getKey(l(), null);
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
