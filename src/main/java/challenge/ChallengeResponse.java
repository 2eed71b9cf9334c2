package challenge;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import api.ApiLink;

public class ChallengeResponse {
    @SerializedName("methods")
    private ArrayList<Challenge> mChallenges;

    @SerializedName("cancelAt")
    private ApiLink mCancelChallengePath;

    @SerializedName("message")
    private String mErrorMessage;

    public ArrayList<Challenge> getChallenges() {
        return mChallenges;
    }

    public ApiLink getCancelChallengePath() {
        return mCancelChallengePath;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
