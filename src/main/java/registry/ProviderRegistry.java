package registry;

import auth.timeout.TimeoutScheduler;

/** Holds the provider the application registered at start. */
public final class ProviderRegistry {
    public static ProviderRegistry instance;
    public TimeoutScheduler provider;
}
