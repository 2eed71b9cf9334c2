package j3;

public final class CoreConstants {
    public static int value;
}
