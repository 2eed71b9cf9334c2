package challenge;

import serialization.SerialName;
import java.util.ArrayList;
import api.ChallengeSession;

public class ChallengeResponse {
    @SerialName("methods")
    private ArrayList<Challenge> mChallenges;

    @SerialName("cancelAt")
    private ChallengeSession mCancelChallengePath;

    @SerialName("message")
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
