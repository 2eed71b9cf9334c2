package util;

/** Ends a string template: appends the last two parts and returns the text. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
