package app.config;

/** A message text loaded from the app's resources: title, message and an optional linked text. */
public final class EntryInfo {
    public String title;
    public String message;
    public String linkedText;
}
