package challenge;

import serialization.SerialName;

public final class ScqAnswer {
    @SerialName("questionId")
    private String mQuestionId;

    @SerialName("answerText")
    private String mAnswerText;

    public ScqAnswer(String questionId, String answerText) {
        mQuestionId = questionId;
        mAnswerText = answerText;
    }
}
