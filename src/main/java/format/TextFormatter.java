package format;

import checks.Checks;
import strings.StringDecoder;

/** The string-building steps that compiled string templates call, and parameter null checks. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Null check of a parameter whose name is stored encoded. */
    public static void checkParameter(String name, int key, Object value, String suffix) {
        Checks.checkNotNullParameter(StringDecoder.decode(name, key) + suffix, value);
    }

    /** Checks the argument is not null, then returns {@code check} parsed as an int. */
    public static int checkArgument(String name, int key, Object value, String check) {
        Checks.checkParameterNotNull(StringDecoder.decode(name, key), value);
        return Integer.parseInt(check);
    }
}
