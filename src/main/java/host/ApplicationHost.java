package host;

/** Marks the application class that hosts the app's screens. */
public interface ApplicationHost {
}
