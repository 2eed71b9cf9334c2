package authui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import account.Account2;
import api.LoginResponse;
import app.auth.fingerprint.FingerprintDialogFragment;
import app.config.AppEventBus;
import app.di.AppComponent;
import app.errors.PreAuthErrors;
import app.http.BaseUrl;
import app.http.ServiceCreator;
import app.http.ServiceHandler;
import app.main.PreferenceHelper;
import auth.DefaultLoginPresenter;
import backend.BackendServer;
import fastbalance.FastBalanceErrors;
import payment.PaymentServiceApi;
import state.ActivityState;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import strings.StringDecoder;

/** The login screen as the started app shows it. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @After
    public void endSession() {
        ActivityState.inProgress = false;
        ActivityState.loggedIn = false;
    }

    static AuthenticationFragment start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (AuthenticationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Lets the drawer's slide run to its end: nothing draws under Robolectric, so its scroll is stepped here. */
    static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String opened(AuthenticationFragment screen, int viewId) {
        screen.rootView.findViewById(viewId).performClick();
        Intent intent = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** An empty field is flagged on the form; with both typed, Login is enabled, the presenter keeps the
     *  login and has the screen build the device blackbox, which stops at the battery broadcast whose action
     *  is stripped (app.device.DeviceInfo:144), before anything is sent. */
    @Test
    public void passwordLoginChecksTheFormThenStopsBuildingTheBlackbox() {
        AuthenticationFragment screen = start(null);
        assertFalse(screen.loginButton.isEnabled());
        screen.loginButton.performClick();
        assertEquals(screen.getString(R.string.authentication_error_invalid_username), screen.usernameLayout.getError());

        screen.usernameField.setText("jdoe");
        assertFalse(screen.loginButton.isEnabled());
        screen.passwordField.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(screen.getString(R.string.authentication_error_invalid_password), screen.passwordLayout.getError());

        screen.passwordField.setText("secret");
        assertTrue(screen.loginButton.isEnabled());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RuntimeException stop = assertThrows(RuntimeException.class, screen.loginButton::performClick);
        assertTrue(stop.getCause() instanceof NullPointerException);
        assertEquals("app.device.DeviceInfo", stop.getCause().getStackTrace()[0].getClassName());
        DefaultLoginPresenter presenter = (DefaultLoginPresenter) screen.presenter;
        assertEquals("jdoe", presenter.pendingLogin.username);
        assertTrue(ActivityState.inProgress);
    }

    /** Password login past the blackbox, as the screen hands a blackbox on: the device data is sent first, stopping at
     *  its body's stripped media type (JsonConverter:32). Login answers on the bus: a failure with no response
     *  shows the generic error; a success stores the CSRF token and timeouts, remembers the user name when
     *  Remember me is ticked, and starts the session, whose menu fetch stops at DefaultHeaders:31. */
    @Test
    public void loginAnswersReachTheScreen() {
        AuthenticationFragment screen = start(null);
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        screen.usernameField.setText("jdoe");
        screen.passwordField.setText("secret");
        screen.rememberMeCheckBox.setChecked(true);
        screen.loginButton.performClick();
        IllegalArgumentException body = assertThrows(IllegalArgumentException.class, () -> screen.onDeviceInfoGenerated("bb", false));
        assertTrue(Arrays.toString(body.getStackTrace()).contains("JsonConverter.toBody"));

        AppEventBus bus = graph.appEventBus.get();
        bus.post(new PreAuthErrors());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.shared_dialogGenericErrorTitle),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        assertFalse(ActivityState.inProgress);

        screen.usernameField.setText("jdoe");
        screen.rememberMeCheckBox.setChecked(true);
        screen.passwordField.setText("secret");
        screen.loginButton.performClick();
        PreAuthErrors success = new PreAuthErrors();
        success.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        success.setResult(new Gson().fromJson("{\"antiForgeryToken\":\"csrf-1\",\"sessionTimeoutInMillis\":300000,"
                + "\"sessionTimeoutWarningGracePeriodInMillis\":60000}", LoginResponse.class));
        RuntimeException menu = assertThrows(RuntimeException.class, () -> bus.post(success));
        assertTrue(Arrays.toString(menu.getCause().getStackTrace()).contains("DefaultHeaders.writeHeaders"));
        assertEquals("csrf-1", graph.csrfTokenStore.get().getCsrfToken());
        assertEquals(300000, ActivityState.sessionTimeoutInMillis);
        assertEquals(60000, ActivityState.sessionTimeoutWarningGracePeriodInMillis);
        assertTrue(ActivityState.loggedIn);
        assertEquals("jdoe", PreferenceHelper.getStringPref(screen.requireContext(), StringDecoder.unscramble("", 1935), ""));
    }

    /** The links open their pages; the version label; a remembered user is shown locked with Remember
     *  me ticked; unticking asks to switch user: Cancel ticks it again, Switch user clears the form and
     *  forgets the name; Contact us stops at the stripped telephony service name. */
    @Test
    public void extrasOpenLinksAndSwitchUser() {
        PreferenceHelper.putStringPref(RuntimeEnvironment.getApplication(),
                StringDecoder.unscramble("", 1935), "jdoe");
        AuthenticationFragment screen = start(null);
        assertEquals(Arrays.asList("http://localhost/forgot-password", "http://localhost/register",
                        "http://localhost/locations", "http://localhost/privacy", "http://localhost/disclaimer"),
                Arrays.asList(opened(screen, R.id.tv_forgot_password), opened(screen, R.id.ButtonEnrol),
                        opened(screen, R.id.ButtonAtmBranchSearch), opened(screen, R.id.tv_privacy), opened(screen, R.id.tv_disclaimer)));
        assertEquals("Version 1.0 (0)", ((TextView) screen.rootView.findViewById(R.id.tv_version)).getText().toString());

        assertEquals("jdoe", screen.usernameField.getText().toString());
        assertFalse(screen.usernameField.isFocusable());
        assertTrue(screen.rememberMeCheckBox.isChecked());
        screen.rememberMeCheckBox.setChecked(false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.rememberMeCheckBox.isChecked());

        screen.rememberMeCheckBox.setChecked(false);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", screen.usernameField.getText().toString());
        assertTrue(screen.usernameField.isFocusable());
        assertEquals("", PreferenceHelper.getStringPref(screen.requireContext(), StringDecoder.unscramble("", 1935), "?"));

        NullPointerException call = assertThrows(NullPointerException.class, () -> screen.rootView.findViewById(R.id.ButtonContactUs).performClick());
        assertEquals("showSupportChat", call.getStackTrace()[0].getMethodName());
    }

    /** The upgrade and OS dialogs also close a fingerprint dialog whose own dialog is not made yet; the
     *  notification permission request, made after the screen is created, stops at the stripped permission name. */
    @Test
    public void upgradeDialogsCloseAPendingFingerprintDialogAndPermissionIsAsked() {
        AuthenticationFragment screen = start(null);
        for (int os = 0; os < 2; os++) {
            FingerprintDialogFragment pending = new FingerprintDialogFragment();
            pending.listener = screen;
            screen.fingerprintDialog = pending;
            pending.show(screen.requireActivity().getFragmentManager(), AuthenticationFragment.TAG);
            if (os == 0) {
                screen.showForceUpgrade("Update");
            } else {
                screen.showOsNotSupported("Unsupported");
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(screen.fingerprintDialog);
            assertFalse(pending.isAdded());
        }
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, screen::requestNotificationPermission);
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("ActivityCompat.requestPermissions"));
    }

    /** Fast balance makes the fast-balance call, which stops at the stripped header name (DefaultHeaders:31). */
    @Test
    public void fastBalanceStopsAtTheStrippedHeaderName() {
        AuthenticationFragment screen = start(null);
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, screen.fastBalanceButton::performClick);
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("DefaultHeaders.writeHeaders(DefaultHeaders.java:31)"));
    }

    /** Fast balance past the headers: the back end's accounts come back on the bus and fill the drawer; a failed call
     *  shows the general error; an empty list the default instruction. Back closes the drawer first. */
    @Test
    public void fastBalanceAnswersOpenTheDrawer() throws Exception {
        AuthenticationFragment screen = start(null);
        AppEventBus bus = ((AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent()).appEventBus.get();
        BackendServer server = new BackendServer(0);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new ServiceCreator().createService(PaymentServiceApi.class, new ServiceHandler.ServiceConfig(new BaseUrl() {
            public String url() { return "http://127.0.0.1:" + server.port(); }
        }, headers -> { }, bus, new OkHttpClient())).getFastBalances();
        server.stop();
        settle(screen.drawerLayout);
        assertTrue(screen.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(2, screen.fastBalanceList.getAdapter().getCount());
        assertEquals("Rainy day", ((Account2) screen.fastBalanceList.getAdapter().getItem(0)).getNickname());

        bus.post(new FastBalanceErrors());
        assertEquals(screen.promptSubstitutor.formatPrompt(screen.getString(R.string.shared_errSystemGeneral)), screen.noFastBalancesText.getText().toString());
        assertEquals(View.GONE, screen.fastBalanceList.getVisibility());

        FastBalanceErrors none = new FastBalanceErrors();
        none.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        none.setResult(new ArrayList<>());
        bus.post(none);
        assertEquals(screen.getString(R.string.fastbalance_widget_fast_balance_default_instruction), screen.noFastBalancesText.getText().toString());
        assertFalse(screen.handleBackPress());
        settle(screen.drawerLayout);
        assertFalse(screen.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Opened with a deep link, the resumed screen shows the fast-balance instruction in place of the
     *  form's extras and drops the link's action; Back leaves the instruction. Without a link nothing changes. */
    @Test
    public void deepLinkOnResumeShowsTheFastBalanceInstruction() {
        assertEquals(View.GONE, start(null).rootView.findViewById(R.id.InstructionTitle).getVisibility());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/fastbalance"));
        AuthenticationFragment screen = start(link);
        TextView title = screen.rootView.findViewById(R.id.InstructionTitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(screen.getString(R.string.fastbalance_title_fast_balance_instruction), title.getText().toString());
        assertEquals(View.GONE, screen.fastBalanceButton.getVisibility());
        assertNull(screen.requireActivity().getIntent().getAction());
        assertFalse(screen.handleBackPress());
        assertEquals(View.GONE, title.getVisibility());
    }
}
