package challenge;

import serialization.SerialName;
import java.io.Serializable;

public final class ChallengeUpdate implements Serializable {
    public static final String RESPONSE_RPC = "ResponseRPC";

    @SerialName("authenticationCode")
    private String mAuthenticationCode;

    @SerialName("queryStatusId")
    private String mQueryStatusId;

    public String getAuthenticationCode() {
        return mAuthenticationCode;
    }

    public String getQueryStatusId() {
        return mQueryStatusId;
    }
}
