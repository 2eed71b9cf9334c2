package tls;

import java.util.Comparator;

/** The part of OkHttp's CipherSuite the connection-spec selector uses: its companion and ORDER_BY_NAME. */
public final class CipherSuite {
    /** The companion object (its members are the statics here). */
    public static final Companion Companion = new Companion();

    /** Compares suite names after their 4-character TLS_/SSL_ prefix. */
    public static final Comparator<String> ORDER_BY_NAME = (a, other) -> {
        int limit = Math.min(a.length(), other.length());
        for (int i = 4; i < limit; i++) {
            char charA = a.charAt(i);
            char charB = other.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), other.length());
    };

    private CipherSuite() {
    }

    /** CipherSuite.Companion. */
    public static final class Companion {
        private Companion() {
        }
    }
}
