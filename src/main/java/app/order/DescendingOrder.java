/*
 * Reverse natural-order comparator shared through the DESCENDING singleton: both arguments are
 * cast to Comparable and null-checked by Checks, then compared as y.compareTo(x), and reversed()
 * returns the ASCENDING singleton.
 */
package app.order;

import java.util.Comparator;

import checks.Checks;


public final class DescendingOrder implements Comparator {
    public static final DescendingOrder DESCENDING = new DescendingOrder();

    @Override
    public final int compare(Object a, Object b) {
        Comparable x = (Comparable) a;
        Comparable y = (Comparable) b;
        Checks.checkNotNull("a", x);
        Checks.checkNotNull("b", y);
        return y.compareTo(x);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) AscendingOrder.ASCENDING;
    }
}
