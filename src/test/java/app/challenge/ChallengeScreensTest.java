package app.challenge;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiLink;
import api.LoginResponse;
import app.challenge2.CodeTextWatcher;
import app.challenge2.OobChallengeFragment;
import app.challenge2.PhoneChallengeFragment;
import app.di.AppComponent;
import app.wellezo.challenge.ChallengeFragment;
import challenge.Challenge;
import challenge.ChallengeResponse;
import challenge.KbaQuestion;
import errormapping.InitiateKbaErrorMapper;
import errormapping.ValidateChallengeErrorMapper;
import errormapping.WelleZoErrorMapper;
import errors.ErrorMapper;
import fragments.InputClickListener;
import fragments.ItemFragment;
import navigation.FragmentNavigator;
import okhttp3.Protocol;
import okhttp3.Request;
import state.ActivityState;

@RunWith(RobolectricTestRunner.class)
public class ChallengeScreensTest {
    static final String METHODS = "{\"methods\":[{\"title\":\"Text me\"},{\"title\":\"Call me\"}]}";
    static final String PATHS = "\"initiateChallengeAt\":{\"token\":\"t\",\"path\":\"/initiate\"},"
            + "\"validateChallengeAt\":{\"token\":\"t\",\"path\":\"/validate\"},\"cancelMethodAt\":{\"token\":\"t\",\"path\":\"/cancel\"}";

    final AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    final Bus bus = graph.eventBus.get();
    final ChallengeFlow flow = graph.challengeFlow.get();
    MainActivity activity;

