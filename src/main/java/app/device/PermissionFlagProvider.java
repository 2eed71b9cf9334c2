package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** One flag per permission the device data rests on: 1 when granted. */
public final class PermissionFlagProvider implements InfoCollector {
    @Override
    public final String key() {
        return "permissions";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        StringBuilder flags = new StringBuilder();
        for (String permission : new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE}) {
            flags.append(context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? '1' : '0');
        }
        info.values.put(key(), flags.toString());
    }
}
