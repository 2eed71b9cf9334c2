package event;

/** Posted on the bus when the user picks logout from the toolbar menu. */
public final class LogoutEvent {
}
