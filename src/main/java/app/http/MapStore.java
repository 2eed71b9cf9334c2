package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map holding at most {@code capacity} entries; the least recently used one goes first. */
public final class MapStore extends LinkedHashMap<String, Object> {
    public final int capacity;

    public MapStore(int capacity) {
        super(capacity, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        return size() > capacity;
    }
}
