package authui;

/** Told when the pre-authentication request goes out. */
public interface PreAuthStartListener {

    void onPreAuthStarted();
}
