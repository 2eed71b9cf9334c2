package device.integrity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import java.io.File;

import security.guard.SecurityChecks;

public final class IntegrityChecker implements SecurityChecks {
    private final Context context;

    public IntegrityChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : new String[] {"/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin"}) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAppTampered() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isDebuggerDetected() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }
}
