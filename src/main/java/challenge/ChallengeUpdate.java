package challenge;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class ChallengeUpdate implements Serializable {
    public static final String RESPONSE_RPC = "ResponseRPC";

    @SerializedName("authenticationCode")
    private String mAuthenticationCode;

    @SerializedName("queryStatusId")
    private String mQueryStatusId;

    public String getAuthenticationCode() {
        return mAuthenticationCode;
    }

    public String getQueryStatusId() {
        return mQueryStatusId;
    }
}
