package app.body;

/** The body of the fingerprint unenrol call's answer; the app reads nothing from it. */
public final class UnenrollResponse {
}
