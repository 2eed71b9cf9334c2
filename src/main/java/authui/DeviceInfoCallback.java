package authui;

public interface DeviceInfoCallback {

    void sendDeviceInfo(String deviceInfo);

}
