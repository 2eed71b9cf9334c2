package challenge;

import serialization.SerialName;
import java.util.ArrayList;

public final class ChallengeType extends ChallengeRequest{
    @SerialName("answers")
    private ArrayList<Answer> mAnswers;

    public ArrayList<Answer> getAnswers() {
        return mAnswers;
    }

}
