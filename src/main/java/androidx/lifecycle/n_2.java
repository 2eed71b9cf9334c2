package androidx.lifecycle;

import java.util.HashMap;

/**
 * The device-data parameter bag under its minified name: collectors and sinks put name/value pairs in {@code a}.
 */
public final class n_2 {
    public final HashMap a;

    public n_2(int capacity) {
        this.a = new HashMap<>(capacity);
    }
}
