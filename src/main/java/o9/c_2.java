package o9;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class c_2<A, B> implements Serializable {
    public final A p;
    public final B q;

    public c_2(A first, B second) {
        this.p = first;
        this.q = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof c_2)) return false;
        c_2 pair = (c_2) other;
        if (!Intrinsics.areEqual(this.p, pair.p)) return false;
        if (!Intrinsics.areEqual(q, pair.q)) return false;
        return true;
    }
    @Override
    public String toString() {
        return "(" + this.p + ", " + this.q + ")";
    }

    @Override
    public int hashCode() {
        int hash = 0;
        A a = this.p;
        if (a != null) {
            hash = a.hashCode();
        }
        int result = hash * 31;
        B b = this.q;
        if (b != null) {
            return result + b.hashCode();
        }
        return result;
    }

}
