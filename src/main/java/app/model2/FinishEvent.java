package app.model2;

/** Posted when the capture workflow ends. */
public final class FinishEvent {
}
