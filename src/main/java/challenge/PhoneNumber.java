package challenge;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class PhoneNumber implements Serializable {
    @SerializedName("name")
    private String mName;
    @SerializedName("number")
    private String mNumber;

    public String getNumber() {
        return mNumber;
    }

    public String getPhoneName() {
        return mName;
    }

    public void setPhoneName(String name){
        mName = name;
    }
}
