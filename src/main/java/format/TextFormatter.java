package format;

import checks.Checks;
import strings.StringDecoder;

/**
 * Null check of a parameter whose name is stored encoded.
 */
public final class TextFormatter {
    public static void checkParameter(String name, int key, Object value, String suffix) {
        Checks.checkNotNullParameter(StringDecoder.decode(name, key) + suffix, value);
    }
}
