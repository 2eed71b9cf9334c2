package events;

/** Posted on the bus when the verification session was renewed. */
public final class SessionRenewedEvent {
}
