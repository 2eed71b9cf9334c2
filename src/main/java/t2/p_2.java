package t2;

import com.google.android.gms.common.internal.Preconditions;

/** play-services-basement's Preconditions under its minified name: only checkNotNull. */
public final class p_2 {
    private p_2() {
    }

    /** Preconditions.checkNotNull. */
    public static <T> T h(T value) {
        return Preconditions.checkNotNull(value);
    }
}
