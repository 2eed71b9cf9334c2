package app.common;

/** The measurement flags (keys into AppContainer.Config). */
public final class Constants {
    public static final Object REFERRER_EXPIRY = new Object();
    public static final Object SEND_FALLBACK_EVENT = new Object();

    private Constants() {
    }
}
