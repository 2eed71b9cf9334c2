package format;

/** The string-building steps that compiled string templates call. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder().append(text);
    }
}
