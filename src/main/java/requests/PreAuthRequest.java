package requests;

/** Body of the pre-authentication call: the session id and the stored device value. */
public final class PreAuthRequest {
    public final String sessionId;
    public final String storedValue;

    public PreAuthRequest(String sessionId, String storedValue) {
        this.sessionId = sessionId;
        this.storedValue = storedValue;
    }
}
