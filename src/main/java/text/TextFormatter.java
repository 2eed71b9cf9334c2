package text;

import checks.Checks;
import strings.StringDecoder;

public final class TextFormatter {
    /** Checks the argument is not null, then returns the opaque check's value. */
    public static int checkArgument(String name, int key, Object value, String check) {
        Checks.checkParameterNotNull(StringDecoder.decode(name, key), value);
        return Integer.parseInt(check);
    }
}
