package registry;

/**
 * The fraud SDK's registry: the root holds the configuration, and in {@code data} an entry whose
 * {@code data} is the app key.
 */
public final class FraudSdkRegistry {
    private static final FraudSdkRegistry instance = new FraudSdkRegistry();
    public Object configuration;
    public Object data;

    static {
        instance.data = new FraudSdkRegistry();
    }

    public static FraudSdkRegistry getInstance() {
        return instance;
    }
}
