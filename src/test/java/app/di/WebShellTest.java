package app.di;

import static app.di.ShellJobsTest.assertStop;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import com.google.android.material.tabs.TabLayout;
import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.NavigationEvent;
import app.config.AppEventBus;
import app.http.BaseUrl;
import app.http.ServiceCreator;
import app.http.ServiceHandler;
import auth.timeout.ScheduledTask;
import authentication.AuthenticationServiceApi;
import backend.BackendServer;
import okhttp3.OkHttpClient;

/** The web shell's parts as the started MainActivity creates them (shown after login, so no login screen). */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {
    final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(NavigationEvent.TabSelected event) {
        posted.add(event.url);
    }

    /** The start's Play services check runs in line, so its dialog comes before the ones looked at here. */
    static MainActivity start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
    }

    static ShadowWebView web(MainActivity activity) {
        return shadowOf(activity.webView);
    }

    static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's JavaScript confirm shows its message; OK confirms it, Cancel cancels it. */
    @Test
    public void javaScriptConfirmIsAnswered() {
        MainActivity activity = start();
        List<Boolean> answers = new ArrayList<>();
        JsResult ok = new JsResult(r -> answers.add(r.getResult())), cancel = new JsResult(r -> answers.add(r.getResult()));
        assertTrue(web(activity).getWebChromeClient().onJsConfirm(activity.webView, "http://127.0.0.1/", "Leave?", ok));
        assertEquals("Leave?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(true), answers);
        web(activity).getWebChromeClient().onJsConfirm(activity.webView, "http://127.0.0.1/", "Leave?", cancel);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(cancel).wasCancelled());
    }

    /** A download the page starts asks for its permission first, whose name is stripped (PermissionHelper:82). */
    @Test
    public void downloadStopsAtTheStrippedPermission() {
        MainActivity activity = start();
        assertStop(() -> web(activity).getDownloadListener().onDownloadStart("http://127.0.0.1:9/f.pdf", "agent", "attachment", "application/pdf", 1),
                "DownloadStartListener.onDownloadStart", "PermissionHelper.runWithPermission");
    }

    /** The page's file chooser and its location request ask for their permission first, to the same stop. */
    @Test
    public void fileChooserAndLocationStopAtTheStrippedPermission() {
        MainActivity activity = start();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        assertStop(() -> web(activity).getWebChromeClient().onShowFileChooser(activity.webView, files -> { }, params),
                "FileIntentLauncher.run", "PermissionHelper.runWithPermission");
        assertStop(() -> web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", null),
                "onGeolocationPermissionsShowPrompt", "PermissionHelper.runWithPermission");
    }

    /** Back on the web view asks, then goes back a page once the page has loaded; with no page left it leaves. */
    @Test
    public void backTwice() {
        MainActivity activity = start();
        web(activity).performSuccessfulPageLoadClientCallbacks();
        web(activity).pushEntryToHistory("http://127.0.0.1:9/a");
        activity.loadPage("/accounts");
        web(activity).pushEntryToHistory(App.buildUrl("/accounts"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, web(activity).getGoBackInvocations());
        assertTrue(activity.navigationState.back);
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /** A granted permission runs the waiting action; a refused one shows its rationale (stripped, so empty:
     *  PermissionHelper:45-70) once; Cancel clears the guard, OK opens the settings screen, whose action is stripped
     *  (DialogActionListener2:52), for result 1002, and its return clears the guard. The request itself stops at the
     *  stripped permission names, so the waiting action is set here. */
    @Test
    public void permissionAnswers() {
        MainActivity activity = start();
        final int[] runs = {0};
        activity.permissionHelper.pendingAction = () -> runs[0]++;
        activity.onRequestPermissionsResult(2001, new String[]{""}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, runs[0]);
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            activity.onRequestPermissionsResult(2001, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
            activity.onRequestPermissionsResult(2001, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
            assertSame(rationale, ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(activity.dialogShowing);
            click(button);
        }
        assertTrue(activity.dialogShowing);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, settings.requestCode);
        assertEquals("", settings.intent.getAction());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.dialogShowing);
    }

    /** Past the stripped header names (DefaultHeaders:31), the back end's menu comes back after login as one
     *  tab a page; the first opens at once, a chosen one loads its page and is posted. */
    @Test
    public void tabChosen() throws Exception {
        MainActivity activity = start();
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        assertStop(graph.navigationMenuLoader.get()::register, "DefaultHeaders.writeHeaders");
        AppEventBus bus = graph.appEventBus.get();
        bus.register(this);
        BackendServer server = new BackendServer(0);
        new ServiceCreator().createService(AuthenticationServiceApi.class, new ServiceHandler.ServiceConfig(new BaseUrl() {
            public String url() { return "http://127.0.0.1:" + server.port(); }
        }, headers -> { }, bus, new OkHttpClient())).getNavigationMenu();
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Transfers", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("/accounts", "/transfers"), posted);
        assertEquals(App.buildUrl("/transfers"), web(activity).getLastLoadedUrl());
    }

    /** The timeout warning's "stay logged in" arms the timeout again and refreshes the session on the back
     *  end, which stops at the stripped header names (DefaultHeaders:31). */
    @Test
    public void timeoutWarningKeepsTheSessionAlive() {
        MainActivity activity = start();
        activity.sessionTimeout.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.sessionTimeout.remainingMs));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.authentication_title_session_expiring), shadowOf(warning).getTitle().toString());
        ScheduledTask.pending = false;
        assertStop(() -> click(DialogInterface.BUTTON_POSITIVE), "JsDialogClickListener.onClick", "DefaultHeaders.writeHeaders");
        assertTrue(ScheduledTask.pending);
    }
}
