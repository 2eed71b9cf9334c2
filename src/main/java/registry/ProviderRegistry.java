package registry;

/** Holds the provider the application registered at start (the session timeout scheduler). */
public final class ProviderRegistry {
    public static ProviderRegistry instance;
    public Object provider;
}
