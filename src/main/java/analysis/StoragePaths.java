package analysis;

import android.os.Environment;

/** Where the analysers keep their frame and score files. */
public final class StoragePaths {
    public static String getDirectoryPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
