package app.device;

import android.content.Context;

import androidx.lifecycle.n_2;

/** How many packages are installed. */
public final class PackageCollector implements InfoCollector {
    @Override
    public final String key() {
        return "packages";
    }

    @Override
    public final void collect(Context context, n_2 info) {
        info.a.put(key(), Integer.toString(context.getPackageManager().getInstalledPackages(0).size()));
    }
}
