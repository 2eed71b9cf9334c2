package tls;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The pieces of OkHttp 4's internal Util the connection-spec selector calls. */
public final class TlsUtil {
    /** Util.EMPTY_BYTE_ARRAY. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private TlsUtil() {
    }

    /** Util's Array.intersect: the names of {@code names} that match one of {@code other}, in {@code names}' order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String[] retainMatching(String[] names, String[] other, Comparator comparator) {
        List<String> result = new ArrayList<>();
        for (String name : names) {
            for (String candidate : other) {
                if (comparator.compare(name, candidate) == 0) {
                    result.add(name);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
