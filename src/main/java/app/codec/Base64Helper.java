package app.codec;

import app.iqa.IqaNativeBridge;

/** The key selector that {@code app.cache.ItemComparator} orders its items by. */
public interface Base64Helper {
    Integer keyOf(IqaNativeBridge item);
}
