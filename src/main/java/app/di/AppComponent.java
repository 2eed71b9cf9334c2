package app.di;

import android.app.Application;
import android.content.Context;

import auth.DefaultLoginPresenter;
import auth.LoginFragment;
import authui.LoginPresenter;
import authui.SessionManager;
import authapi.AuthenticationApiModule;
import authapi.AuthenticationModule;
import authentication.AuthenticationServiceApi;
import balance.BalanceSource;
import balance.DefaultBalanceSource;
import biometrics.FingerprintAvailability;
import app.config.CallbackRegistry;
import app.config.ResourceTextLoader;
import app.sydavik.CardAppBridge;
import cardapp.CardAppClient;
import cardapp.CardAppService;
import app.sydavik.DeviceInfo;
import app.challenge.ChallengeFlow;
import app.wellezo.challenge.ChallengeFragment;
import app.wellezo.challenge.ChallengePresenter;
import challengeui.DefaultChallengePresenter;
import code.CodeFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanteza.MainActivity;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetProvider;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetService;
import com.lanteza.features.pushnotification.FireBasePushMessagingService;
import com.lanteza.features.rdc.CameraActivity;
import common.AsyncHelper;
import csrf.CsrfTokenStore;
import deps.ServiceDependencies;
import device.DefaultPrefsConfig;
import app.deviceinfo.DeviceInfoStore;
import dialogs.DialogFactory;
import app.cookie.InterceptorHolder;
import app.cookie.UserAgentHeader;
import inbox.MessageInbox;
import device.integrity.IntegrityChecker;
import interceptors.InterceptorProvider;
import interceptors.SessionInterceptor;
import messaging.MessageQueue;
import messaging.MessageQueueSource;
import modules.AppModule;
import modules.RequestContext;
import navigation.BackNavHandler;
import app.http.DefaultHeaders;
import app.http.ServiceCreator;
import options.OptionsFragment;
import phone.DefaultPhoneChallengePresenter;
import app.challenge2.PhoneChallengeFragment;
import app.challenge2.PhoneChallengePresenter;
import phone.PhoneEntryFragment;
import prefs.PrefsConfig;
import app.dialog2.AlertDialogManager;
import app.dialog2.PromptSubstitutor;
import push.PushTokenProvider;
import results.ResultCallback;
import results.ResultScope;
import scheduling.TimeoutModule;
import wellezo.WelleZoApiModule;
import wellezo.WelleZoModule;
import app.wellezo.api.WelleZoServiceApi;
import state.ActivityStateManager;
import storage.CardAppStorage;
import summary.SummaryFragment;
import security.guard.ThreatReporter;
import auth.timeout.TimeoutScheduler;
import app.main.ApiServiceProvider;
import app.main.ClientFactory;
import app.main.DateFormatter;
import app.main.NumberFormatter;
import app.main.PermissionHelper;
import app.main.SessionSetup;
import app.main.StoreLauncher;
import verify.VerifyFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

