package challenge;

import com.google.gson.annotations.SerializedName;

public final class KbaAnswer {
    @SerializedName("questionId")
    private String mQuestionId;

    @SerializedName("answerId")
    private String mAnswerId;

    public KbaAnswer(String questionId, String answerId) {
        mQuestionId = questionId;
        mAnswerId = answerId;
    }
}
