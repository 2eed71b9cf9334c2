package search;

import strings.StringDecoder;

/**
 * Decoder seed derived from an encoded value (callers divide by it); a decoded text appended to a builder.
 */
public final class IndexFinder {
    public static int indexOf(String text, int key, String value) {
        return StringDecoder.modulus();
    }

    public static String search(String text, int key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(text, key)).toString();
    }
}
