package com.lanteza;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.security.ProviderInstaller;
import com.memberscooperativecu.mobile.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import app.challenge.ChallengeFlow;
import app.config.RefCounter;
import app.deviceinfo.DeviceInfoStore;
import app.di.App;
import app.di.DialogActionListener2;
import app.di.MainActivityInjectable;
import app.dialog2.AlertDialogManager;
import app.dialog2.PromptSubstitutor;
import app.loading.ShowLoadingEvent;
import app.main.ApiServiceProvider;
import app.main.DateFormatter;
import app.main.NumberFormatter;
import app.main.PermissionHelper;
import app.main.StoreLauncher;
import app.playservices.PlayServicesCheckTask;
import app.ui2.BaseToolbarFragment;
import auth.timeout.ResultPoster;
import authentication.AuthenticationServiceApi;
import authui.AuthenticationFragment;
import authui.SessionManager;
import biometrics.FingerprintAvailability;
import csrf.CsrfTokenStore;
import dialogs.DialogFactory;
import event.LogoutEvent;
import events.SessionExpiredEvent;
import events.SessionRenewedEvent;
import inbox.MessageInbox;
import app.intent.MessageQueue;
import app.login.PreAuthRetryHandler;
import auth.DefaultLoginPresenter;
import authui.PreAuthCallback;
import authui.PreAuthHandler;
import plugin.PluginContract;
import location2.LocationHelper;
import okhttp3.OkHttpClient;
import security.guard.ThreatEvent;
import security.guard.ThreatReporter;
import state.ActivityState;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/** The launcher: a web shell whose first screen is the login fragment. */
public class MainActivity extends MainActivityInjectable implements ProviderInstaller.ProviderInstallListener {
    public static int dialogMode;

    public ThreatReporter threatReporter;
    public Bus timeoutScheduler;
    public StoreLauncher storeLauncher;
    public NumberFormatter numberFormatter;
    public DateFormatter dateFormatter;
    public DialogFactory deviceInfo;
    public App deviceInfoStore;
    public CsrfTokenStore csrfTokenStore;
    public PromptSubstitutor promptSubstitutor;
    public OkHttpClient httpClient;
    public AuthenticationFragment loginFragment;
    public PermissionHelper permissionHelper;
    public AlertDialogManager alertDialogManager;
    public DeviceInfoStore euRegion;
    public FingerprintAvailability fingerprintAvailability;
    public ActivityState stateManager;
    public AuthenticationServiceApi sharedPrefs;
    public ApiServiceProvider prefsConfig;
    public SessionManager apiService;
    public RefCounter activityStateManager;
    public ChallengeFlow headerProvider;
    public MessageQueue account;
    public MessageInbox headerInterceptor;
    public PluginContract callActivity;

    public WebView webView;
    public DrawerLayout drawerLayout;
    public View loadingView;
    public final NavigationState navigationState = new NavigationState();
    public final Timer sessionTimer = new Timer();
    public LocationHelper delegate;
    public boolean dialogShowing;
    public boolean alertShowing;
    public boolean pageLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        drawerLayout = findViewById(R.id.drawerLayout);
        loadingView = findViewById(R.id.loadingView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                runPreAuth(0);
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, loginFragment, AuthenticationFragment.TAG).commit();
        }
        new PlayServicesCheckTask(getApplicationContext(), this).execute();
        account.routeIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        account.routeIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityState.isActive = ActivityState.ready = true;
        Parcelable kept = account.pendingIntent;
        if (kept instanceof Intent) {
            account.pendingIntent = null;
            account.presenter.handleIntent((Intent) kept);
        }
        threatReporter.reportThreats();
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityState.isActive = false;
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment top = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
        boolean handled = top instanceof AuthenticationFragment ? !((AuthenticationFragment) top).handleBackPress()
                : top instanceof BaseToolbarFragment && !((BaseToolbarFragment) top).isToolbarEnabled();
        if (!handled) {
            super.onBackPressed();
        }
    }

    public static void handleClick(MainActivity activity, View view) {
        activity.closePanel();
    }

    public final void loadPage(String page) {
        pageLoading = true;
        navigationState.update(page, false);
        webView.loadUrl(App.buildUrl(page));
    }

    /** Runs the page's script (stripped, not in the tree); its answer starts the pre-authentication once a page
     *  has loaded (mode 0) or retries it for a refused login (mode 1). The script answers JSON text, handed on
     *  as the Boolean the callback reads. */
    public final void runPreAuth(int mode) {
        DefaultLoginPresenter presenter = (DefaultLoginPresenter) loginFragment.presenter;
        PreAuthCallback callback = new PreAuthCallback(mode == 0 ? new PreAuthHandler(presenter, sharedPrefs)
                : new PreAuthRetryHandler(presenter, prefsConfig), mode);
        webView.evaluateJavascript("", value -> callback.onReceiveValue(Boolean.valueOf(value)));
    }

    public final boolean isPageLoading() {
        return pageLoading;
    }

    public final boolean canNavigateBack() {
        return webView.canGoBack();
    }

    public final boolean isPanelOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public final void closePanel() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Subscribe
    public void onReceiveShowLoading(ShowLoadingEvent event) {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onReceiveLogout(LogoutEvent event) {
        app.main.SessionManager.getInstance().logoutUser(Boolean.FALSE);
    }

    @Subscribe
    public void onReceiveSessionExpired(SessionExpiredEvent event) {
        new ResultPoster(euRegion).run();
    }

    @Subscribe
    public void onReceiveSessionRenewed(SessionRenewedEvent event) {
        webBridge.reset();
        webBridge.client.createAuthService().refreshSessionTimer();
    }

    @Subscribe
    public void onReceiveThreat(ThreatEvent.DetectedThreat threat) {
        if (!alertShowing) {
            alertShowing = true;
            alertDialogManager.showAlertWithButton(this, threat.title, threat.message, getString(R.string.shared_btn_ok), new DialogActionListener2(this, 4), threat.eventType);
        }
    }

    public final File createImageFile() throws IOException {
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public final String getSerializedDate() {
        return DateFormatter.format(new Date(), DateFormatter.defaultFormat);
    }

    public final void openUrl(String url) {
        openUri(Uri.parse(url));
    }

    public final void openUri(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // The failure is handled where the check runs (PlayServicesCheckTask.onPostExecute).
    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
    }

    @Override
    public void onProviderInstalled() {
    }

    /** The page shown in the web view and whether it was reached by going back. */
    public static final class NavigationState {
        public String page;
        public boolean back;

        public final void update(String page, boolean back) {
            this.page = page;
            this.back = back;
        }
    }

    /** Hands the activity to listeners created for it. */
    public static final class ActivityHolder {
        public final MainActivity mainActivity;

        public ActivityHolder(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }
}
