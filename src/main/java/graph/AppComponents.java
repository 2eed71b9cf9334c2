package graph;

/** The core pieces the dependency graph hands to the application at start. */
public final class AppComponents {
    public final Object context;
    public final Object secureStore;
    public final Object textLoader;
    public final Object apiClient;
    public final Object provider;
    public final Object starter;
    public final Object initializer;

    public AppComponents(Object context, Object secureStore, Object textLoader, Object apiClient, Object provider, Object starter, Object initializer) {
        this.context = context;
        this.secureStore = secureStore;
        this.textLoader = textLoader;
        this.apiClient = apiClient;
        this.provider = provider;
        this.starter = starter;
        this.initializer = initializer;
    }
}
