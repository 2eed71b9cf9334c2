package app.body;

/** The body of a fingerprint unenrol reply; the app reads nothing from it. */
public final class UnenrollResponse {
}
