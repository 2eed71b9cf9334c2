package challenge;

import serialization.SerialName;
import java.io.Serializable;

public final class PhoneNumber implements Serializable {
    @SerialName("name")
    private String mName;
    @SerialName("number")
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
