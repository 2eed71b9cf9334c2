package csrf;

/** Holds the anti-forgery token the server hands out at sign-in. */
public final class CsrfTokenStore {
    public String csrfToken;

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public String getCsrfToken() {
        return csrfToken;
    }
}
