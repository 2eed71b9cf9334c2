package state;

/**
 * The app's session state, kept in static fields so every screen sees the same values.
 */
public final class ActivityState {
    public static boolean loggedIn;
    public static boolean inProgress;
    public static boolean sessionStarted;
    public static boolean challengePending;
    public static boolean collectRequired;
    public static boolean retryAllowed;
    public static boolean logOnWithUsername;
    public static boolean isActive;
    public static boolean ready;
    public static long sessionTimeoutInMillis;
    public static long sessionTimeoutWarningGracePeriodInMillis;

    /** Back on the login screen: no session and no sign-in in progress. */
    public static void refresh() {
        loggedIn = false;
        inProgress = false;
        sessionStarted = false;
        challengePending = false;
    }
}
