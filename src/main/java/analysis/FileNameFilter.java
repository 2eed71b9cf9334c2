package analysis;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names start with a prefix. */
public final class FileNameFilter implements FilenameFilter {
    public final String prefix;

    public FileNameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
