package api;

import challenge.ChallengeResponse;

/** The login or challenge-validation result: a challenge list (202) or the started session. */
public class LoginResponse extends ChallengeResponse {
    private String antiForgeryToken;
    private long sessionTimeoutInMillis;
    private long sessionTimeoutWarningGracePeriodInMillis;
    private String usernameToken;

    public String getAntiForgeryToken() {
        return antiForgeryToken;
    }

    public long getSessionTimeoutInMillis() {
        return sessionTimeoutInMillis;
    }

    public long getSessionTimeoutWarningGracePeriodInMillis() {
        return sessionTimeoutWarningGracePeriodInMillis;
    }

    public String getUsernameToken() {
        return usernameToken;
    }
}
