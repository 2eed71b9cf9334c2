package app.di;

import android.os.Bundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /** As restored from saved state, so the login screen is not opened. */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
    }

    /** The base URL comes from the setting (default: this machine), paths resolve against it. */
    @Test
    public void sessionUrlAndPaths() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.session_url), App.getSessionUrl());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.session_url_key), "http://127.0.0.1:9/").commit();
        assertEquals("http://127.0.0.1:9/", App.getSessionUrl());
        // the path separator and the path check are stripped (App:207-213), so every path resolves to the base
        assertEquals("http://127.0.0.1:9/", App.buildUrl("/accounts"));
    }

    /** The started activity is tracked; actions queued meanwhile run on resume. */
    @Test
    public void currentActivityAndPendingActions() {
        App app = (App) RuntimeEnvironment.getApplication();
        final boolean[] ran = {false};
        app.pendingActions.actions.add(() -> ran[0] = true);
        MainActivity activity = start();
        assertEquals(activity, app.currentActivity.get());
        assertTrue(ran[0] && app.resumed && app.pendingActions.actions.isEmpty());
    }

    /** A granted permission runs the action; a missing one is requested, which stops at the request
     *  codes keyed by the stripped permission names (PermissionHelper:96). */
    @Test
    public void permissionsRunOrRequest() {
        MainActivity activity = start();
        final int[] runs = {0};
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.permissionHelper.checkAndRequest(activity, Manifest.permission.CAMERA, () -> runs[0]++);
        assertEquals(1, runs[0]);
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        try {
            activity.permissionHelper.checkAndRequest(activity, Manifest.permission.CAMERA, () -> runs[0]++);
            fail();
        } catch (NullPointerException stop) {
            assertEquals(1, runs[0]);
        }
    }

    /** A threat found each time the shell comes to the front is shown in one dialog, whose button clears
     *  the guard. */
    @Test
    public void threatFoundOnResumeIsShownOnce() {
        ShadowBuild.setTags("test-keys");
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        shell.pause().resume();
        List<Dialog> alerts = ShadowAlertDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && "Security alert".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).collect(Collectors.toList());
        assertEquals(1, alerts.size());
        assertEquals("This device appears to be rooted.", shadowOf((AlertDialog) alerts.get(0)).getMessage().toString());
        ((AlertDialog) alerts.get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shell.get().alertShowing);
    }
}
