package app.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import api.ApiLink;
import api.LoginResponse;
import app.wellezo.api.WelleZoServiceApi;
import backend.BackendServer;
import challenge.Challenge;
import challenge.ChallengeResponse;
import com.google.gson.Gson;
import errormapping.SharedErrorMapper;
import errormapping.ValidateChallengeErrorMapper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    BackendServer server;
    final List<Response> results = new ArrayList<>();

    @After
    public void stop() { server.stop(); }

    Response await() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.remove(0);
    }

    @Test
    public void challengeCallsGoOutAndComeBackAsMapperResponses() throws Exception {
        server = new BackendServer(0);
        String base = "http://127.0.0.1:" + server.port();
        OkHttpClient client = new OkHttpClient();
        String login = client.newCall(new Request.Builder().url(base + "/api/Authentication/login").post(RequestBody.create(
                "{\"username\":\"member\",\"password\":\"correct horse\"}", MediaType.get("application/json"))).build()).execute().body().string();
        Challenge sms = new Gson().fromJson(login, ChallengeResponse.class).getChallenges().get(0);
        ServiceHandler.ServiceConfig config = new ServiceHandler.ServiceConfig(new BaseUrl() {
            public String url() { return base; }
        }, headers -> { }, results::add, client);
        WelleZoServiceApi api = new ServiceCreator().createService(WelleZoServiceApi.class, config);
        ApiLink initiate = sms.getInitiateChallengePath(), validate = sms.getValidateChallengePath();

        api.initiateOOBChallenge(initiate.getToken(), initiate.getPath(), sms.getPhoneNumbers().get(0).getPhoneName());
        Response sent = await();
        assertTrue(sent instanceof SharedErrorMapper && sent.isSuccessful());
        String code = server.outbox().get(0).replace("555-0100: ", "");

        api.validateOOBChallenge(validate.getToken(), validate.getPath(), "x" + code);
        Response wrong = await();
        assertTrue(wrong instanceof ValidateChallengeErrorMapper);
        assertFalse(wrong.isSuccessful());
        assertEquals(401, wrong.getRawHttpResponse().code());
        assertEquals("The answer is not correct.", ((ValidateChallengeErrorMapper) wrong).getError(wrong.getErrorResponseBody()).getMessage());

        api.validateOOBChallenge(validate.getToken(), validate.getPath(), code);
        Response right = await();
        assertTrue(right.isSuccessful());
        assertNotNull(((LoginResponse) right.getResult()).getAntiForgeryToken());
    }
}
