package session;

/** Posted when the capture session changes state. */
public final class SessionEvent {
}
