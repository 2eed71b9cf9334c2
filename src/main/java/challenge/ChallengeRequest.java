package challenge;

import serialization.SerialName;
import java.io.Serializable;

public class ChallengeRequest implements Serializable {
    @SerialName("id")
    public String mId;

    @SerialName("text")
    public String mText;

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

}
