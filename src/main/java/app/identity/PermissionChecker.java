package app.identity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Checks permissions needed for Instance ID requests.
 */
public final class PermissionChecker {

    public static PermissionChecker instance;
    public Boolean wakeLockPermission = null;
    public Boolean networkPermission = null;

    /**
     * Lazily created singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    /**
     * Checks if the necessary permission to acquire a wake lock exists
     */
    public final boolean hasWakeLockPermission(Context context) {
        // The first result is cached, so later calls ignore the context they are given.
        if (wakeLockPermission == null) {
            wakeLockPermission =
                    context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) ==
                            PackageManager.PERMISSION_GRANTED;
        }
        if (!wakeLockPermission) {
            // only the debug level is checked; nothing is logged
            Log.isLoggable("FirebaseInstanceId", Log.DEBUG);
        }
        return wakeLockPermission;
    }

    /**
     * Checks if the necessary permission to get the network state exists.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        // Cached like the wake lock result; only the first context passed is checked.
        if (networkPermission == null) {
            networkPermission =
                    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                            PackageManager.PERMISSION_GRANTED;
        }
        if (!networkPermission) {
            // only the debug level is checked; nothing is logged
            Log.isLoggable("FirebaseInstanceId", Log.DEBUG);
        }
        return networkPermission;
    }
}