public final class AppComponent extends AppComponentBase {
    public n9.a_2<CallbackRegistry> callbackRegistry;
    public n9.a_2<PromptSubstitutor> promptSubstitutor;
    public n9.a_2<PermissionHelper> permissionHelper;
    public n9.a_2<ResourceTextLoader> resourceTextLoader;
    public n9.a_2<ClientFactory> clientFactory;
    public n9.a_2<ChallengePresenter> challengePresenter;
    public n9.a_2<ApiServiceProvider> apiServiceProvider;
    public n9.a_2<TimeoutScheduler> timeoutScheduler;
    public n9.a_2<CardAppService> cardAppModule;
    public n9.a_2<ResultCallback> resultCallback;
    public n9.a_2<DateFormatter> dateFormatter;
    public n9.a_2<DeviceInfoStore> deviceInfoStore;
    public n9.a_2<SessionManager> sessionManager;
    public n9.a_2<UserAgentHeader> userAgentHeader;
    public n9.a_2<MessageQueue> messageQueue;
    public n9.a_2<ThreatReporter> threatReporter;
    public n9.a_2<PrefsConfig> prefsConfig;
    public n9.a_2<CsrfTokenStore> csrfTokenStore;
    public n9.a_2<ga.q_2> httpUrl;
    public n9.a_2<DeviceInfo> deviceInfo;
    public n9.a_2<IntegrityChecker> integrityChecker;
    public n9.a_2<SessionSetup> sessionSetup;
    public n9.a_2<ChallengeFlow> challengeFlow;
    public n9.a_2<StoreLauncher> storeLauncher;
    public n9.a_2<NumberFormatter> numberFormatter;
    public n9.a_2<App> application;
    public n9.a_2<FingerprintAvailability> fingerprintAvailability;
    public n9.a_2<PhoneChallengePresenter> phoneChallengePresenter;
    public n9.a_2<ActivityStateManager> activityStateManager;
    public n9.a_2<InterceptorHolder> interceptorHolder;
    public n9.a_2<CardAppBridge> cardAppBridge;
    public n9.a_2<InterceptorProvider> interceptorProvider;
    public n9.a_2<DefaultHeaders> defaultHeaders;
    public n9.a_2<ServiceCreator> serviceCreator;
    public n9.a_2<MessageQueueSource> messageQueueSource;
    public n9.a_2<DialogFactory> dialogFactory;
    public n9.a_2<AlertDialogManager> alertDialogManager;
    public n9.a_2<Context> context;
    public SwitchingProvider lazyLoginFragment;
    public SwitchingProvider lazyLoginScope;
    public SwitchingProvider lazyChallengeScope;

    public final AppComponent self = this;
    public final k9.a_2 appModule;

    public AppComponent(k9.a_2 appModule) {
        this.appModule = appModule;
        this.context = m9.a_2.a(new SwitchingProvider<>(this, 1));

        this.cardAppBridge = m9.a_2.a(new SwitchingProvider<>(this, 2));

        this.deviceInfo = m9.a_2.a(new SwitchingProvider<>(this, 3));

        this.cardAppModule = m9.a_2.a(new SwitchingProvider<>(this, 0));

        this.promptSubstitutor = m9.a_2.a(new SwitchingProvider<>(this, 5));

        this.resourceTextLoader = m9.a_2.a(new SwitchingProvider<>(this, 4));

        this.prefsConfig = m9.a_2.a(new SwitchingProvider<>(this, 8));

        this.deviceInfoStore = m9.a_2.a(new SwitchingProvider<>(this, 7));

        this.sessionSetup = m9.a_2.a(new SwitchingProvider<>(this, 6));

        this.alertDialogManager = m9.a_2.a(new SwitchingProvider<>(this, 10));

        this.serviceCreator = m9.a_2.a(new SwitchingProvider<>(this, 12));

        this.userAgentHeader = m9.a_2.a(new SwitchingProvider<>(this, 13));

        this.defaultHeaders = m9.a_2.a(new SwitchingProvider<>(this, 14));

        this.resultCallback = m9.a_2.a(new SwitchingProvider<>(this, 16));

        this.callbackRegistry = m9.a_2.a(new SwitchingProvider<>(this, 15));

        this.interceptorProvider = m9.a_2.a(new SwitchingProvider<>(this, 17));

        this.activityStateManager = m9.a_2.a(new SwitchingProvider<>(this, 20));

        this.csrfTokenStore = m9.a_2.a(new SwitchingProvider<>(this, 21));

        this.httpUrl = m9.a_2.a(new SwitchingProvider<>(this, 19));

        this.interceptorHolder = m9.a_2.a(new SwitchingProvider<>(this, 18));

        this.clientFactory = m9.a_2.a(new SwitchingProvider<>(this, 22));

        this.apiServiceProvider = m9.a_2.a(new SwitchingProvider<>(this, 11));

        this.timeoutScheduler = m9.a_2.a(new SwitchingProvider<>(this, 9));

        this.dateFormatter = m9.a_2.a(new SwitchingProvider<>(this, 23));

        this.numberFormatter = m9.a_2.a(new SwitchingProvider<>(this, 24));

        this.integrityChecker = m9.a_2.a(new SwitchingProvider<>(this, 26));

        this.threatReporter = m9.a_2.a(new SwitchingProvider<>(this, 25));

        this.storeLauncher = m9.a_2.a(new SwitchingProvider<>(this, 27));

        this.application = m9.a_2.a(new SwitchingProvider<>(this, 29));

        this.dialogFactory = m9.a_2.a(new SwitchingProvider<>(this, 28));

        this.permissionHelper = m9.a_2.a(new SwitchingProvider<>(this, 30));

        this.fingerprintAvailability = m9.a_2.a(new SwitchingProvider<>(this, 31));

        this.sessionManager = m9.a_2.a(new SwitchingProvider<>(this, 32));

        this.challengeFlow = m9.a_2.a(new SwitchingProvider<>(this, 33));

        this.messageQueueSource = m9.a_2.a(new SwitchingProvider<>(this, 35));

        this.messageQueue = m9.a_2.a(new SwitchingProvider<>(this, 34));

        this.lazyLoginFragment = new SwitchingProvider<>(this, 36);

        this.lazyLoginScope = new SwitchingProvider<>(this, 37);

        this.phoneChallengePresenter = m9.a_2.a(this.lazyLoginScope);

        this.lazyChallengeScope = new SwitchingProvider<>(this, 38);

        this.challengePresenter = m9.a_2.a(this.lazyChallengeScope);
    }

