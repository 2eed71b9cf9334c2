package app.iqa;

/** The items that {@code app.cache.ItemComparator} orders. */
public interface KeyedItem {
}
