package com.lanteza;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.tabs.TabLayout;
import com.memberscooperativecu.mobile.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import app.challenge.ChallengeFlow;
import app.config.DispatchRunnable;
import app.config.AppEventBus;
import app.deviceinfo.DeviceInfoStore;
import app.di.App;
import app.di.AppRateDialogListener;
import app.di.DialogActionListener2;
import app.di.DownloadStartListener;
import app.di.FileIntentLauncher;
import app.di.JsDialogClickListener;
import app.di.MainActivityInjectable;
import app.di.TabSelectionListener;
import app.dialog2.AlertDialogManager;
import app.dialog2.PromptSubstitutor;
import app.loading.ShowLoadingEvent;
import app.main.ApiServiceProvider;
import app.main.DateFormatter;
import app.main.NumberFormatter;
import app.main.PermissionHelper;
import app.main.PreferenceHelper;
import app.main.StoreLauncher;
import app.playservices.PlayServicesCheckTask;
import app.ui2.BaseToolbarFragment;
import auth.timeout.SessionTimeoutLogout;
import authentication.AuthenticationServiceApi;
import authui.AuthenticationFragment;
import authui.NavigationMenuLoader;
import biometrics.FingerprintAvailability;
import csrf.CsrfTokenStore;
import dialogs.DialogFactory;
import event.LogoutEvent;
import events.SessionExpiredEvent;
import events.SessionRenewedEvent;
import inbox.IntentPresenterHolder;
import app.intent.MessageQueue;
import app.login.PreAuthRetryHandler;
import auth.DefaultLoginPresenter;
import authui.PreAuthCallback;
import authui.PreAuthHandler;
import plugin.PluginContract;
import location2.LocationHelper;
import models.ListErrorItem;
import okhttp3.OkHttpClient;
import security.guard.ThreatEvent;
import security.guard.ThreatReporter;
import state.ActivityState;
import zalvinia.WebRequestInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/** The launcher: a web shell whose first screen is the login fragment. */
public class MainActivity extends MainActivityInjectable implements ProviderInstaller.ProviderInstallListener {
    public static int dialogMode;

    public ThreatReporter threatReporter;
    public Bus bus;
    public StoreLauncher storeLauncher;
    public NumberFormatter numberFormatter;
    public DateFormatter dateFormatter;
    public DialogFactory dialogFactory;
    public App application;
    public CsrfTokenStore csrfTokenStore;
    public PromptSubstitutor promptSubstitutor;
    public OkHttpClient httpClient;
    public AuthenticationFragment loginFragment;
    public PermissionHelper permissionHelper;
    public AlertDialogManager alertDialogManager;
    public DeviceInfoStore deviceInfoStore;
    public FingerprintAvailability fingerprintAvailability;
    public ActivityState activityState;
    public AuthenticationServiceApi authService;
    public ApiServiceProvider apiServiceProvider;
    public NavigationMenuLoader navigationMenuLoader;
    public AppEventBus appEventBus;
    public ChallengeFlow challengeFlow;
    public MessageQueue messageQueue;
    public IntentPresenterHolder intentPresenterHolder;
    public PluginContract pluginContract;

