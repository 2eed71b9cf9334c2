package interceptors;

/** Scoped to the main activity; created once its HTTP client exists. */
public final class SessionInterceptor {
}
