/*
 * Handles button clicks on the app-rating dialog, with the action code fixed at construction
 * choosing the behavior. Every branch dismisses the dialog first. Action 0 opens the store listing
 * for a package named by a string resource. Action 1 saves the serialized date under a preference
 * key, then opens the listing for the running app's own package. Any other action saves the
 * current time under the cancel-date key. All state is reached through the MainActivity held by
 * the ActivityHolder.
 */
package app.di;

import android.content.DialogInterface;

import app.main.DateFormatter;
import app.main.PreferenceHelper;
import app.main.StoreLauncher;

import com.memberscooperativecu.mobile.R;
import com.lanteza.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppRateDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the onClick branch; any value other than 0 or 1 takes the default branch.
     */
    public final int action;

    public final MainActivity.ActivityHolder owner;

    public AppRateDialogListener(MainActivity.ActivityHolder holder, int action) {
        this.action = action;
        this.owner = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                StoreLauncher launcher = owner.mainActivity.storeLauncher;
                MainActivity outer = owner.mainActivity;
                launcher.openStoreListing(outer, owner.mainActivity.getString(R.string.cardvaletsso_packagename));
                return;
            }
            case 1: {
                dialog.dismiss();

                MainActivity activity = owner.mainActivity;
                // The rated-version resource supplies the preference key, and getSerializedDate
                // supplies the value written under it.
                String version = owner.mainActivity.getString(R.string.app_rate_version_rated);
                String serializedDate = owner.mainActivity.getSerializedDate();
                PreferenceHelper.putStringPref(activity, version, serializedDate);

                StoreLauncher launcher = owner.mainActivity.storeLauncher;
                MainActivity outer = owner.mainActivity;
                String packageName = outer.getPackageName();
                launcher.openStoreListing(outer, packageName);
                return;

            }
            default: {
                dialog.dismiss();

                MainActivity activity = owner.mainActivity;
                String cancelDateKey = owner.mainActivity.getString(R.string.app_rate_cancel_date);

                // Captures the moment of the cancel click; DateFormatter.fullFormat sets how it is
                // written into the preference.
                Date date = new Date();
                SimpleDateFormat pattern = DateFormatter.fullFormat;
                String formatted = DateFormatter.format(date, pattern);

                PreferenceHelper.putStringPref(activity, cancelDateKey, formatted);
                return;
            }
        }

    }
}
