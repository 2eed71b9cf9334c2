package app.http;

import java.util.LinkedHashMap;

/** Results of cacheable calls, grouped by service class name, then keyed by URL. */
public final class ResponseCache {
    public static ResponseCache instance;

    public final MapStore store;

    public ResponseCache(int capacity) {
        this.store = new MapStore(capacity);
    }

    public void put(Class service, String url, Object result, boolean replace) {
        MapStore map = store;
        LinkedHashMap byUrl = (LinkedHashMap) map.get(service.getCanonicalName());
        if (byUrl == null || replace) {
            byUrl = new LinkedHashMap();
            map.put(service.getCanonicalName(), byUrl);
        }
        byUrl.put(url, result);
    }
}
