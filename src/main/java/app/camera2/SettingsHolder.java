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
        public boolean[] values = new boolean[5];

        public Flags(boolean bVideo, boolean bAuditLog, boolean bNotifications, boolean bHeartbeat, boolean bLogCrashes) {
            this.values[0] = bVideo;
            this.values[1] = bAuditLog;
            this.values[2] = bNotifications;
            this.values[3] = bHeartbeat;
            this.values[4] = bLogCrashes;
        }
    }

    public Context context;

    public SettingsHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
