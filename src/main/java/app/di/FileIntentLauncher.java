/*
 * Starts an activity chooser whose inner intent may carry a newly created image file, in two
 * stages chosen by mode. Mode 0 passes a mode 1 copy of this launcher, with the same intents, to
 * the activity's permissionHelper. Any other mode creates an image file and, if that succeeds,
 * adds the file's Uri to fileIntent as an extra. It then wraps fileIntent in an array extra on
 * chooserIntent and starts the chooser for a result with request code 2003. Both intents are
 * changed in place, so the same objects reach the chooser.
 */
package app.di;

import android.content.Intent;
import android.net.Uri;

import com.lanteza.MainActivity;

import java.io.File;
import java.io.IOException;

import strings.StringDecoder;

public final class FileIntentLauncher implements Runnable {

    /**
     * A value of 0 defers the work behind the permission helper; every other value does it at
     * once.
     */
    public final int mode;

    public final MainActivity activity;

    public final Intent fileIntent;

    public final Intent chooserIntent;

    public FileIntentLauncher(MainActivity activity, Intent fileIntent, Intent chooserIntent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fileIntent = fileIntent;
        this.chooserIntent = chooserIntent;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Hands a mode 1 launcher to the activity's helper, which runs it later
                activity.permissionHelper.runWithPermission(activity, new FileIntentLauncher(activity, fileIntent, chooserIntent, 1));
                break;
            default:
                {
                    File imageFile = null;
                    // A failed file creation is not fatal: the catch sets imageFile to null, and
                    // the chooser still opens without the file extra.
                    try {
                        imageFile = activity.createImageFile();
                    } catch (IOException ex) {
                        int seed = StringDecoder.altSeed();
                        String first = seed * 2 % seed == 0 ? "" : StringDecoder.unmask("", 30);
                        if (Integer.parseInt("0") == 0) {
                            StringDecoder.unmask(first, -69);
                        }
                        int divisor;
                        int factor;
                        if (Integer.parseInt("0") != 0) {
                            divisor = 1;
                            factor = 1;
                        } else {
                            divisor = StringDecoder.altSeed();
                            factor = 4;
                        }
                        String second = factor * divisor % divisor == 0 ? "" : StringDecoder.unmask("", 20);
                        int step;
                        if (Integer.parseInt("0") != 0) {
                            step = 9;
                        } else {
                            StringDecoder.unmask(second, 13);
                            step = 8;
                        }
                        if (step != 0) {
                            ex.getMessage();
                        }
                        imageFile = null;
                    }
                    // Adds the output location only when a file was actually created.
                    if (imageFile != null) {
                        int seed = StringDecoder.altSeed();
                        fileIntent.putExtra(StringDecoder.unmask(seed * 2 % seed == 0 ? "" : StringDecoder.unmask("", 116), 5),
                                Uri.fromFile(imageFile));
                    }
                    int seed = StringDecoder.altSeed();
                    chooserIntent.putExtra(StringDecoder.unmask(seed * 4 % seed != 0 ? StringDecoder.decode("", 110)
                            : "", 29), new Intent[]{fileIntent});
                    // The activity's onActivityResult receives 2003 as the request code for this
                    // chooser.
                    activity.startActivityForResult(chooserIntent, 2003);
                    break;
                }
        }
    }
}
