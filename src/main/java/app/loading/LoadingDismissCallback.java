package app.loading;

/** Marks the dialog whose dismissal starts a logout. */
public final class LoadingDismissCallback {
}
