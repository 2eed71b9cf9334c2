// Stand-in for an iovation FraudForce SDK collector (com.iovation.mobile.android.details.RP):
// the app's own install details, first install and last update time.
package com.iovation.mobile.android.details;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.device.DeviceParams;

import app.device.InfoCollector;

public final class RP implements InfoCollector {
    @Override
    public String key() {
        return "install";
    }

    @Override
    public void collect(Context context, DeviceParams info) {
        try {
            PackageInfo app = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.values.put(key(), app.firstInstallTime + "/" + app.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
