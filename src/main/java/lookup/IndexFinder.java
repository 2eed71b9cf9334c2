package lookup;

/** The decoder seed from an encoded value, under the name TlsSpecSelector imports; it is search.IndexFinder.indexOf. */
public final class IndexFinder {
    private IndexFinder() {
    }

    public static int find(String text, int key, String value) {
        return search.IndexFinder.indexOf(text, key, value);
    }
}
