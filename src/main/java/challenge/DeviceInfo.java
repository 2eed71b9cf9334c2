package challenge;

import serialization.SerialName;
import strings.StringDecoder;

public final class DeviceInfo {
    @SerialName("deviceInfo")
    private final String deviceInfo;

    public DeviceInfo(String deviceInfo) {
        int s = StringDecoder.seed();
        Checks.checkNotNull(StringDecoder.decode(s * 2 % s != 0
                ? StringDecoder.decodeAlternate("", 87) : "", 533), deviceInfo);
        this.deviceInfo = deviceInfo;
    }

}
