package app.config;

/**
 * Holds a shared {@link ResourceTextLoader}.
 */
public final class LoaderHolder
{
    public static LoaderHolder instance;
    
    public ResourceTextLoader loader;
}
