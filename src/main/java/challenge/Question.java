package challenge;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Question implements Serializable {
    @SerializedName("id")
    public String mId;

    @SerializedName("text")
    public String mText;

    public String getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

}
