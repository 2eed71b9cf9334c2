package zalvinia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.lanteza.MainActivity;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.intent.IntentPresenter;
import app.intent.StateAction;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    final List<TextValue> posted = new ArrayList<>();

    @Subscribe
    public void on(TextValue event) {
        posted.add(event);
    }

    static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The shell's web view client asks the card bridge first. The plugin's origin (scheme, host) is stripped
     *  to ("", "") (WebRequestInterceptor:31-36), so a real redirect is left to the web view and only an empty-origin
     *  URL is taken. The action it runs once the plugin is
     *  ready reports the contract: the report's format is stripped (IntentPresenter:50), so it posts TextValue(""),
     *  whose text has lost its prefix (TextValue:58-62). */
    @Test
    public void pluginRedirectsAndTheReportEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, get("https://127.0.0.1/plugin?a=1")));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, get("://?=1")));
        IntentPresenter presenter = activity.intentPresenterHolder.presenter;
        presenter.eventBus.register(this);
        new StateAction(presenter).invoke(presenter.pluginContract);
        assertEquals(new TextValue(""), posted.get(0));
        assertEquals(")", posted.get(0).toString());
    }
}
