package app.lookup;

import checks.Checks;
import strings.StringDecoder;

public final class ParameterCheck {
    /** Checks the argument is not null and returns the decoder seed. */
    public static int checkAndSeed(String name, int key, Object value) {
        Checks.checkParameterNotNull(StringDecoder.decode(name, key), value);
        return StringDecoder.seed();
    }
}
