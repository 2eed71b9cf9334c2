package responses;

/** The body of a successful call whose result the app only checks for success. */
public class ServiceResponse {
}
