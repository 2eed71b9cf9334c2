package app.auth.model;

public final class CoreConstants {
    public static int value;
}
