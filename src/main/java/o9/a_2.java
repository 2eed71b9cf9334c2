package o9;

import checks.Checks;
public final class a_2 implements Comparable {
    public static final a_2 t = new a_2();

    public final int p;
    public final int q;
    public final int r;
    // Packed form of p.q.r: (p << 16) + (q << 8) + r
    public final int s;

    public a_2() {
        this.p = 1;
        this.q = 6;
        this.r = 0;
        this.s = 67072;
    }

    @Override
    public int compareTo(Object o) {
        a_2 other = (a_2) o;
            Checks.checkNotNullParameter("other", other);

        return this.s - other.s;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof a_2)) return false;
        a_2 other = (a_2) obj;
        return this.s == other.s;
    }


    @Override
    public int hashCode() {
        return this.s;
    }

    @Override
    public String toString() {
        return "" + this.p + "." + this.q + "." + this.r;
    }

}
