package challenge;

import serialization.SerialName;
import java.io.Serializable;

public final class Answer implements Serializable {
    @SerialName("id")
    private String mId;

    @SerialName("text")
    private String mText;

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }
}
