package challenge;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import api.ApiLink;

public final class Challenge implements Serializable {
    public static final String RESPONSE_CHALLENGE = "challenge";
    public static final String RESPONSE_CHALLENGE_LIST = "challengeList";

    public static final String TYPE_KBA = "";
    public static final String TYPE_SMS = "Sms";
    public static final String TYPE_SCQ = "SecurityQuestions";
    public static final String TYPE_RPC = "ReversePhoneCall";
    public static final String TYPE_OTP = "Token";
    public static final String TYPE_PHONE_CALL = "PhoneCall";

    @SerializedName("type")
    private String mType;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("instructions")
    private String mInstructions;

    @SerializedName("codeLabel")
    private String mCodeLabel;

    @SerializedName("codeLength")
    private int mCodeLength;

    @SerializedName("initiateChallengeAt")
    private ApiLink mInitiateChallengePath;

    @SerializedName("validateChallengeAt")
    private ApiLink mValidateChallengePath;

    @SerializedName("phoneNumbers")
    private ArrayList<PhoneNumber> mPhoneNumbers;

    @SerializedName("cancelMethodAt")
    private ApiLink mCancelChallengePath;

    @SerializedName("autoInitiate")
    private boolean mAutoInitiate;

    @SerializedName("validCodeChars")
    private String mValidCodeChars;

    @SerializedName("providerId")
    private String mProviderId;

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getInstructions() {
        return mInstructions;
    }

    public int getCodeLength() {
        return mCodeLength;
    }

    public ApiLink getInitiateChallengePath() {
        return mInitiateChallengePath;
    }

    public ApiLink getValidateChallengePath() {
        return mValidateChallengePath;
    }

    public ArrayList<PhoneNumber> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    public ApiLink getCancelChallengePath() {
        return mCancelChallengePath;
    }

    public boolean getAutoInitiate() {
        return mAutoInitiate;
    }

    public void setInitiateChallengePath(ApiLink initiateChallengePath) {
        mInitiateChallengePath = initiateChallengePath;
    }

    public void setType(String type) {
        mType = type;
    }
}
