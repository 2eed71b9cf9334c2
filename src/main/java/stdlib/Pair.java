package stdlib;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;
        Pair pair = (Pair) other;
        if (!Intrinsics.areEqual(this.first, pair.first)) return false;
        if (!Intrinsics.areEqual(second, pair.second)) return false;
        return true;
    }
    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

    @Override
    public int hashCode() {
        int hash = 0;
        A a = this.first;
        if (a != null) {
            hash = a.hashCode();
        }
        int result = hash * 31;
        B b = this.second;
        if (b != null) {
            return result + b.hashCode();
        }
        return result;
    }

}
