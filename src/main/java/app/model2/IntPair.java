/*
 * Immutable holder of two ints, each set once by the constructor.
 */
package app.model2;

/**
 * Pair of integers.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
