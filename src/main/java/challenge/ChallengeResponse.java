package challenge;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import api.ChallengeSession;

public class ChallengeResponse {
    @SerializedName("methods")
    private ArrayList<Challenge> mChallenges;

    @SerializedName("cancelAt")
    private ChallengeSession mCancelChallengePath;

    @SerializedName("message")
    private String mErrorMessage;

    public ArrayList<Challenge> getChallenges() {
        return mChallenges;
    }

    public ChallengeSession getCancelChallengePath() {
        return mCancelChallengePath;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
