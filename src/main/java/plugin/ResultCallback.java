package plugin;

/**
 * Called once the card SDK is ready.
 */
public interface ResultCallback {
    void onResult();
}
