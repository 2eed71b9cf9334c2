package app.intent;

/**
 * Listener that IntentPresenter registers with the plugin contract.
 */
public final class CardAppCallbacks {
    public CardAppCallbacks() {}

}
