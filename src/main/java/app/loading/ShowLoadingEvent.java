package app.loading;

/** Asks the main screen to show its loading indicator. */
public final class ShowLoadingEvent {
}
