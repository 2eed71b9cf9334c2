package app.model2;

/**
 * Text value with an accompanying code.
 */
public final class CodedText {
    public final int code;
    public final String text;

    public CodedText(String text, int code) {
        this.code = code;
        this.text = text;
    }
}
