package screen;

import android.app.Activity;

/** Remembers which screen is in front. */
public final class ScreenTracker {
    public static String currentScreen;

    public static void track(Activity activity) {
        currentScreen = activity == null ? null : activity.getClass().getSimpleName();
    }
}
