package auth;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanteza.MainActivity;
import com.squareup.otto.Subscribe;

import api.LoginResponse;

import app.challenge.ChallengeFlow;
import app.config.AppEventBus;
import app.config.EntryInfo;
import app.errors.ConfigErrors;
import app.errors.DeviceErrors;
import app.errors.PreAuthErrors;
import app.identity.AppInfo;
import app.login.PreAuthRetryHandler;
import app.main.PreferenceHelper;
import app.main.VersionComparator;
import app.wellezo.api.WelleZoServiceApi;
import authentication.AuthenticationServiceApi;
import authui.PreAuthStartListener;
import authui.LoginPresenter;
import authui.LoginView;
import authui.NavigationMenuLoader;
import challenge.DeviceInfo;
import csrf.CsrfTokenStore;
import errormapping.SharedDefaultErrorMapper;
import models.ErrorDetail;
import requests.LoginRequest;
import state.ActivityState;
import strings.StringDecoder;

/**
 * Password login: checks the form, has the view collect the device data, sends it to the
 * verification service, then calls the login API; the result arrives on the bus. The pre-authentication
 * answers' version limits decide whether the login can go on.
 */
public final class DefaultLoginPresenter implements LoginPresenter, PreAuthStartListener, PreAuthRetryHandler.Listener {
    public LoginView view;
    public final AuthenticationServiceApi authApi;
    public final WelleZoServiceApi deviceInfoSender;
    public final AppEventBus bus;
    public final CsrfTokenStore csrfTokenStore;
    public final ActivityState sessionState;
    public final ChallengeFlow challengeFlow;
    public final NavigationMenuLoader navigationMenuLoader;
    public LoginRequest pendingLogin;
    /** The login that was refused for want of pre-authentication, retried once. */
    public LoginRequest retriedLogin;
    public ErrorDetail preAuthResult;

    public DefaultLoginPresenter(LoginView view, AuthenticationServiceApi authApi, WelleZoServiceApi deviceInfoSender,
                                 AppEventBus bus, CsrfTokenStore csrfTokenStore, ActivityState sessionState,
                                 ChallengeFlow challengeFlow, NavigationMenuLoader navigationMenuLoader) {
        this.view = view;
        this.authApi = authApi;
        this.deviceInfoSender = deviceInfoSender;
        this.bus = bus;
        this.csrfTokenStore = csrfTokenStore;
        this.sessionState = sessionState;
        this.challengeFlow = challengeFlow;
        this.navigationMenuLoader = navigationMenuLoader;
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;
        challengeFlow.view = view;
    }

    /** Nothing is kept across re-creation: the remembered user name is read at each start, once the form exists. */
    @Override
    public void restore() {
    }

    /** Listens for the results and shows the remembered user name, if any. */
    @Override
    public void start() {
        bus.register(this);
        String email = PreferenceHelper.getStringPref(view.getContext(), StringDecoder.unscramble("", 1935), "");
        if (!email.isEmpty()) {
            view.setEmail(email);
        }
    }

    @Override
    public void stop() {
        bus.unregister(this);
    }

