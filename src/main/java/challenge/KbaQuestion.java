package challenge;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class KbaQuestion extends Question{
    @SerializedName("answers")
    private ArrayList<Answer> mAnswers;

    public ArrayList<Answer> getAnswers() {
        return mAnswers;
    }

}
