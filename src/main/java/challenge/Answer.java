package challenge;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class Answer implements Serializable {
    @SerializedName("id")
    private String mId;

    @SerializedName("text")
    private String mText;

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }
}
