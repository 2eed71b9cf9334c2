package search;

import strings.StringDecoder;

/**
 * Decoder seed derived from an encoded value; callers divide by it.
 */
public final class IndexFinder {
    public static int indexOf(String text, int key, String value) {
        return StringDecoder.modulus();
    }
}
