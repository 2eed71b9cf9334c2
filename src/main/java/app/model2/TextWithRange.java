package app.model2;

/**
 * Text value with accompanying min and max values. When only the text is
 * given, the min value defaults to -1 and the max value to 0; when only the
 * values are given, the text defaults to the empty string.
 */
public final class TextWithRange {

    /** Minimum value. */
    public final int minValue;

    /** Text value. */
    public final String text;

    /** Maximum value. */
    public final int maxValue;

    public TextWithRange(String text) {
        this(text, MINVALUE_DEFAULT, MAXVALUE_DEFAULT);
    }

    public TextWithRange(int minValue, int maxValue) {
        this("", minValue, maxValue);
    }

    public TextWithRange(String text, int minValue, int maxValue) {
        this.minValue = minValue;
        this.text = text;
        this.maxValue = maxValue;
    }

    private static final int MAXVALUE_DEFAULT = 0;
    private static final int MINVALUE_DEFAULT = -1;
}