    /** Shows a screen the way the app does, in a MainActivity restored from state (no login screen). */
    <F extends Fragment> F host(F screen, Bundle args) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        }
        screen.setArguments(args);
        FragmentNavigator.show(activity.getSupportFragmentManager(), screen, null, true, true);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Every screen argument key is stripped to "", so a screen's arguments hold one value under "". */
    static Bundle args(java.io.Serializable value) {
        Bundle args = new Bundle();
        args.putSerializable("", value);
        return args;
    }

    static <T> T json(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    static <M extends ErrorMapper<?>> M result(M response, int code, String body, Type type) {
        response.setRawHttpResponse(new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").build());
        if (code < 300) {
            ((ErrorMapper<Object>) response).setResult(json(body, type));
        } else {
            response.setErrorResponseBody(body);
        }
        return response;
    }

    /** The path throws type somewhere in where (the exception, or a cause of it, e.g. through the bus). */
    static void assertStop(Class<? extends Throwable> type, String where, ThrowingRunnable path) {
        Throwable stop = assertThrows(Throwable.class, path);
        while (!type.isInstance(stop) && stop.getCause() != null) {
            stop = stop.getCause();
        }
        assertTrue(stop + Arrays.toString(stop.getStackTrace()), type.isInstance(stop) && Arrays.toString(stop.getStackTrace()).contains(where));
    }

    /** API results on the bus drive the flow: a method list goes to the view; a validated challenge starts the
     *  session (CSRF token, timeout), whose navigation-menu call then stops at the stripped header names (DefaultHeaders:31). */
    @Test
    public void resultsOnTheBusLeadToTheSession() {
        List<ChallengeResponse> lists = new ArrayList<>();
        flow.view = new ChallengeFlowListener() {
            public void onSessionExpired() { }
            public void onSessionRenewed() { }
            public void showOrUpdateChallenge(ChallengeResponse list, ApiLink cancel, boolean error) {
                lists.add(list);
            }
        };
        flow.register();
        bus.post(result(new WelleZoErrorMapper(), 200, METHODS, ChallengeResponse.class));
        assertEquals("Call me", lists.get(0).getChallenges().get(1).getTitle());
        ActivityState.sessionStarted = ActivityState.collectRequired = ActivityState.logOnWithUsername = false;
        assertStop(IllegalArgumentException.class, "DefaultHeaders.writeHeaders", () -> bus.post(result(new ValidateChallengeErrorMapper(),
                200, "{\"antiForgeryToken\":\"csrf\",\"sessionTimeoutInMillis\":600000}", LoginResponse.class)));
        assertEquals("csrf", graph.csrfTokenStore.get().getCsrfToken());
        assertTrue(ActivityState.sessionStarted);
        assertEquals(600000, ActivityState.sessionTimeoutInMillis);
    }

    /** The method screen reads its list and its cancel path under one stripped key, so a list it gets stops it
     *  at the cancel-path cast (ChallengeFragment:296); a chosen method goes nowhere, as the type names it is compared
     *  with are stripped (ChallengePresenterImpl:78-80). Without a list the screen opens. */
    @Test
    public void chooseAMethod() {
        ArrayList<Challenge> methods = ((ChallengeResponse) json(METHODS, ChallengeResponse.class)).getChallenges();
        methods.get(0).setType(Challenge.TYPE_SMS);
        methods.get(1).setType(Challenge.TYPE_PHONE_CALL);
        assertStop(ClassCastException.class, "ChallengeFragment.onCreateView", () -> host(new ChallengeFragment(), args(methods)));
        host(new ChallengeFragment(), new Bundle());
        int screens = activity.getSupportFragmentManager().getBackStackEntryCount();
        graph.challengePresenter.get().selectChallenge(methods.get(0));
        ShadowLooper.idleMainLooper();
        assertEquals(screens, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Each phone of the challenge becomes a row. Through the presenter: a phone sends nothing, as the type names it is compared
     *  with are stripped (ChallengeDispatcher:44-49); "can't reach" cancels the method, and that call stops at the
     *  stripped header names (DefaultHeaders:31). */
    @Test
    public void chooseAPhone() {
        Challenge sms = json("{" + PATHS + ",\"phoneNumbers\":[{\"name\":\"Mobile\",\"number\":\"5550100\"}]}", Challenge.class);
        sms.setType(Challenge.TYPE_SMS);
        PhoneChallengeFragment screen = new PhoneChallengeFragment();
        host(screen, args(sms));
        assertEquals("5550100", ((TextView) screen.phoneContainer.getChildAt(0)).getText().toString());
        screen.presenter.showPhoneChallenge(screen, sms);
        screen.presenter.onPhoneSelected(sms.getPhoneNumbers().get(0));
        assertStop(IllegalArgumentException.class, "DefaultHeaders.writeHeaders", screen.presenter::onUnreachable);
    }

    /** While a challenge screen is started the flow listens on the bus; once the screen stops it no longer does. */
    @Test
    public void challengeScreensListenWhileStarted() {
        Challenge sms = json("{" + PATHS + ",\"phoneNumbers\":[{\"name\":\"Mobile\",\"number\":\"5550100\"}]}", Challenge.class);
        sms.setType(Challenge.TYPE_SMS);
        for (Fragment screen : new Fragment[] {new OobChallengeFragment(), new PhoneChallengeFragment(), new ChallengeFragment()}) {
            host(screen, screen instanceof ChallengeFragment ? new Bundle() : args(sms));
            assertTrue(flow.bus.registered.contains(flow));
            activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
            assertFalse(flow.bus.registered.contains(flow));
        }
    }

    /** The code screen opens and becomes the flow's view. The field's watcher enables Submit only with a code; Submit sends the code to the validate call,
     *  which stops at the stripped header names (DefaultHeaders:31). */
    @Test
    public void enterACode() {
        Challenge oob = json("{" + PATHS + ",\"instructions\":\"Enter the code\",\"codeLength\":4}", Challenge.class);
        OobChallengeFragment screen = new OobChallengeFragment();
        host(screen, args(oob));
        assertSame(screen, flow.view);
        EditText code = new EditText(activity);
        Button submit = new Button(activity);
        code.addTextChangedListener(new CodeTextWatcher(submit, code));
        code.setText("");
        assertFalse(submit.isEnabled());
        code.setText("1234");
        assertTrue(submit.isEnabled());
        assertStop(IllegalArgumentException.class, "DefaultHeaders.writeHeaders", () -> new InputClickListener(screen, oob, code, 1).onClick(submit));
    }

    /** KBA questions from the bus open the question screen, whose arguments (question, challenge, cancel path,
     *  flag) all go under one stripped key, so the flag is left and is cast to the cancel path (ItemFragment:66);
     *  an answer tap on the last question sends the answers, whose body stops at the stripped media type (JsonConverter:32). */
    @Test
    public void answerAQuestion() {
        ItemFragment screen = host(new ItemFragment(), null);
        flow.view = screen;
        flow.register();
        Challenge kba = json("{" + PATHS + "}", Challenge.class);
        kba.setType(Challenge.TYPE_KBA);
        assertStop(IllegalArgumentException.class, "DefaultHeaders.writeHeaders", () -> flow.dispatchChallenge(kba));
        bus.post(result(new InitiateKbaErrorMapper(), 200, "[{\"id\":\"q1\",\"text\":\"Q\",\"answers\":[{\"id\":\"a1\",\"text\":\"A\"}]}]",
                new com.google.gson.reflect.TypeToken<ArrayList<KbaQuestion>>() { }.getType()));
        assertStop(ClassCastException.class, "ItemFragment.onCreateView", ShadowLooper::idleMainLooper);
        KbaQuestion question = flow.kbaQuestions.get(0);
        assertStop(IllegalArgumentException.class, "JsonConverter.toBody",
                () -> new InputClickListener(screen, question, question.getAnswers().get(0), 0).onClick(screen.getView()));
        assertEquals("{\"questionId\":\"q1\",\"answerId\":\"a1\"}", new Gson().toJson(flow.kbaAnswers.get("q1")));
    }

    /** A method list opens the method screen under its tag (its list overwritten there by the cancel path under
     *  the same stripped key, BaseChallengeFragment:130-134); a 403 then ends the flow: back stack cleared, its message in an OK alert. */
    @Test
    public void navigationAndErrorDialogs() {
        flow.view = host(new ItemFragment(), null);
        flow.handleChallenges(json(METHODS, ChallengeResponse.class), false);
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertNotNull(fragments.findFragmentByTag(ChallengeFragment.TAG));
        flow.handleError(result(new WelleZoErrorMapper(), 403, "{\"message\":\"Locked\"}", null));
        ShadowLooper.idleMainLooper();
        assertEquals(0, fragments.getBackStackEntryCount());
        AlertDialog alert = graph.alertDialogManager.get().dialog;
        assertTrue(alert.isShowing());
        assertEquals("Locked", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    /** An error body in the challenge shape with another status (here 400) ends the flow with its message too. */
    @Test
    public void otherErrorStatusEndsTheFlow() {
        flow.view = host(new ItemFragment(), null);
        flow.handleError(result(new WelleZoErrorMapper(), 400, "{\"message\":\"Bad request\"}", null));
        ShadowLooper.idleMainLooper();
        AlertDialog alert = graph.alertDialogManager.get().dialog;
        assertTrue(alert.isShowing());
        assertEquals("Bad request", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
