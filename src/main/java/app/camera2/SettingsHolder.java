/*
 * Keeps the application context of whatever context is passed in, plus a static set of five
 * focus-support flags that default to false.
 */
package app.camera2;

import android.content.Context;

/**
 * Holds the application context and the default flags.
 */
public final class SettingsHolder {

    /**
     * All default flags are false.
     */
    public static Flags DEFAULT_FLAGS = new Flags(false, false, false, false, false);

    public static final class Flags {
        /**
         * Indexes 0 to 4 hold the constructor arguments in the order they are given.
         */
        public boolean[] values = new boolean[5];

        public Flags(boolean focusSupported, boolean secondaryFocusSupported, boolean preferredFocusSupported,
                     boolean fallbackFocusSupported, boolean finalFocusSupported) {
            this.values[0] = focusSupported;
            this.values[1] = secondaryFocusSupported;
            this.values[2] = preferredFocusSupported;
            this.values[3] = fallbackFocusSupported;
            this.values[4] = finalFocusSupported;
        }
    }

    public Context context;

    public SettingsHolder(Context context) {
        // Storing the application context means the holder does not keep a reference to an
        // activity passed to it.
        this.context = context.getApplicationContext();
    }
}
