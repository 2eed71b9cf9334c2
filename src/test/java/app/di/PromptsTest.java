package app.di;

import android.os.Bundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.main.DateFormatter;
import app.main.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    /** S5 and S10: "rate" stores the rated date and opens the store listing; "later" stores the cancel date. */
    @Test
    public void rateAppPrompt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        new AppRateDialogListener(new MainActivity.ActivityHolder(activity), 1).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNotNull(PreferenceHelper.getStringPref(activity, activity.getString(R.string.app_rate_version_rated), null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.openGooglePlay) + activity.getPackageName(), store.getDataString());
        new AppRateDialogListener(new MainActivity.ActivityHolder(activity), 2).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(DateFormatter.format(new Date(), DateFormatter.fullFormat),
                PreferenceHelper.getStringPref(activity, activity.getString(R.string.app_rate_cancel_date), null));
    }
}
