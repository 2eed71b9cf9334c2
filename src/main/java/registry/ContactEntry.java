package registry;

/**
 * The fraud SDK's registry: the root holds the configuration, and in {@code data} an entry whose
 * {@code data} is the app key.
 */
public final class ContactEntry {
    private static final ContactEntry instance = new ContactEntry();
    public Object configuration;
    public Object data;

    static {
        instance.data = new ContactEntry();
    }

    public static ContactEntry getInstance() {
        return instance;
    }
}
