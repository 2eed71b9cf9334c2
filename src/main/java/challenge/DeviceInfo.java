package challenge;

import com.google.gson.annotations.SerializedName;
import checks.Checks;
import strings.StringDecoder;

public final class DeviceInfo {
    @SerializedName("deviceInfo")
    private final String deviceInfo;

    public DeviceInfo(String deviceInfo) {
        int seed = StringDecoder.seed();
        Checks.checkNotNull(StringDecoder.decode(seed * 2 % seed != 0
                ? StringDecoder.decodeAlternate("", 87) : "", 533), deviceInfo);
        this.deviceInfo = deviceInfo;
    }

}
