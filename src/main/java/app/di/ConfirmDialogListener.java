/*
 * Loads a page into MainActivity when a dialog button is pressed. The showConfirm flag set at
 * construction chooses which StringDecoder input and key produce the page string.
 */
package app.di;

import android.content.DialogInterface;

import com.lanteza.MainActivity;

import strings.StringDecoder;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final boolean showConfirm;

    public ConfirmDialogListener(MainActivity activity, boolean showConfirm) {
        this.activity = activity;
        this.showConfirm = showConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int seed = 1;
        int key;
        String masked;
        // Each branch fixes only a key and a masked input; both paths meet in the one decode call
        // below.
        if (showConfirm) {
            if (Integer.parseInt("0") != 0) {
                key = 1;
            } else {
                seed = StringDecoder.seed();
                key = 112;
            }
            masked = seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 108);
        } else {
            int altSeed;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                altSeed = 1;
            } else {
                key = -44;
                altSeed = StringDecoder.seed();
            }
            masked = altSeed * 3 % altSeed != 0 ? StringDecoder.decode("", 1) : "";
        }
        String page
                = StringDecoder.decode(masked, key);
        // Runs on every click, whichever button was pressed, because the which argument is never
        // checked.
        activity.loadPage(page);
    }
}
