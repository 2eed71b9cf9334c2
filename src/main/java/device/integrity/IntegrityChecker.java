package device.integrity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.File;

import security.guard.SecurityChecks;

/** The device checks the threat report is built from. */
public final class IntegrityChecker implements SecurityChecks {
    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
    public final Context context;

    public IntegrityChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDeviceRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** A release build that has become debuggable has been altered. */
    @Override
    public boolean isAppTampered() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isDebuggerDetected() {
        return Debug.isDebuggerConnected();
    }
}
