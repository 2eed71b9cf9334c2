package q9;

import java.util.Comparator;

/** Kotlin's NaturalOrderComparator under its minified name. */
public final class a_2 {
    /** NaturalOrderComparator.INSTANCE. */
    @SuppressWarnings("rawtypes")
    public static final Comparator a = Comparator.naturalOrder();

    private a_2() {
    }
}
