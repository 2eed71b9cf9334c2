package challenge;

import serialization.SerialName;
import java.io.Serializable;
import java.util.ArrayList;
import api.ChallengeSession;

public final class Challenge implements Serializable {
    public static final String RESPONSE_CHALLENGE = "challenge";
    public static final String RESPONSE_CHALLENGE_LIST = "challengeList";

    public static final String TYPE_KBA = "";
    public static final String TYPE_SMS = "Sms";
    public static final String TYPE_SCQ = "SecurityQuestions";
    public static final String TYPE_RPC = "ReversePhoneCall";
    public static final String TYPE_OTP = "Token";
    public static final String TYPE_PHONE_CALL = "PhoneCall";

    @SerialName("type")
    private String mType;

    @SerialName("title")
    private String mTitle;

    @SerialName("description")
    private String mDescription;

    @SerialName("instructions")
    private String mInstructions;

    @SerialName("codeLabel")
    private String mCodeLabel;

    @SerialName("codeLength")
    private int mCodeLength;

    @SerialName("initiateChallengeAt")
    private ChallengeSession mInitiateChallengePath;

    @SerialName("validateChallengeAt")
    private ChallengeSession mValidateChallengePath;

    @SerialName("phoneNumbers")
    private ArrayList<PhoneNumber> mPhoneNumbers;

    @SerialName("cancelMethodAt")
    private ChallengeSession mCancelChallengePath;

    @SerialName("autoInitiate")
    private boolean mAutoInitiate;

    @SerialName("validCodeChars")
    private String mValidCodeChars;

    @SerialName("providerId")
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

    public ChallengeSession getInitiateChallengePath() {
        return mInitiateChallengePath;
    }

    public ChallengeSession getValidateChallengePath() {
        return mValidateChallengePath;
    }

    public ArrayList<PhoneNumber> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    public ChallengeSession getCancelChallengePath() {
        return mCancelChallengePath;
    }

    public boolean getAutoInitiate() {
        return mAutoInitiate;
    }

    public void setInitiateChallengePath(ChallengeSession initiateChallengePath) {
        mInitiateChallengePath = initiateChallengePath;
    }

    public void setType(String type) {
        mType = type;
    }
}
