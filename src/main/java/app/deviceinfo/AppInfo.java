package app.deviceinfo;

public final class AppInfo {
    public static String version;
}
