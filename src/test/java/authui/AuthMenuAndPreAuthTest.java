package authui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;

import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppEventBus;
import app.di.AppComponent;
import app.errors.ConfigErrors;
import app.errors.DeviceErrors;
import app.errors.ListErrors;
import app.errors.PreAuthErrors;
import auth.DefaultLoginPresenter;
import authentication.AuthenticationServiceApi;
import backend.BackendServer;
import models.ErrorDetail;
import okhttp3.OkHttpClient;
import models.ListErrorItem;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import state.ActivityState;

@RunWith(RobolectricTestRunner.class)
public class AuthMenuAndPreAuthTest {
    final List<Object> posted = new ArrayList<>();

    @After
    public void endSignIn() {
        ActivityState.inProgress = false;
    }

    @Subscribe
    public void on(ArrayList<?> menu) {
        posted.add(menu);
    }

    AppComponent graph() {
        Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        return (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    static void assertStopsIn(String where, Throwable stop) {
        StringBuilder trace = new StringBuilder();
        for (; stop != null; stop = stop.getCause()) {
            trace.append(Arrays.toString(stop.getStackTrace()));
        }
        assertTrue(trace.toString(), trace.toString().contains(where));
    }

    /** The menu request stops at the stripped header names (DefaultHeaders:31); the loader stays
     *  listening, passes the first menu response on as the list and then stops listening. */
    @Test
    public void menuFetchStopsAtHeadersAndPassesTheResponseOnOnce() {
        AppComponent graph = graph();
        Bus bus = graph.eventBus.get();
        bus.register(this);
        // header names stripped (DefaultHeaders:31)
        assertStopsIn("DefaultHeaders.writeHeaders", assertThrows(IllegalArgumentException.class, () -> graph.navigationMenuLoader.get().register()));
        ListErrors response = new ListErrors();
        response.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        ListErrorItem accounts = new ListErrorItem();
        accounts.path = "/accounts";
        ArrayList<Object> menu = new ArrayList<>(Arrays.asList(accounts));
        response.setResult((ArrayList) menu);
        bus.post(response);
        bus.post(response);
        assertEquals(Arrays.asList(menu), posted);
    }

    /** Pre-authentication through the shell: a loaded page runs the page's script (stripped: ""); its answer tells the presenter
     *  the pre-authentication started and sends it, which stops at the body's stripped media type (JsonConverter:32). */
    @Test
    public void aLoadedPageStartsThePreAuthentication() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.webView.getWebViewClient().onPageFinished(activity.webView, "http://localhost/");
        ShadowWebView page = shadowOf(activity.webView);
        assertEquals("", page.getLastEvaluatedJavascript());
        assertStopsIn("JsonConverter.toBody(JsonConverter.java:32)", assertThrows(IllegalArgumentException.class,
                () -> page.getLastEvaluatedJavascriptCallback().onReceiveValue("true")));
        assertTrue(ActivityState.inProgress);
    }

    /** The pre-authentication answers. A login refused for want of pre-authentication has the shell retry it (mode 1), to the same
     *  stop; the back end's answer then lets the kept login go on, which stops there too. The split pattern being
     *  stripped (VersionComparator:24), two versions always compare as the "bypass" 1, so only an empty version is
     *  lower: with an empty app version name the answer shows the upgrade dialog, with an empty OS release the OS one. */
    @Test
    public void preAuthAnswersShowTheUpgradeOrOsDialogElseTheLoginGoesOn() throws Exception {
        AuthenticationFragment screen = LoginScreenTest.start(null);
        AppEventBus bus = ((AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent()).appEventBus.get();
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        screen.usernameField.setText("jdoe");
        screen.passwordField.setText("secret");
        screen.loginButton.performClick();
        PreAuthErrors refused = answered(new PreAuthErrors(), 401);
        refused.setErrorResponseBody("{\"message\":\"" + PreAuthErrors.PREAUTHENTICATION_REQUIRED_ERROR + "\"}");
        bus.post(refused);
        ShadowWebView page = shadowOf(((MainActivity) screen.requireActivity()).webView);
        assertStopsIn("JsonConverter.toBody(JsonConverter.java:32)", assertThrows(IllegalArgumentException.class,
                () -> page.getLastEvaluatedJavascriptCallback().onReceiveValue("true")));

        BackendServer server = new BackendServer(0);
        okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port()
                + AuthenticationServiceApi.PREAUTH_PATH).post(RequestBody.create("{}", null)).build()).execute();
        ErrorDetail limits = new Gson().fromJson(served.body().string(), ErrorDetail.class);
        server.stop();
        DeviceErrors retried = answered(new DeviceErrors(), 200);
        retried.setResult(limits);
        assertStopsIn("JsonConverter.toBody(JsonConverter.java:32)", assertThrows(RuntimeException.class, () -> bus.post(retried)));
        assertEquals("jdoe", ((DefaultLoginPresenter) screen.presenter).pendingLogin.username);

        ConfigErrors answer = answered(new ConfigErrors(), 200);
        answer.setResult(limits);
        PackageInfo app = shadowOf(screen.requireActivity().getPackageManager()).getInternalMutablePackageInfo(screen.requireActivity().getPackageName());
        app.versionName = "";
        bus.post(answer);
        assertDialog(screen.getString(R.string.authentication_title_new_version_available), limits.upgradeMessage);
        app.versionName = "1.0";
        ShadowBuild.setVersionRelease("");
        bus.post(answer);
        assertDialog(screen.getString(R.string.authentication_title_os_not_supported), limits.osMessage);
    }

    static <T extends app.http.Response<?>> T answered(T response, int code) {
        response.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").build());
        return response;
    }

    static void assertDialog(String title, String message) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals(title, dialog.getTitle().toString());
        assertEquals(message, dialog.getMessage().toString());
    }
}
