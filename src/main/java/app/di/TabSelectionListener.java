/*
 * Navigates the main web view when a tab is chosen. Any open panel is closed, the tab's tag
 * becomes the URL passed through App.buildUrl, and a TabSelected navigation event is posted to the
 * Otto bus. Reselecting a tab repeats the same load.
 */
package app.di;

import android.webkit.WebView;

import analytics.NavigationEvent;
import com.google.android.material.tabs.TabLayout;
import com.lanteza.MainActivity;

import com.squareup.otto.Bus;

import java.util.Objects;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (activity.isPanelOpen()) {
            activity.closePanel();
        }

        Object tabTag = tab.getTag();
        // Every tab needs a tag; a tab without one makes requireNonNull throw a
        // NullPointerException.
        String url = Objects.requireNonNull(tabTag).toString();
        WebView view = activity.webView;
        view.loadUrl(App.buildUrl(url));

        Bus analytics = activity.bus;
        analytics.post(new NavigationEvent.TabSelected(url));
    }

}
