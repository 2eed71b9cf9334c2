package app.codec;

import app.iqa.IqaNativeBridge;

/** The key selector that {@code app.cache.ItemComparator} orders its items by. */
public interface ItemKeySelector {
    Integer keyOf(IqaNativeBridge item);
}
