package app.identity;

/**
 * Provides an identifier
 */
@Deprecated
public interface Identifiable {

    /**
     * Gets the identifier
     */
    String getId();
}
