package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import app.main.PreferenceHelper;
import models.ListErrorItem;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    static AlertDialog menuPosted() {
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        graph.appEventBus.get().post(new ArrayList<ListErrorItem>());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** After login the rate-app prompt shows; "later" puts it off for the day; "rate" stores the rated date,
     *  opens the store listing and ends the prompt; the card app's button opens that app's listing. */
    @Test
    public void rateAppPrompt() {
        MainActivity activity = WebShellTest.start();
        String rated = activity.getString(R.string.app_rate_version_rated);
        AlertDialog prompt = menuPosted();
        assertEquals(activity.getString(R.string.app_rate_title), shadowOf(prompt).getTitle().toString());
        WebShellTest.click(DialogInterface.BUTTON_NEGATIVE);
        assertSame(prompt, menuPosted());

        PreferenceHelper.putStringPref(activity, activity.getString(R.string.app_rate_cancel_date), "");
        menuPosted();
        WebShellTest.click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(activity.getString(R.string.openGooglePlay) + activity.getString(R.string.cardvaletsso_packagename),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(PreferenceHelper.getStringPref(activity, rated, null));

        prompt = menuPosted();
        WebShellTest.click(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(PreferenceHelper.getStringPref(activity, rated, null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.openGooglePlay) + activity.getPackageName(), store.getDataString());
        assertSame(prompt, menuPosted());
    }
}