    public static CardAppStorage createStorage(AppComponent component) {
        return new CardAppStorage(component.context.get(), new CardAppClient(component.context.get(), AppModule.provideCardAppConfig(), component.deviceInfo.get()), component.cardAppBridge.get(), AppModule.provideCardAppConfig());
    }

    public static CardAppClient createCardAppClient(AppComponent component) {
        return new CardAppClient(component.context.get(), AppModule.provideCardAppConfig(), component.deviceInfo.get());
    }

    public static PushTokenProvider createPushTokenProvider(AppComponent component) {
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(z4.d.d());
        }
        return new PushTokenProvider(instance);
    }

    public static k9.a_2 createApplicationContextModule(AppComponent component) {
        Context context = AppModule.provideContext(component.appModule);
        return new k9.a_2(context);
    }

    @Override
    public final void inject() {
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(this.self);
    }

    @Override
    public final void injectFastBalanceWidgetProvider(FastBalanceWidgetProvider provider) {
        populateFastBalanceWidgetProvider(provider);
    }

    @Override
    public final Set<Boolean> contextFixFlags() {
        return Collections.emptySet();
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this.self);
    }

    @Override
    public final ServiceDependencies serviceDependencies() {
        Context context = this.appModule.p;
        u.a_2.f(context);
        return new ServiceDependencies(context, createRequestContext(), this.resourceTextLoader.get(), this.sessionSetup.get(), this.timeoutScheduler.get(), this.apiServiceProvider.get(), this.deviceInfoStore.get());
    }

    public final RequestContext createRequestContext() {
        return AsyncHelper.provideRequestContext(AppModule.provideCardAppConfig(), this.cardAppModule.get());
    }

    public final void populateFastBalanceWidgetProvider(FastBalanceWidgetProvider provider) {
        provider.balanceSource = new DefaultBalanceSource(this.callbackRegistry.get(), this.activityStateManager.get(), this.apiServiceProvider.get());
        provider.dateFormatter = this.dateFormatter.get();
        provider.numberFormatter = this.numberFormatter.get();
        provider.activityStateManager = this.activityStateManager.get();
        provider.deviceInfoStore = this.deviceInfoStore.get();
        provider.callbackRegistry = this.callbackRegistry.get();
    }

    // Creates the application-wide binding selected by its id.
    public static final class SwitchingProvider<T> implements n9.a_2<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            if (this.id == 0) {
                return (T) new CardAppService(this.component.context.get(), this.component.cardAppBridge.get(), AppComponent.createCardAppClient(this.component), AppModule.provideCardAppConfig(), this.component.deviceInfo.get(), new AsyncHelper(), new TimeoutModule(), AppComponent.createPushTokenProvider(this.component));
            } else if (this.id == 1) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) context;
            } else if (this.id == 2) {
                return (T) new CardAppBridge();
            } else if (this.id == 3) {
                return (T) new DeviceInfo(this.component.context.get());
            } else if (this.id == 4) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) AppModule.provideResourceTextLoader(context, this.component.promptSubstitutor.get());
            } else if (this.id == 5) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) new PromptSubstitutor(context);
            } else if (this.id == 6) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) AppModule.provideSessionSetup(context, this.component.deviceInfoStore.get());
            } else if (this.id == 7) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) AsyncHelper.provideDeviceInfoStore(context, this.component.prefsConfig.get());
            } else if (this.id == 8) {
                return (T) new DefaultPrefsConfig();
            } else if (this.id == 9) {
                return (T) TimeoutModule.provideTimeoutScheduler(this.component.context.get(), this.component.alertDialogManager.get(), this.component.apiServiceProvider.get(), this.component.activityStateManager.get(), this.component.callbackRegistry.get());
            } else if (this.id == 10) {
                return (T) new AlertDialogManager();
            } else if (this.id == 11) {
                return (T) u.a_2.t(this.component.serviceCreator.get(), this.component.userAgentHeader.get(), this.component.defaultHeaders.get(), this.component.callbackRegistry.get(), this.component.interceptorProvider.get(), this.component.interceptorHolder.get(), this.component.clientFactory.get());
            } else if (this.id == 12) {
                return (T) new ServiceCreator();
            } else if (this.id == 13) {
                return (T) new UserAgentHeader();
            } else if (this.id == 14) {
                return (T) new DefaultHeaders();
            } else if (this.id == 15) {
                return (T) new CallbackRegistry(this.component.resultCallback.get());
            } else if (this.id == 16) {
                int seed = z4.a_2.s();
                String configValue = z4.a_2.t(seed * 4 % seed != 0 ? z4.a_2.t("", 18) : "", 4);
                return (T) new ResultCallback(ResultScope.INSTANCE, configValue);
            } else if (this.id == 17) {
                return (T) AppModule.provideInterceptorProvider(this.component.context.get());
            } else if (this.id == 18) {
                return (T) AppModule.provideInterceptorHolder(this.component.httpUrl.get());
            } else if (this.id == 19) {
                return (T) AppModule.provideHttpUrl(this.component.activityStateManager.get(), this.component.csrfTokenStore.get());
            } else if (this.id == 20) {
                return (T) new ActivityStateManager();
            } else if (this.id == 21) {
                return (T) new CsrfTokenStore();
            } else if (this.id == 22) {
                return (T) AppModule.provideClientFactory(this.component.interceptorHolder.get());
            } else if (this.id == 23) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) new DateFormatter(context);
            } else if (this.id == 24) {
                return (T) AppModule.provideNumberFormatter(this.component.dateFormatter.get());
            } else if (this.id == 25) {
                return (T) new ThreatReporter(this.component.context.get(), this.component.resultCallback.get(), new Timer(), this.component.integrityChecker.get());
            } else if (this.id == 26) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) new IntegrityChecker(context);
            } else if (this.id == 27) {
                return (T) new StoreLauncher();
            } else if (this.id == 28) {
                return (T) AppModule.provideDialogFactory(this.component.alertDialogManager.get(), this.component.application.get());
            } else if (this.id == 29) {
                // the application context is handed out as the App instance
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) context;
            } else if (this.id == 30) {
                return (T) AppModule.providePermissionHelper(this.component.alertDialogManager.get());
            } else if (this.id == 31) {
                Context context = this.component.appModule.p;
                u.a_2.f(context);
                return (T) new FingerprintAvailability(context);
            } else if (this.id == 32) {
                return (T) AppModule.provideSessionManager(this.component.resultCallback.get(), this.component.apiServiceProvider.get());
            } else if (this.id == 33) {
                return (T) u.a_2.s(this.component.apiServiceProvider.get(), this.component.callbackRegistry.get(), this.component.activityStateManager.get(), this.component.csrfTokenStore.get(), this.component.sessionManager.get(), AppComponent.createApplicationContextModule(this.component));
            } else if (this.id == 34) {
                return (T) new MessageQueue(this.component.messageQueueSource.get(), AppComponent.createStorage(this.component), new AsyncHelper());
            } else if (this.id == 35) {
                return (T) new MessageQueueSource(this.component.createRequestContext(), this.component.resultCallback.get());
            } else if (this.id == 36) {
                return (T) new DefaultBalanceSource(this.component.callbackRegistry.get(), this.component.activityStateManager.get(), this.component.apiServiceProvider.get());
            } else if (this.id == 37) {
                return (T) new DefaultPhoneChallengePresenter(this.component.apiServiceProvider.get(), this.component.challengeFlow.get());
            } else if (this.id == 38) {
                return (T) new DefaultChallengePresenter(this.component.challengeFlow.get());
            }
            throw new AssertionError(this.id);
        }
    }

    public static final class ServiceComponentImpl extends ServiceComponentBase {
        public final AppComponent component;

        public ServiceComponentImpl(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void injectFastBalanceWidgetService(FastBalanceWidgetService fastBalanceWidgetService) {
            fastBalanceWidgetService.integrityChecker = this.component.numberFormatter.get();
        }

        @Override
        public final void injectFireBasePushMessagingService(FireBasePushMessagingService fireBasePushMessagingService) {
            fireBasePushMessagingService.storage = AppComponent.createStorage(this.component);
            fireBasePushMessagingService.async = new AsyncHelper();
            fireBasePushMessagingService.messageQueue = this.component.messageQueue.get();
        }
    }

    public static final class RetainedComponentImpl extends RetainedComponentBase {
        public final RetainedComponentImpl self = this;
        public final AppComponent component;
        public n9.a_2 lifecycle;

        public RetainedComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            this.lifecycle = m9.a_2.a(new SwitchingProvider<>());
        }

        @Override
        public final FragmentBuilder fragmentBuilder() {
            return new FragmentBuilder(this.component, this.self);
        }

        @Override
        public final f9.a_2 retainedLifecycle() {
            return (f9.a_2) this.lifecycle.get();
        }

        public static final class SwitchingProvider<T> implements n9.a_2<T> {
            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d();
            }
        }
    }

    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        @Override
        public final Map<String, n9.a_2<androidx.lifecycle.u_2>> viewModelProviders() {
            return Collections.emptyMap();
        }
    }

    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final ActivityComponentImpl self = this;
        public final AppComponent component;
        public final RetainedComponentImpl retainedComponent;
        public final AuthenticationModule authenticationModule;
        public final WelleZoModule welleZoModule;
        public n9.a_2<ga.s_2> httpClient;
        public n9.a_2<SessionInterceptor> sessionInterceptor;
        public n9.a_2<LoginFragment> loginFragment;
        public n9.a_2<AuthenticationServiceApi> authenticationServiceApi;
        public n9.a_2<WelleZoServiceApi> welleZoServiceApi;
        public SwitchingProvider loginPresenterProvider;
        public n9.a_2<LoginPresenter> loginPresenter;
        public n9.a_2<BalanceSource> balanceSource;

        public ActivityComponentImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent, AuthenticationModule authenticationModule, WelleZoModule welleZoModule) {
            this.component = appComponent;
            this.retainedComponent = retainedComponent;
            this.authenticationModule = authenticationModule;
            this.welleZoModule = welleZoModule;
            this.httpClient = m9.a_2.a(new SwitchingProvider<>(appComponent, this, 1));
            this.sessionInterceptor = m9.a_2.a(new SwitchingProvider<>(appComponent, this, 0));
            this.loginFragment = m9.a_2.a(new SwitchingProvider<>(appComponent, this, 2));
            this.authenticationServiceApi = m9.a_2.a(new SwitchingProvider<>(appComponent, this, 3));
            this.welleZoServiceApi = m9.a_2.a(new SwitchingProvider<>(appComponent, this, 5));
            this.loginPresenterProvider = new SwitchingProvider<>(appComponent, this, 4);
            this.loginPresenter = m9.a_2.a(this.loginPresenterProvider);
            this.balanceSource = m9.a_2.a(appComponent.lazyLoginFragment);
        }

        @Override
        public final void injectHostActivity(HostActivity activity) {
            activity.challengeFlowLite = this.component.timeoutScheduler.get();
            activity.alertDialogManager = this.component.callbackRegistry.get();
        }

        @Override
        public final void injectMainActivity(MainActivity activity) {
            populateMainActivity(activity);
        }

        @Override
        public final void injectContainerActivity(ContainerActivity activity) {
            activity.challengeFlowLite = this.component.timeoutScheduler.get();
            activity.callbackRegistry = this.component.callbackRegistry.get();
        }

        @Override
        public final void injectCameraActivity(CameraActivity cameraActivity) {
            cameraActivity.camera2FragmentLauncher = this.component.timeoutScheduler.get();
            cameraActivity.callbackRegistry = this.component.callbackRegistry.get();
        }

        @Override
        public final void injectFastBalanceWidgetConfiguration(FastBalanceWidgetConfiguration fastBalanceWidgetConfiguration) {
            populateFastBalanceWidgetConfiguration(fastBalanceWidgetConfiguration);
        }

        @Override
        public final ChildComponentBuilder childComponentBuilder() {
            return new ChildComponentBuilder(this.component, this.retainedComponent, this.self);
        }

        public final void populateFastBalanceWidgetConfiguration(FastBalanceWidgetConfiguration configuration) {
            configuration.timeoutScheduler = this.component.deviceInfoStore.get();
            configuration.numberFormatter = this.component.dateFormatter.get();
            configuration.resultCallback = this.component.resultCallback.get();
        }

        public final void populateMainActivity(MainActivity activity) {
            activity.twoFactorAuthSession = this.component.timeoutScheduler.get();
            activity.challengeFlow = this.component.callbackRegistry.get();
            activity.threatReporter = this.component.threatReporter.get();
            activity.timeoutScheduler = this.component.resultCallback.get();
            activity.backNavHandler = new BackNavHandler(this.component.resultCallback.get(), this.component.alertDialogManager.get());
            activity.storeLauncher = this.component.storeLauncher.get();
            activity.numberFormatter = this.component.numberFormatter.get();
            activity.dateFormatter = this.component.dateFormatter.get();
            // resolved for its side effect only
            this.sessionInterceptor.get();
            activity.deviceInfo = this.component.dialogFactory.get();
            activity.deviceInfoStore = this.component.application.get();
            activity.csrfTokenStore = this.component.csrfTokenStore.get();
            activity.promptSubstitutor = this.component.promptSubstitutor.get();
            activity.httpClient = this.httpClient.get();
            activity.loginFragment = this.loginFragment.get();
            activity.permissionHelper = this.component.permissionHelper.get();
            activity.alertDialogManager = this.component.alertDialogManager.get();
            activity.euRegion = this.component.deviceInfoStore.get();
            activity.fingerprintAvailability = this.component.fingerprintAvailability.get();
            activity.stateManager = this.component.activityStateManager.get();
            activity.sharedPrefs = this.authenticationServiceApi.get();
            activity.prefsConfig = this.component.apiServiceProvider.get();
            activity.apiService = this.component.sessionManager.get();
            activity.activityStateManager = this.component.callbackRegistry.get();
            activity.headerProvider = this.component.challengeFlow.get();
            activity.account = this.component.messageQueue.get();
            activity.headerInterceptor = new MessageInbox(this.component.messageQueueSource.get());
            activity.callActivity = this.component.createRequestContext();
        }

        public static final class SwitchingProvider<T> implements n9.a_2<T> {
            public final AppComponent component;
            public final ActivityComponentImpl activityComponent;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponent, int id) {
                this.component = appComponent;
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                if (this.id == 0) {
                    // the client is resolved before the interceptor is created
                    this.activityComponent.httpClient.get();
                    return (T) new SessionInterceptor();
                } else if (this.id == 1) {
                    ClientFactory clientFactory = this.component.clientFactory.get();
                    return (T) clientFactory.client;
                } else if (this.id == 2) {
                    return (T) new LoginFragment();
                } else if (this.id == 3) {
                    return (T) AuthenticationApiModule.authenticationServiceApi$app_prodRenbedexRelease(this.activityComponent.authenticationModule, this.component.apiServiceProvider.get());
                } else if (this.id == 4) {
                    return (T) new DefaultLoginPresenter(this.activityComponent.loginFragment.get(), this.activityComponent.authenticationServiceApi.get(), this.activityComponent.welleZoServiceApi.get(), this.component.callbackRegistry.get(), this.component.csrfTokenStore.get(), this.component.activityStateManager.get(), this.component.challengeFlow.get(), this.component.sessionManager.get());
                } else if (this.id == 5) {
                    return (T) WelleZoApiModule.welleZoServiceApi(this.activityComponent.welleZoModule, this.component.apiServiceProvider.get());
                }
                throw new AssertionError(this.id);
            }
        }
    }

    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final AppComponent component;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponent) {
            this.component = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final j9.a_2.b_2 viewModelFactories() {
            ActivityComponentImpl activity = this.activityComponent;
            Application application = u.a_2.n(activity.component.appModule.p);
            u.a_2.f(application);
            Set set = Collections.emptySet();
            ViewModelBuilder viewModelBuilder = new ViewModelBuilder(activity.component, activity.retainedComponent);
            return new j9.a_2.b_2(application, set, viewModelBuilder);
        }

        @Override
        public final void injectVerifyFragment(VerifyFragment fragment) {
            populateVerifyFragment(fragment);
        }

        @Override
        public final void injectPhoneEntryFragment(PhoneEntryFragment fragment) {
            populatePhoneEntryFragment(fragment);
        }

        @Override
        public final void injectOptionsFragment(OptionsFragment fragment) {
            populateOptionsFragment(fragment);
        }

        @Override
        public final void injectPhoneChallengeFragment(PhoneChallengeFragment fragment) {
            populatePhoneChallengeFragment(fragment);
        }

        @Override
        public final void injectCodeFragment(CodeFragment fragment) {
            populateCodeFragment(fragment);
        }

        @Override
        public final void injectLoginFragment(LoginFragment fragment) {
            populateLoginFragment(fragment);
        }

        @Override
        public final void injectChallengeFragment(ChallengeFragment fragment) {
            populateChallengeFragment(fragment);
        }

        @Override
        public final void injectSummaryFragment(SummaryFragment fragment) {
            populateSummaryFragment(fragment);
        }

        public final void populateLoginFragment(LoginFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
            fragment.sharedPrefs = this.activityComponent.loginPresenter.get();
            fragment.eventBus = this.activityComponent.balanceSource.get();
            fragment.euRegion = this.component.fingerprintAvailability.get();
            fragment.prefsConfig = this.component.activityStateManager.get();
            fragment.headerProvider = this.component.numberFormatter.get();
            fragment.apiService = this.component.deviceInfoStore.get();
            fragment.storeLauncher = this.component.storeLauncher.get();
            fragment.apiServiceLegacy = this.component.csrfTokenStore.get();
            fragment.headerInterceptor = this.component.apiServiceProvider.get();
            fragment.app = this.component.sessionManager.get();
            fragment.callbackRegistry = this.component.callbackRegistry.get();
            fragment.permissionHelper = this.component.permissionHelper.get();
        }

        public final void populateChallengeFragment(ChallengeFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
            fragment.numberFormatters = this.component.challengePresenter.get();
        }

        public final void populateVerifyFragment(VerifyFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
        }

        public final void populatePhoneEntryFragment(PhoneEntryFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
        }

        public final void populateCodeFragment(CodeFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
        }

        public final void populatePhoneChallengeFragment(PhoneChallengeFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
            fragment.numberFormatters = this.component.phoneChallengePresenter.get();
            fragment.headerProvider = this.component.numberFormatter.get();
        }

        public final void populateSummaryFragment(SummaryFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
            fragment.headerProvider = this.component.numberFormatter.get();
        }

        public final void populateOptionsFragment(OptionsFragment fragment) {
            fragment.authApi = this.component.resultCallback.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.timeOutScheduler = this.component.alertDialogManager.get();
            fragment.numberFormatter = this.component.promptSubstitutor.get();
        }
    }

    public static final class ServiceComponentBuilder {
        public final AppComponent component;

        public ServiceComponentBuilder(AppComponent appComponent) {
            this.component = appComponent;
        }
    }

    public static final class ViewModelBuilder implements i9.a_2 {
        public ViewModelBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
        }
    }

    public static final class ChildComponentBuilder {
        public final AppComponent component;
        public final ActivityComponentImpl activityComponent;

        public ChildComponentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
            this.component = appComponent;
            this.activityComponent = activityComponent;
        }
    }

    public static final class FragmentBuilder {
        public final AppComponent component;
        public final RetainedComponentImpl retainedComponent;

        public FragmentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
            this.component = appComponent;
            this.retainedComponent = retainedComponent;
        }
    }

    public static final class RetainedComponentBuilder {
        public final AppComponent component;

        public RetainedComponentBuilder(AppComponent appComponent) {
            this.component = appComponent;
        }
    }
}
