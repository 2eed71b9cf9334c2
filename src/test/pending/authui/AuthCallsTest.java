// Pending: not yet run. It needs the login/verification cycle in the build; then it moves to src/test/java.
package authui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.di.App;
import app.di.AppComponent;
import app.di.ComponentHostActivity;
import app.errors.ConfigErrors;
import app.login.PreAuthRetryHandler;
import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthCallsTest {
    final BackendServer server;
    final AppComponent graph = (AppComponent) ((ComponentHostActivity) RuntimeEnvironment.getApplication()).generatedComponent();
    final List<Object> seen = new ArrayList<>();

    public AuthCallsTest() throws Exception {
        server = new BackendServer(0);
        App.sessionUrl = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stop() { server.stop(); }

    @Subscribe public void menu(ArrayList<?> items) { seen.add(items); }
    @Subscribe public void preAuth(ConfigErrors result) { seen.add(result); }

    void awaitSeen() throws InterruptedException {
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void navigationMenuIsFetchedPostedAndTheManagerLetsGo() throws Exception {
        graph.callbackRegistry.get().register(this);
        SessionManager manager = graph.sessionManager.get();
        manager.register();
        awaitSeen();
        assertTrue(seen.get(0) instanceof ArrayList);
        manager.eventBus.register(manager);
    }

    @Test
    public void preAuthStartsTheRequestOrFinishesWhenThereIsNothingToSend() throws Exception {
        graph.callbackRegistry.get().register(this);
        boolean[] started = new boolean[1];
        new PreAuthCallback(new PreAuthHandler(() -> started[0] = true, graph.apiServiceProvider.get().createAuthService()), 0).onReceiveValue(true);
        assertTrue(started[0]);
        awaitSeen();
        assertTrue(((ConfigErrors) seen.get(0)).isSuccessful());

        List<String> calls = new ArrayList<>();
        App.sessionId = null;
        new PreAuthCallback(new PreAuthRetryHandler(new PreAuthRetryHandler.Listener() {
            public void setPreAuthResult(Object result) { calls.add("result " + result); }
            public void finishPreAuth() { calls.add("finish"); }
        }, graph.apiServiceProvider.get()), 1).onReceiveValue(true);
        assertEquals(java.util.Arrays.asList("result null", "finish"), calls);
    }
}
