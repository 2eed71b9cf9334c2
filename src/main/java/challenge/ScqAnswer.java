package challenge;

import com.google.gson.annotations.SerializedName;

public final class ScqAnswer {
    @SerializedName("questionId")
    private String mQuestionId;

    @SerializedName("answerText")
    private String mAnswerText;

    public ScqAnswer(String questionId, String answerText) {
        mQuestionId = questionId;
        mAnswerText = answerText;
    }
}
