package factories;

import android.app.Application;

import java.util.Set;

/** View-model factories of a fragment component: application, view-model keys and builder. */
public final class DefaultViewModelFactories {
    public static final class InternalFactoryFactory {
        public final Application application;
        public final Set<String> keys;
        public final ViewModelComponentBuilder builder;

        public InternalFactoryFactory(Application application, Set<String> keys, ViewModelComponentBuilder builder) {
            this.application = application;
            this.keys = keys;
            this.builder = builder;
        }
    }
}
