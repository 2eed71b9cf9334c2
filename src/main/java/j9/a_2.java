package j9;

import android.app.Application;

import java.util.Set;

/** View-model factories of a fragment component: application, view-model keys and builder. */
public final class a_2 {
    public static final class b_2 {
        public final Application application;
        public final Set<String> keys;
        public final i9.a_2 builder;

        public b_2(Application application, Set<String> keys, i9.a_2 builder) {
            this.application = application;
            this.keys = keys;
            this.builder = builder;
        }
    }
}
