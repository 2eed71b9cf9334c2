/*
 * Natural-order comparator shared through the ASCENDING singleton: both arguments are cast to
 * Comparable and null-checked by Checks before x.compareTo(y), and reversed() returns the
 * DESCENDING singleton rather than wrapping this one.
 */
package app.order;

import java.util.Comparator;

import checks.Checks;


public final class AscendingOrder implements Comparator {
    public static final AscendingOrder ASCENDING = new AscendingOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable x = (Comparable) a;
        Comparable y = (Comparable) b;
        Checks.checkNotNull("a", x);
        Checks.checkNotNull("b", y);
        return x.compareTo(y);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) DescendingOrder.DESCENDING;
    }
}