    public WebView webView;
    public DrawerLayout drawerLayout;
    public View loadingView;
    public TabLayout tabLayout;
    public ValueCallback<Uri[]> fileCallback;
    public final NavigationState navigationState = new NavigationState();
    public final Timer sessionTimer = new Timer();
    public LocationHelper locationHelper;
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
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        webView.setWebChromeClient(new ShellChromeClient());
        webView.setWebViewClient(new ShellWebViewClient());
        webView.setDownloadListener(new DownloadStartListener(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, loginFragment, AuthenticationFragment.TAG).commit();
        }
        new PlayServicesCheckTask(getApplicationContext(), this).execute();
        messageQueue.routeIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        messageQueue.routeIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityState.isActive = ActivityState.ready = true;
        Parcelable kept = messageQueue.pendingIntent;
        if (kept instanceof Intent) {
            messageQueue.pendingIntent = null;
            messageQueue.presenter.handleIntent((Intent) kept);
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
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            // the web view is the screen: back a page, or leave the app when there is none
            boolean back = canNavigateBack();
            new AlertDialog.Builder(this).setTitle(back ? R.string.shared_cd_toolbar_back : R.string.shared_title_dialog_attention)
                    .setPositiveButton(R.string.shared_btn_ok, new DialogActionListener2(this, back ? 0 : 1))
                    .setNegativeButton(R.string.shared_btn_cancel, null).show();
        } else if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2003 && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        } else if (requestCode == 1002) {
            dialogShowing = false;
        }
    }

    /** A granted permission runs what waited for it; a refused one shows its rationale, once, with the settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionHelper.pendingAction.run();
        } else if (grantResults.length > 0 && !dialogShowing) {
            dialogShowing = true;
            new AlertDialog.Builder(this).setMessage((String) permissionHelper.rationales.get(permissions[0])).setCancelable(false)
                    .setPositiveButton(R.string.shared_btn_ok, new DialogActionListener2(this, 2))
                    .setNegativeButton(R.string.shared_btn_cancel, new DialogActionListener2(this, 3)).show();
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

    /** Runs the page's script (stripped); its answer starts the pre-authentication once a page
     *  has loaded (mode 0) or retries it for a refused login (mode 1). The script answers JSON text, handed on
     *  as the Boolean the callback reads. */
    public final void runPreAuth(int mode) {
        DefaultLoginPresenter presenter = (DefaultLoginPresenter) loginFragment.presenter;
        PreAuthCallback callback = new PreAuthCallback(mode == 0 ? new PreAuthHandler(presenter, authService)
                : new PreAuthRetryHandler(presenter, apiServiceProvider), mode);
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
        new SessionTimeoutLogout(deviceInfoStore).run();
    }

    @Subscribe
    public void onReceiveSessionRenewed(SessionRenewedEvent event) {
        sessionTimeout.reset();
        sessionTimeout.apiServiceProvider.createAuthService().refreshSessionTimer();
    }

    @Subscribe
    public void onReceiveThreat(ThreatEvent.DetectedThreat threat) {
        if (!alertShowing) {
            alertShowing = true;
            alertDialogManager.showAlertWithButton(this, threat.title, threat.message, getString(R.string.shared_btn_ok), new DialogActionListener2(this, 4), threat.eventType);
        }
    }

    /** The navigation menu posted after login: one tab a page, tagged with the page's path. */
    @Subscribe
    public void onReceiveNavigationMenu(ArrayList<ListErrorItem> menu) {
        tabLayout.removeAllTabs();
        for (ListErrorItem item : menu) {
            tabLayout.addTab(tabLayout.newTab().setText(item.title).setTag(item.path));
        }
        showRatePromptIfDue();
    }

    /** The rate-app prompt after login, unless the app was rated or the prompt was put off today (the dates that
     *  AppRateDialogListener writes). */
    public final void showRatePromptIfDue() {
        String today = DateFormatter.format(new Date(), DateFormatter.fullFormat);
        if (PreferenceHelper.getStringPref(this, getString(R.string.app_rate_version_rated), null) != null
                || today.equals(PreferenceHelper.getStringPref(this, getString(R.string.app_rate_cancel_date), null))) {
            return;
        }
        ActivityHolder holder = new ActivityHolder(this);
        new AlertDialog.Builder(this).setTitle(R.string.app_rate_title).setCancelable(false)
                .setNeutralButton(R.string.app_rate_btn_card_app, new AppRateDialogListener(holder, 0))
                .setPositiveButton(R.string.app_rate_btn_rate, new AppRateDialogListener(holder, 1))
                .setNegativeButton(R.string.shared_btn_cancel, new AppRateDialogListener(holder, 2)).show();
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

    /** The page's JavaScript alert and confirm dialogs, its file chooser and its location requests. */
    public final class ShellChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return showJsDialog(message, result, false);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return showJsDialog(message, result, true);
        }

        final boolean showJsDialog(String message, JsResult result, boolean confirm) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this).setMessage(message).setCancelable(false)
                    .setPositiveButton(R.string.shared_btn_ok, new JsDialogClickListener(0, result));
            if (confirm) {
                dialog.setNegativeButton(R.string.shared_btn_cancel, new JsDialogClickListener(1, result));
            }
            dialog.show();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            fileCallback = callback;
            new FileIntentLauncher(MainActivity.this, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Intent.createChooser(params.createIntent(), null), 0).run();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            permissionHelper.runWithPermission(MainActivity.this, new DispatchRunnable(6, new ActivityHolder(MainActivity.this)));
        }
    }

    /** Hands the card app's links to the card-SDK presenter first; the web view loads the others. */
    public final class ShellWebViewClient extends WebViewClient {
        final WebRequestInterceptor cardLinks = new WebRequestInterceptor(intentPresenterHolder.presenter);

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return cardLinks.handleRequest(request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoading = false;
            runPreAuth(0);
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
