package stdlib;

import checks.Checks;
public final class KotlinVersion implements Comparable {
    public static final KotlinVersion CURRENT = new KotlinVersion();

    public final int major;
    public final int minor;
    public final int patch;
    // Packed form of major.minor.patch: (major << 16) + (minor << 8) + patch
    public final int version;

    public KotlinVersion() {
        this.major = 1;
        this.minor = 6;
        this.patch = 0;
        this.version = 67072;
    }

    @Override
    public int compareTo(Object o) {
        KotlinVersion other = (KotlinVersion) o;
            Checks.checkNotNullParameter("other", other);

        return this.version - other.version;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof KotlinVersion)) return false;
        KotlinVersion other = (KotlinVersion) obj;
        return this.version == other.version;
    }


    @Override
    public int hashCode() {
        return this.version;
    }

    @Override
    public String toString() {
        return "" + this.major + "." + this.minor + "." + this.patch;
    }

}
