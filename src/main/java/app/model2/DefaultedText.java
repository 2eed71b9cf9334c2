package app.model2;

/**
 * Text object whose "text" property is never null; a null value becomes the
 * empty string. A fixed limit of 20 is stored alongside it.
 */
public final class DefaultedText {
    public final int limit;
    public final String text;

    public DefaultedText(String text) {
        limit = TEXT_LIMIT_DEFAULT;
        this.text = text == null ? DEFAULT_TEXT : text;
    }

    private static final String DEFAULT_TEXT = "";
    private static final int TEXT_LIMIT_DEFAULT = 20;
}
