// Pending: not yet run. It needs the login/verification cycle in the build; then it moves to src/test/java.
package app.challenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ChallengeSession;
import app.challenge2.OobChallengeFragment;
import app.config.EntryInfo;
import app.di.App;
import app.di.AppComponent;
import app.di.ComponentHostActivity;
import authui.AuthenticationFragment;
import backend.BackendServer;
import challenge.Challenge;
import challenge.ChallengeResponse;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import state.ActivityStateManager;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFlowTest {
    BackendServer server;
    MainActivity activity;
    AppComponent graph;
    ChallengeFlow flow;
    ChallengeResponse challenges;

    @Before
    public void login() throws Exception {
        server = new BackendServer(0);
        App.sessionUrl = "http://127.0.0.1:" + server.port();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        graph = (AppComponent) ((ComponentHostActivity) RuntimeEnvironment.getApplication()).generatedComponent();
        flow = graph.challengeFlow.get();
        String body = new OkHttpClient().newCall(new Request.Builder().url(App.sessionUrl + "/api/Authentication/login").post(RequestBody.create(
                "{\"username\":\"member\",\"password\":\"correct horse\"}", MediaType.get("application/json"))).build()).execute().body().string();
        challenges = new Gson().fromJson(body, ChallengeResponse.class);
    }

    @After
    public void stop() { server.stop(); }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            if (!shadowOf(Looper.getMainLooper()).getScheduler().runOneTask()) Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cancellingAMethodShowsTheRestAndTerminatingEndsTheFlow() throws Exception {
        List<String> shown = new ArrayList<>();
        flow.view = new ChallengeFlowListener() {
            public void onSessionExpired() { }
            public void onSessionRenewed() { }
            public void showOrUpdateChallenge(ChallengeResponse r, ChallengeSession s, boolean hasError) { shown.add("methods " + r.getChallenges().size()); }
            public void showTerminationError(String message) { shown.add("ended " + message); }
        };
        flow.register();
        int methods = challenges.getChallenges().size();
        flow.cancelChallenge(challenges.getChallenges().get(0));
        await(() -> !shown.isEmpty());
        assertEquals("methods " + (methods - 1), shown.remove(0));
        flow.terminateFlow(challenges.getCancelChallengePath());
        await(() -> !shown.isEmpty());
        assertEquals("ended null", shown.get(0));
    }

    @Test
    public void codeScreenSendsTheTypedCodeAndTheValidatedSessionStarts() throws Exception {
        Challenge sms = challenges.getChallenges().get(0);
        ActivityStateManager.sessionStarted = false;
        flow.view = activity.loginFragment;
        graph.apiServiceProvider.get().createAccountService().initiateOOBChallenge(sms.getInitiateChallengePath().getToken(),
                sms.getInitiateChallengePath().getPath(), sms.getPhoneNumbers().get(0).getPhoneName());
        await(() -> !server.outbox().isEmpty());
        String code = server.outbox().get(0).replaceAll(".*: ", "");

        OobChallengeFragment screen = new OobChallengeFragment();
        Bundle args = new Bundle();
        args.putSerializable("", sms);
        screen.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        EditText field = screen.getView().findViewById(R.id.edittext_verify_code_field);
        Button submit = screen.getView().findViewById(R.id.button_verify_code_submit);
        field.setText("");
        assertFalse(submit.isEnabled());
        field.setText(code);
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(() -> graph.csrfTokenStore.get().getCsrfToken() != null);
        assertTrue(ActivityStateManager.sessionStarted);
    }

    @Test
    public void errorsAndTerminationShowDialogs() {
        AuthenticationFragment screen = activity.loginFragment;
        EntryInfo error = new EntryInfo();
        error.title = "Offline";
        error.message = "No connection";
        screen.showError(error);
        assertEquals("No connection", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        screen.showTerminationError("The verification has ended.");
        assertEquals("The verification has ended.", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
