package challenge;

import serialization.SerialName;

public final class KbaAnswer {
    @SerialName("questionId")
    private String mQuestionId;

    @SerialName("answerId")
    private String mAnswerId;

    public KbaAnswer(String questionId, String answerId) {
        mQuestionId = questionId;
        mAnswerId = answerId;
    }
}
