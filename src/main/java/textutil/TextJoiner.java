package textutil;

public final class TextJoiner {
    /** Appends the separator and the rest to the builder and returns the text. */
    public static String join(StringBuilder builder, String separator, String rest) {
        builder.append(separator);
        builder.append(rest);
        return builder.toString();
    }
}
