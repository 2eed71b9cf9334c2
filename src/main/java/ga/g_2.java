package ga;

import java.util.Comparator;

/** OkHttp 4's CipherSuite under its minified name: only its companion and ORDER_BY_NAME. */
public final class g_2 {
    /** The companion object (its members are the statics here). */
    public static final Companion t = new Companion();

    /** ORDER_BY_NAME: compares suite names after their 4-character TLS_/SSL_ prefix. */
    public static final Comparator<String> b = (a, other) -> {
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

    private g_2() {
    }

    /** CipherSuite.Companion. */
    public static final class Companion {
        private Companion() {
        }
    }
}
