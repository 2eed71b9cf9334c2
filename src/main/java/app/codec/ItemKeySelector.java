package app.codec;

import app.iqa.KeyedItem;

/** The key selector that {@code app.cache.ItemComparator} orders its items by. */
public interface ItemKeySelector {
    Integer keyOf(KeyedItem item);
}
