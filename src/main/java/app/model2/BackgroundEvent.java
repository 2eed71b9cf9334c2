package app.model2;

/** Posted when the capture screen goes to the background. */
public final class BackgroundEvent {
}
