/*
 * Reads identity details for the running app. Static getSenderId derives a sender ID from a
 * FirebaseApp's options; loadVersionInfo asks the Context's package manager, through
 * getPackageInfo, for the app's own package and stores its version code and name.
 */
package app.identity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

/**
 * Locates application info from base package manager
 */
@SuppressWarnings("deprecation")
public final class AppInfo {

    /**
     * Null until loadVersionInfo finds the package; versionCode holds the integer code as decimal
     * text.
     */
    public String versionCode;
    public String versionName;

    public final Context context;
    public int state;
    public int retries = 0;

    public AppInfo(Context context) {
        this.context = context;
    }

    /**
     * Gets the sender ID of the application
     */
    public static String getSenderId(FirebaseApp firebaseApp) {

        String senderId = firebaseApp.getOptions().getGcmSenderId();
        if (senderId != null) {
            return senderId;
        }

        String appId = firebaseApp.getOptions().getApplicationId();
        // An app ID not starting with 1: is returned whole.
        if (!appId.startsWith("1:")) {
            return appId;
        }

        // For example 1:1234:android:ab yields 1234; 1: alone splits into one part, since trailing
        // empty strings are dropped, so null is returned.
        String[] parts = appId.split(":");
        if (parts.length < 2) {
            return null;
        }

        String senderIdString = parts[1];
        if (senderIdString.isEmpty()) {
            return null;
        }

        return senderIdString;
    }

    /**
     * Gets package information from base package manager
     */
    public final PackageInfo getPackageInfo(String packageName) {
        // A missing package yields null, and loadVersionInfo then leaves the fields unchanged.
        try {
            return context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            int length = String.valueOf(e).length();
            new StringBuilder(length + 23);
            return null;
        }
    }

    /**
     * Loads version information for application
     */
    public final synchronized void loadVersionInfo() {
        PackageInfo packageInfo =
                getPackageInfo(context.getPackageName());
        if (packageInfo != null) {
            versionCode = Integer.toString(packageInfo.versionCode);
            versionName = packageInfo.versionName;
        }
    }
}
