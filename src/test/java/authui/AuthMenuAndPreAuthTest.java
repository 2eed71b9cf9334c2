package authui;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.di.AppComponent;
import app.errors.ListErrors;
import app.login.PreAuthRetryHandler;
import models.ListErrorItem;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class AuthMenuAndPreAuthTest {
    final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(ArrayList<?> menu) {
        posted.add(menu);
    }

    AppComponent graph() {
        Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        return (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    static void assertStopsIn(String where, RuntimeException stop) {
        assertTrue(Arrays.toString(stop.getStackTrace()).contains(where));
    }

    /** A7: the menu request stops at the stripped header names (DefaultHeaders:31); the manager stays
     *  listening, passes the first menu response on as the list and then stops listening. */
    @Test
    public void menuFetchStopsAtHeadersAndPassesTheResponseOnOnce() {
        AppComponent graph = graph();
        Bus bus = graph.resultCallback.get();
        bus.register(this);
        // header names stripped (DefaultHeaders:31)
        assertStopsIn("DefaultHeaders.writeHeaders", assertThrows(IllegalArgumentException.class, () -> graph.sessionManager.get().register()));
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

    /** A8: mode 0 tells the screen it started, then the request stops building its JSON body on the
     *  stripped media type (JsonConverter:32). The retry mode's "nothing stored" finish is never taken, as
     *  App.getSessionId creates an id when none is stored, so the retry request stops there too. */
    @Test
    public void preAuthStartsThenStopsAtTheStrippedMediaType() {
        AppComponent graph = graph();
        final List<String> calls = new ArrayList<>();
        PreAuthHandler handler = new PreAuthHandler(() -> calls.add("started"), graph.apiServiceProvider.get().createAuthService());
        assertStopsIn("JsonConverter.toBody", assertThrows(IllegalArgumentException.class, () -> new PreAuthCallback(handler, 0).onReceiveValue(true)));
        assertEquals(Arrays.asList("started"), calls);

        PreAuthRetryHandler retry = new PreAuthRetryHandler(new PreAuthRetryHandler.Listener() {
            public void setPreAuthResult(Object result) { calls.add("result"); }
            public void finishPreAuth() { calls.add("finish"); }
        }, graph.apiServiceProvider.get());
        assertStopsIn("JsonConverter.toBody", assertThrows(IllegalArgumentException.class, () -> new PreAuthCallback(retry, 1).onReceiveValue(true)));
        assertEquals(Arrays.asList("started"), calls);
    }
}
