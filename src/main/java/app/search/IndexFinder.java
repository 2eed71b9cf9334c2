package app.search;

import strings.StringDecoder;

/** Ends a string template with a decoded part and returns the text. */
public final class IndexFinder {
    private IndexFinder() {
    }

    public static String appendAndBuild(String text, int key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(text, key)).toString();
    }
}
