/*
 * Compares two items by the Integer key that an ItemKeySelector returns for each, placing items
 * with null keys before all others.
 */
package app.cache;

import java.util.Comparator;

import app.codec.ItemKeySelector;
import app.iqa.KeyedItem;

/**
 * Orders items by the key that the extractor gives them; null keys come first.
 */
public final class ItemComparator<T> implements Comparator {

    public final ItemKeySelector keyExtractor;

    public ItemComparator(ItemKeySelector keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object a, Object b) {
        Integer key1 = keyExtractor.keyOf((KeyedItem) a);
        Integer key2 = keyExtractor.keyOf((KeyedItem) b);

        // The reference check covers both-null and same-object keys; equal values in separate
        // Integer objects still reach compareTo and give 0. Example: keys null and 5 give -1.
        if (key1 == key2) {
            return 0;
        }

        if (key1 == null) {
            return -1;
        } else if (key2 == null) {
            return 1;
        }

        return key1.compareTo(key2);
    }
}