    @Override
    public void login(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            view.onFailure();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.onInvalidPassword();
            return;
        }
        pendingLogin = new LoginRequest(username, password);
        ActivityState.inProgress = true;
        view.collectDeviceInfo(false);
    }

    @Override
    public void onDeviceInfo(String deviceInfo) {
        sendDeviceInfo(deviceInfo);
    }

    @Override
    public void sendDeviceInfo(String deviceInfo) {
        if (pendingLogin != null) {
            deviceInfoSender.sendWelleZoDeviceInfo(new DeviceInfo(deviceInfo));
        }
    }

    @Subscribe
    public void onWelleZoDeviceInfoSent(SharedDefaultErrorMapper response) {
        if (pendingLogin != null) {
            authApi.login(pendingLogin);
        }
    }

    @Subscribe
    public void onLogin(PreAuthErrors response) {
        LoginRequest request = pendingLogin;
        pendingLogin = null;
        ActivityState.inProgress = false;
        if (!response.isSuccessful() && response.getRawHttpResponse() == null) {
            showError(response, null);
        } else if (!challengeFlow.handleAccepted(response)) {
            if (response.isSuccessful()) {
                if (view.isRemembered() && request != null) {
                    PreferenceHelper.putStringPref(view.getContext(), StringDecoder.unscramble("", 1935), request.username);
                }
                csrfTokenStore.setCsrfToken(response.getResult().getAntiForgeryToken());
                ActivityState.sessionTimeoutInMillis = response.getResult().getSessionTimeoutInMillis();
                ActivityState.sessionTimeoutWarningGracePeriodInMillis = response.getResult().getSessionTimeoutWarningGracePeriodInMillis();
                ActivityState.loggedIn = true;
                navigationMenuLoader.register();
            } else {
                LoginResponse body = null;
                try {
                    body = new Gson().fromJson(response.getErrorResponseBody(), LoginResponse.class);
                } catch (JsonSyntaxException e) {
                    // not a login answer: the catalog text is shown
                }
                if (body != null && request != retriedLogin
                        && PreAuthErrors.PREAUTHENTICATION_REQUIRED_ERROR.equalsIgnoreCase(body.getErrorMessage())) {
                    pendingLogin = retriedLogin = request;
                    ActivityState.inProgress = true;
                    ((MainActivity) ((Fragment) view).requireActivity()).runPreAuth(1);
                    return;
                }
                showError(response, body != null ? body.getErrorMessage() : null);
            }
        }
    }

    @Override
    public void onPreAuthStarted() {
        ActivityState.inProgress = true;
    }

    @Subscribe
    public void onPreAuth(ConfigErrors response) {
        ActivityState.inProgress = false;
        allowed(response.getResult());
    }

    @Subscribe
    public void onPreAuthRetry(DeviceErrors response) {
        setPreAuthResult(response.getResult());
        finishPreAuth();
    }

    @Override
    public void setPreAuthResult(Object result) {
        preAuthResult = (ErrorDetail) result;
    }

    /** The retry's end: the kept login goes on unless the answer's limits stop it. */
    @Override
    public void finishPreAuth() {
        if (allowed(preAuthResult) && pendingLogin != null) {
            authApi.login(pendingLogin);
        } else {
            pendingLogin = null;
            ActivityState.inProgress = false;
        }
    }

    /** The answer's lowest app and OS versions against this app's and the device's: the upgrade or the OS
     *  dialog with the answer's message, else true (no answer sets no limits). */
    public boolean allowed(ErrorDetail limits) {
        if (limits == null) {
            return true;
        }
        String appVersion = new AppInfo(view.getContext()).getPackageInfo(view.getContext().getPackageName()).versionName;
        if (VersionComparator.compareVersions(appVersion, limits.minAppVersion) < 0) {
            view.showForceUpgrade(limits.upgradeMessage);
        } else if (VersionComparator.compareVersions(Build.VERSION.RELEASE, limits.minOsVersion) < 0) {
            view.showOsNotSupported(limits.osMessage);
        } else {
            return true;
        }
        return false;
    }

    /** The server's message if it sent one, else the catalog's text for this call; with neither, the generic error. */
    public void showError(PreAuthErrors response, String message) {
        EntryInfo prompt = response.getErrorPrompt();
        if (message == null && prompt == null) {
            view.onDismissRequest();
        } else {
            view.showDialog(prompt != null ? prompt.title : null, message != null ? message : prompt.message);
        }
    }

    /** Switching user: a login still waiting for the device data is dropped. */
    @Override
    public void cancelPendingLogin() {
        pendingLogin = null;
        ActivityState.inProgress = false;
    }

    /** Switching user: the remembered user name is forgotten. */
    @Override
    public void forgetRememberedUser() {
        PreferenceHelper.putStringPref(view.getContext(), StringDecoder.unscramble("", 1935), "");
    }
}
