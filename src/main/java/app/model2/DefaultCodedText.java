package app.model2;

/**
 * Text value with an accompanying code. The text value can have a default
 * value in this class.
 */
public final class DefaultCodedText {
    public final int code;
    public final String text;

    public DefaultCodedText(int code) {
        this("", code);
    }

    public DefaultCodedText(String text, int code) {
        this.code = code;
        this.text = text;
    }
}
