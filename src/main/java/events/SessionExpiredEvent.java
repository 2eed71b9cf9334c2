package events;

/** Posted on the bus when the verification session has expired. */
public final class SessionExpiredEvent {
}
