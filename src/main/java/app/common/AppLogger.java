package app.common;

import android.util.Log;

/** The measurement logger: an error and a verbose level, each writing to the Android log. */
public final class AppLogger {
    public final TlsSpecSelector error = new TlsSpecSelector(this, Log.ERROR, false, false);
    public final TlsSpecSelector verbose = new TlsSpecSelector(this, Log.VERBOSE, false, false);

    /** Writes the message and the non-null details at the level; the two flags are unused here. */
    public void write(int level, boolean flag1, boolean flag2, String message, Object detail1, Object detail2, Object detail3) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object detail : new Object[] {detail1, detail2, detail3}) {
            if (detail != null) {
                text.append(' ').append(detail);
            }
        }
        Log.println(level, AppLogger.class.getSimpleName(), text.toString());
    }
}
