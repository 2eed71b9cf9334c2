package app.di;

import android.webkit.WebView;

import analytics.NavigationEvent;
import com.google.android.material.tabs.TabLayout;
import com.lanteza.MainActivity;

import events.EventSink;

import java.util.Objects;

public final class TabSelectionListener implements TabLayout.d {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(TabLayout.f_2 tab) {
        c(tab);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
        if (activity.isPanelOpen()) {
            activity.closePanel();
        }

        Object tabTag = tab.a;
        String url = Objects.requireNonNull(tabTag).toString();
        WebView view = activity.webView;
        view.loadUrl(App.resolveUrl(url));

        EventSink analytics = activity.eventSink;
        analytics.send(new NavigationEvent.TabSelected(url));
    }

}
