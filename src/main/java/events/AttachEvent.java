package events;

/** Handed to a question screen when it is attached again. */
public final class AttachEvent {
}
