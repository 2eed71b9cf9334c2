package text;

import strings.StringDecoder;

public final class IndexFinder {
    private IndexFinder() {
    }

    /** Appends the decoded text to the message built so far and returns the whole message. */
    public static String buildMessage(String text, int key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(text, key)).toString();
    }
}
