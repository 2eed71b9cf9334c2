package app.device;

import android.content.Context;

/** How many packages are installed. */
public final class PackageCollector implements InfoCollector {
    @Override
    public final String key() {
        return "packages";
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        info.values.put(key(), Integer.toString(context.getPackageManager().getInstalledPackages(0).size()));
    }
}
