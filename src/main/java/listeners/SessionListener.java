package listeners;

/** A screen of the verification flow, told about progress and session changes. */
public interface SessionListener {

    default void showProgress() {
    }

    default void hideProgress() {
    }

    void onSessionExpired();

    void onSessionRenewed();

    default void onChallengeRequested() {
    }

    default void onChallengeDispatch() {
    }
}
