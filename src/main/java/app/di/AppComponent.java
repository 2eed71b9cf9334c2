/*
 * Builds the application's object graph in the shape of a Hilt singleton component. AppComponent
 * holds one lazily created provider per application-wide binding, and the nested service,
 * retained, activity and fragment components reach back into it for shared objects. Each binding
 * is built by a SwitchingProvider whose integer id selects a branch of get(). Wrapping that
 * provider in DoubleCheck makes the first get() construct the object and every later get() return
 * the same instance. Builders create the child components and ignore the Activity, Service,
 * Fragment or holder they are given, and the inject and populate methods copy resolved objects
 * into public fields of the target. A few objects, such as the push handler, config provider and
 * plugin contract, are created anew on each call instead of being cached.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import auth.DefaultLoginPresenter;
import authui.AuthenticationFragment;
import authui.LoginPresenter;
import authui.NavigationMenuLoader;
import authentication.AuthenticationServiceApiFactory;
import authentication.AuthenticationServiceApiModule;
import authentication.AuthenticationServiceApi;
import balance.DefaultBalanceSource;
import biometrics.FingerprintAvailability;
import app.config.AppEventBus;
import app.config.ResourceTextLoader;
import app.sydavik.CardAppBridge;
import app.sydavik.ConfigProvider;
import app.sydavik.CardAppModule;
import app.sydavik.DeviceInfo;
import app.challenge.ChallengeFlow;
import app.wellezo.challenge.ChallengeFragment;
import app.wellezo.challenge.ChallengePresenter;
import app.wellezo.challenge.ChallengePresenterImpl;
import app.challenge2.OobChallengeFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanteza.MainActivity;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetProvider;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetService;
import com.lanteza.features.pushnotification.FireBasePushMessagingService;
import com.lanteza.features.rdc.CameraActivity;
import messaging.MessageFilter;
import csrf.CsrfTokenStore;
import graph.AppComponents;
import app.verification.ChallengeRpcFragment;
import fragments.ItemFragment;
import device.DefaultPrefsConfig;
import app.deviceinfo.DeviceInfoStore;
import dialogs.DialogFactory;
import app.cookie.InterceptorHolder;
import app.cookie.SessionBaseUrl;
import inbox.IntentPresenterHolder;
import device.integrity.IntegrityChecker;
import interceptors.PinningConfig;
import interceptors.SessionInterceptor;
import app.intent.MessageQueue;
import app.intent.IntentPresenter;
import modules.AppModule;
import plugin.PluginContract;
import location2.LocationHelper;
import app.http.DefaultHeaders;
import app.http.ServiceCreator;
import app.challenge2.ChallengeDispatcher;
import app.challenge2.PhoneChallengeFragment;
import app.challenge2.PhoneChallengePresenter;
import prefs.PrefsConfig;
import app.dialog2.AlertDialogManager;
import app.dialog2.PromptSubstitutor;
import tasks.TaskDispatcher;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import codec.JsonHelper;
import wellezo.WelleZoApiModule;
import wellezo.WelleZoModule;
import app.wellezo.api.WelleZoServiceApi;
import state.ActivityState;
import app.solver.LinearSystem;
import security.guard.ThreatReporter;
import auth.timeout.TimeoutScheduler;
import app.main.ApiServiceProvider;
import app.main.HttpClientFactory;
import app.main.DateFormatter;
import app.main.NumberFormatter;
import app.main.PermissionHelper;
import app.main.SessionSetup;
import app.main.StoreLauncher;

import androidx.lifecycle.ViewModel;
import com.google.firebase.FirebaseApp;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import strings.StringDecoder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * AppComponent is the root that every child component keeps a reference to, so any object reached
 * through one of its DoubleCheck-wrapped fields is the single instance for the life of this
 * component.
 */
public final class AppComponent extends BaseSingletonComponent {
    /**
     * Each Provider field below is assigned in the constructor as DoubleCheck.provider around a
     * SwitchingProvider with a fixed id. The field and the branch chosen by that id must agree on
     * type, because the cast in get() is unchecked and a mismatch shows up only where the value is
     * assigned or used.
     */
    public Provider<AppEventBus> appEventBus;
    public Provider<PromptSubstitutor> promptSubstitutor;
    public Provider<PermissionHelper> permissionHelper;
    public Provider<ResourceTextLoader> resourceTextLoader;
    public Provider<HttpClientFactory> clientFactory;
    public Provider<ChallengePresenter> challengePresenter;
    public Provider<ApiServiceProvider> apiServiceProvider;
    public Provider<TimeoutScheduler> timeoutScheduler;
    public Provider<CardAppModule> cardAppModule;
    public Provider<Bus> eventBus;
    public Provider<DateFormatter> dateFormatter;
    public Provider<DeviceInfoStore> deviceInfoStore;
    public Provider<NavigationMenuLoader> navigationMenuLoader;
    public Provider<SessionBaseUrl> sessionBaseUrl;
    public Provider<MessageQueue> messageQueue;
    public Provider<ThreatReporter> threatReporter;
    public Provider<PrefsConfig> prefsConfig;
    public Provider<CsrfTokenStore> csrfTokenStore;
    public Provider<Interceptor> csrfInterceptor;
    public Provider<DeviceInfo> deviceInfo;
    public Provider<IntegrityChecker> integrityChecker;
    public Provider<SessionSetup> sessionSetup;
    public Provider<ChallengeFlow> challengeFlow;
    public Provider<StoreLauncher> storeLauncher;
    public Provider<NumberFormatter> numberFormatter;
    public Provider<App> application;
    public Provider<FingerprintAvailability> fingerprintAvailability;
    public Provider<PhoneChallengePresenter> phoneChallengePresenter;
    public Provider<ActivityState> activityState;
    public Provider<InterceptorHolder> interceptorHolder;
    public Provider<CardAppBridge> cardAppBridge;
    public Provider<PinningConfig> pinningConfig;
    public Provider<DefaultHeaders> defaultHeaders;
    public Provider<ServiceCreator> serviceCreator;
    public Provider<IntentPresenter> intentPresenter;
    public Provider<DialogFactory> dialogFactory;
    public Provider<AlertDialogManager> alertDialogManager;
    public Provider<Context> context;
    /**
     * These three hold the bare, unmemoized SwitchingProvider. balanceSourceProvider is never
     * wrapped at this level, so each get() on it builds a new DefaultBalanceSource, and
     * ActivityComponentImpl wraps it in its own DoubleCheck. The other two are wrapped again in
     * the constructor as phoneChallengePresenter and challengePresenter.
     */
    public SwitchingProvider balanceSourceProvider;
    public SwitchingProvider phoneChallengePresenterProvider;
    public SwitchingProvider challengePresenterProvider;

    /**
     * self is what the builders receive, so every child component refers back to this exact
     * AppComponent.
     */
    public final AppComponent self = this;
    /**
     * appModule supplies the application Context to the branches that call
     * ApplicationContextModule_ProvideContextFactory directly. createApplicationContextModule and
     * the fragment view-model factories also read it.
     */
    public final ApplicationContextModule appModule;

    /**
     * The constructor only records providers, and DoubleCheck.provider does not call get(), so no
     * object is built here. The order of the assignments does not change any result as long as
     * nothing resolves a field before the constructor returns. The order still lists most
     * dependencies before their users: context (1), cardAppBridge (2) and deviceInfo (3) come
     * ahead of cardAppModule (0), which needs all three.
     */
    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.context = DoubleCheck.provider(new SwitchingProvider<>(this, 1));

        this.cardAppBridge = DoubleCheck.provider(new SwitchingProvider<>(this, 2));

        this.deviceInfo = DoubleCheck.provider(new SwitchingProvider<>(this, 3));

        this.cardAppModule = DoubleCheck.provider(new SwitchingProvider<>(this, 0));

        this.promptSubstitutor = DoubleCheck.provider(new SwitchingProvider<>(this, 5));

        this.resourceTextLoader = DoubleCheck.provider(new SwitchingProvider<>(this, 4));

        this.prefsConfig = DoubleCheck.provider(new SwitchingProvider<>(this, 8));

        this.deviceInfoStore = DoubleCheck.provider(new SwitchingProvider<>(this, 7));

        this.sessionSetup = DoubleCheck.provider(new SwitchingProvider<>(this, 6));

        this.alertDialogManager = DoubleCheck.provider(new SwitchingProvider<>(this, 10));

        this.serviceCreator = DoubleCheck.provider(new SwitchingProvider<>(this, 12));

        this.sessionBaseUrl = DoubleCheck.provider(new SwitchingProvider<>(this, 13));

        this.defaultHeaders = DoubleCheck.provider(new SwitchingProvider<>(this, 14));

        this.eventBus = DoubleCheck.provider(new SwitchingProvider<>(this, 16));

        this.appEventBus = DoubleCheck.provider(new SwitchingProvider<>(this, 15));

        this.pinningConfig = DoubleCheck.provider(new SwitchingProvider<>(this, 17));

        this.activityState = DoubleCheck.provider(new SwitchingProvider<>(this, 20));

        this.csrfTokenStore = DoubleCheck.provider(new SwitchingProvider<>(this, 21));

        // csrfInterceptor (19) follows activityState (20) and csrfTokenStore (21), which it is
        // built from, and precedes interceptorHolder (18) and clientFactory (22), which are built
        // on it.
        this.csrfInterceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 19));

        this.interceptorHolder = DoubleCheck.provider(new SwitchingProvider<>(this, 18));

        this.clientFactory = DoubleCheck.provider(new SwitchingProvider<>(this, 22));

        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));

        this.timeoutScheduler = DoubleCheck.provider(new SwitchingProvider<>(this, 9));

        this.dateFormatter = DoubleCheck.provider(new SwitchingProvider<>(this, 23));

        this.numberFormatter = DoubleCheck.provider(new SwitchingProvider<>(this, 24));

        this.integrityChecker = DoubleCheck.provider(new SwitchingProvider<>(this, 26));

        this.threatReporter = DoubleCheck.provider(new SwitchingProvider<>(this, 25));

        this.storeLauncher = DoubleCheck.provider(new SwitchingProvider<>(this, 27));

        this.application = DoubleCheck.provider(new SwitchingProvider<>(this, 29));

        this.dialogFactory = DoubleCheck.provider(new SwitchingProvider<>(this, 28));

        this.permissionHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 30));

        this.fingerprintAvailability = DoubleCheck.provider(new SwitchingProvider<>(this, 31));

        this.navigationMenuLoader = DoubleCheck.provider(new SwitchingProvider<>(this, 32));

        this.challengeFlow = DoubleCheck.provider(new SwitchingProvider<>(this, 33));

        this.intentPresenter = DoubleCheck.provider(new SwitchingProvider<>(this, 35));

        this.messageQueue = DoubleCheck.provider(new SwitchingProvider<>(this, 34));

        this.balanceSourceProvider = new SwitchingProvider<>(this, 36);

        this.phoneChallengePresenterProvider = new SwitchingProvider<>(this, 37);

        // The memoized phoneChallengePresenter holds the ChallengeDispatcher made by branch 37, so
        // every consumer of this field shares one dispatcher.
        this.phoneChallengePresenter = DoubleCheck.provider(this.phoneChallengePresenterProvider);

        this.challengePresenterProvider = new SwitchingProvider<>(this, 38);

        // challengePresenter memoizes branch 38, so all ChallengeFragments across all activities
        // receive one ChallengePresenterImpl.
        this.challengePresenter = DoubleCheck.provider(this.challengePresenterProvider);
    }

    /**
     * Builds a new LinearSystem on every call; the result is never cached. It gets its own
     * ConfigProvider, built the same way createConfigProvider builds one, together with the shared
     * context, deviceInfo and cardAppBridge. AppModule.provideCardAppConfig() is called twice,
     * once for the ConfigProvider and once for the LinearSystem. MessageQueue (id 34) and each
     * FireBasePushMessagingService injection therefore hold different LinearSystem objects.
     */
    public static LinearSystem createCardAppPush(AppComponent component) {
        return new LinearSystem(component.context.get(), new ConfigProvider(component.context.get(), AppModule.provideCardAppConfig(), component.deviceInfo.get()), component.cardAppBridge.get(), AppModule.provideCardAppConfig());
    }

    /**
     * Returns a fresh ConfigProvider each time, built from the shared context and deviceInfo. Only
     * CardAppModule (id 0) calls it, and that binding is memoized, so it runs once per
     * AppComponent.
     */
    public static ConfigProvider createConfigProvider(AppComponent component) {
        return new ConfigProvider(component.context.get(), AppModule.provideCardAppConfig(), component.deviceInfo.get());
    }

    /**
     * Reads FirebaseMessaging from the default FirebaseApp while holding the FirebaseMessaging
     * class lock, then wraps it in a new TaskDispatcher. FirebaseApp.getInstance() throws
     * IllegalStateException when the default app is not initialised, so CardAppModule can only be
     * resolved after Firebase is set up. The component argument is not read.
     */
    public static TaskDispatcher createPushTokenProvider(AppComponent component) {
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseApp.getInstance().get(FirebaseMessaging.class);
        }
        return new TaskDispatcher(instance);
    }

    /**
     * Makes a new ApplicationContextModule around the same application Context that appModule
     * holds. ChallengeFlow (id 33) receives this new module, not appModule itself.
     */
    public static ApplicationContextModule createApplicationContextModule(AppComponent component) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
        return new ApplicationContextModule(context);
    }

    /**
     * Has nothing to inject and returns immediately.
     */
    @Override
    public final void inject() {
    }

    /**
     * Each call returns a new builder bound to this component, and the ServiceComponentImpl it
     * builds keeps no state of its own.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(this.self);
    }

    @Override
    public final void injectProvider(FastBalanceWidgetProvider provider) {
        populateFastBalanceWidgetProvider(provider);
    }

    /**
     * An empty set means no binding contributes a value for this flag.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Each call yields a new builder, and each build() yields a new RetainedComponentImpl with its
     * own lifecycle object.
     */
    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this.self);
    }

    /**
     * Builds a new AppComponents on every call. The Context is fetched again from appModule and
     * checked, and a null throws NullPointerException. The remaining arguments are the shared
     * memoized instances, except the PluginContract, which createPluginContract makes fresh.
     */
    @Override
    public final AppComponents provideAppComponents() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule);
        Preconditions.checkNotNullFromProvides(context);
        return new AppComponents(context, this.deviceInfoStore.get(), this.resourceTextLoader.get(), this.apiServiceProvider.get(), this.timeoutScheduler.get(), createPluginContract(), this.sessionSetup.get());
    }

    /**
     * Not memoized, so every caller gets its own PluginContract: IntentPresenter (id 35),
     * MainActivity injection and provideAppComponents all receive separate ones. All of them are
     * built on the shared CardAppModule, whose first resolution also pulls in Firebase through
     * createPushTokenProvider.
     */
    public final PluginContract createPluginContract() {
        return AppModule.providePluginContract(AppModule.provideCardAppConfig(), this.cardAppModule.get());
    }

    /**
     * The DefaultBalanceSource is constructed here directly instead of through
     * balanceSourceProvider, so each widget-provider injection gets a new one. The formatters,
     * activityState, deviceInfoStore and appEventBus are the shared app-wide instances; calling
     * activityState.get() twice returns the same cached object.
     */
    public final void populateFastBalanceWidgetProvider(FastBalanceWidgetProvider provider) {
        provider.balanceSource = new DefaultBalanceSource(this.appEventBus.get(), this.activityState.get(), this.apiServiceProvider.get());
        provider.dateFormatter = this.dateFormatter.get();
        provider.numberFormatter = this.numberFormatter.get();
        provider.activityState = this.activityState.get();
        provider.deviceInfoStore = this.deviceInfoStore.get();
        provider.appEventBus = this.appEventBus.get();
    }

    // Creates the application-wide binding selected by its id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Branches read the graph's fields through this reference, so nested dependencies go back
         * through the memoized providers and are not rebuilt.
         */
        public final AppComponent component;
        /**
         * Valid ids run from 0 to 38, and the constructor binds each of them to exactly one field
         * or bare provider.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Returns a newly built object on every call and leaves memoizing to the DoubleCheck
         * wrapper. An id outside 0 to 38 falls through every branch to the AssertionError, which
         * carries that id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            if (this.id == 0) {
                // CardAppModule receives its own new MessageFilter, JsonHelper and TaskDispatcher.
                // Only the context, the bridge and deviceInfo are shared with the rest of the
                // graph.
                return (T) new CardAppModule(this.component.context.get(), this.component.cardAppBridge.get(), AppComponent.createConfigProvider(this.component), AppModule.provideCardAppConfig(), this.component.deviceInfo.get(), new MessageFilter(), new JsonHelper(), AppComponent.createPushTokenProvider(this.component));
            } else if (this.id == 1) {
                // Branches 1, 4, 5, 6, 7, 23, 26, 29 and 31 take the Context straight from
                // appModule. Preconditions.checkNotNullFromProvides throws NullPointerException on
                // null, so a missing context fails at the first request for any of them.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) context;
            } else if (this.id == 2) {
                return (T) new CardAppBridge();
            } else if (this.id == 3) {
                return (T) new DeviceInfo(this.component.context.get());
            } else if (this.id == 4) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                // Resolving the loader first resolves promptSubstitutor (id 5), which builds a
                // PromptSubstitutor from the same Context.
                ResourceTextLoader loader = AppModule.provideResourceTextLoader(context, this.component.promptSubstitutor.get());
                // Publishes the loader through the static ErrorMapper.textLoader as a side effect.
                // The outer DoubleCheck runs this branch at most once, so this assignment happens
                // only when resourceTextLoader is first requested.
                errors.ErrorMapper.textLoader = loader;
                return (T) loader;
            } else if (this.id == 5) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) new PromptSubstitutor(context);
            } else if (this.id == 6) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                // The first request builds DefaultPrefsConfig (8), then the DeviceInfoStore (7)
                // from it, then the SessionSetup.
                return (T) AppModule.provideSessionSetup(context, this.component.deviceInfoStore.get());
            } else if (this.id == 7) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) AppModule.provideDeviceInfoStore(context, this.component.prefsConfig.get());
            } else if (this.id == 8) {
                return (T) new DefaultPrefsConfig();
            } else if (this.id == 9) {
                // TimeoutScheduler has the widest set of inputs. Resolving it first builds, in
                // argument order, the context, alertDialogManager, the whole apiServiceProvider
                // chain, activityState and appEventBus.
                return (T) AppModule.provideTimeoutScheduler(this.component.context.get(), this.component.alertDialogManager.get(), this.component.apiServiceProvider.get(), this.component.activityState.get(), this.component.appEventBus.get());
            } else if (this.id == 10) {
                return (T) new AlertDialogManager();
            } else if (this.id == 11) {
                // Arguments are evaluated left to right. On a fresh graph, the first request
                // builds ServiceCreator, SessionBaseUrl and DefaultHeaders, then the Bus (16) and
                // AppEventBus (15), then PinningConfig (which resolves context), and last
                // clientFactory. clientFactory in turn resolves interceptorHolder,
                // csrfInterceptor, activityState and csrfTokenStore.
                return (T) new ApiServiceProvider(this.component.serviceCreator.get(), this.component.sessionBaseUrl.get(), this.component.defaultHeaders.get(), this.component.appEventBus.get(), this.component.pinningConfig.get(), this.component.clientFactory.get());
            } else if (this.id == 12) {
                return (T) new ServiceCreator();
            } else if (this.id == 13) {
                return (T) new SessionBaseUrl();
            } else if (this.id == 14) {
                return (T) new DefaultHeaders();
            } else if (this.id == 15) {
                // AppEventBus wraps the same Bus instance that eventBus hands out directly to
                // MainActivity, fragments and other consumers.
                return (T) new AppEventBus(this.component.eventBus.get());
            } else if (this.id == 16) {
                int seed = StringDecoder.seed();
                String configValue = StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 18) : "", 4);
                // ThreadEnforcer.ANY lets Otto accept register, unregister and post calls from any
                // thread, not only the main thread. The second argument is the identifier string
                // Otto keeps for this bus.
                return (T) new Bus(ThreadEnforcer.ANY, configValue);
            } else if (this.id == 17) {
                return (T) AppModule.providePinningConfig(this.component.context.get());
            } else if (this.id == 18) {
                // clientFactory (22) is built on this same holder, so the CSRF interceptor inside
                // it is the single memoized instance from branch 19.
                return (T) AppModule.provideInterceptorHolder(this.component.csrfInterceptor.get());
            } else if (this.id == 19) {
                return (T) AppModule.provideCsrfInterceptor(this.component.activityState.get(), this.component.csrfTokenStore.get());
            } else if (this.id == 20) {
                return (T) new ActivityState();
            } else if (this.id == 21) {
                return (T) new CsrfTokenStore();
            } else if (this.id == 22) {
                return (T) AppModule.provideClientFactory(this.component.interceptorHolder.get());
            } else if (this.id == 23) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) new DateFormatter(context);
            } else if (this.id == 24) {
                return (T) AppModule.provideNumberFormatter(this.component.dateFormatter.get());
            } else if (this.id == 25) {
                // A java.util.Timer starts its background thread as soon as it is constructed.
                // That happens when threatReporter is first requested, which MainActivity
                // injection does, and only once per component because of DoubleCheck.
                return (T) new ThreatReporter(this.component.context.get(), this.component.eventBus.get(), new Timer(), this.component.integrityChecker.get());
            } else if (this.id == 26) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) new IntegrityChecker(context);
            } else if (this.id == 27) {
                return (T) new StoreLauncher();
            } else if (this.id == 28) {
                // The application argument is the value from branch 29: the Context, cast without
                // a check to the declared App type.
                return (T) AppModule.provideDialogFactory(this.component.alertDialogManager.get(), this.component.application.get());
            } else if (this.id == 29) {
                // the application context is handed out as the App instance
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) context;
            } else if (this.id == 30) {
                return (T) AppModule.providePermissionHelper(this.component.alertDialogManager.get());
            } else if (this.id == 31) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.appModule);
                Preconditions.checkNotNullFromProvides(context);
                return (T) new FingerprintAvailability(context);
            } else if (this.id == 32) {
                // NavigationMenuLoader receives the raw Otto Bus (16), not the AppEventBus
                // wrapper, together with the shared ApiServiceProvider.
                return (T) AppModule.provideNavigationMenuLoader(this.component.eventBus.get(), this.component.apiServiceProvider.get());
            } else if (this.id == 33) {
                // challengeFlow is memoized, so every fragment, presenter and activity that asks
                // for it shares this one ChallengeFlow, along with the single
                // ApplicationContextModule copy created for it here.
                return (T) new ChallengeFlow(this.component.apiServiceProvider.get(), this.component.appEventBus.get(), this.component.activityState.get(), this.component.csrfTokenStore.get(), this.component.navigationMenuLoader.get(), AppComponent.createApplicationContextModule(this.component));
            } else if (this.id == 34) {
                // MessageQueue gets a LinearSystem from createCardAppPush and its own
                // MessageFilter. Both are distinct from the ones each FireBasePushMessagingService
                // is given.
                return (T) new MessageQueue(this.component.intentPresenter.get(), AppComponent.createCardAppPush(this.component), new MessageFilter());
            } else if (this.id == 35) {
                // IntentPresenter keeps its own PluginContract from createPluginContract, which is
                // a different object from the one MainActivity receives in pluginContract.
                return (T) new IntentPresenter(this.component.createPluginContract(), this.component.eventBus.get());
            } else if (this.id == 36) {
                // This branch is reached only through balanceSourceProvider, which is not memoized
                // at this level, so every get() here builds a new DefaultBalanceSource.
                return (T) new DefaultBalanceSource(this.component.appEventBus.get(), this.component.activityState.get(), this.component.apiServiceProvider.get());
            } else if (this.id == 37) {
                // The dispatcher is built from the shared ApiServiceProvider and the memoized
                // ChallengeFlow.
                return (T) new ChallengeDispatcher(this.component.apiServiceProvider.get(), this.component.challengeFlow.get());
            } else if (this.id == 38) {
                return (T) new ChallengePresenterImpl(this.component.challengeFlow.get());
            }
            throw new AssertionError(this.id);
        }
    }

    /**
     * Keeps no cache: each injection either reads AppComponent's memoized providers or builds new
     * objects, so two services share only what AppComponent memoizes.
     */
    public static final class ServiceComponentImpl extends BaseServiceComponent {
        public final AppComponent component;

        public ServiceComponentImpl(AppComponent component) {
            this.component = component;
        }

        @Override
        public final void injectService(FastBalanceWidgetService fastBalanceWidgetService) {
            // The widget service receives only the app-wide NumberFormatter.
            fastBalanceWidgetService.numberFormatter = this.component.numberFormatter.get();
        }

        @Override
        public final void injectService(FireBasePushMessagingService fireBasePushMessagingService) {
            // cardAppPush and messageFilter are new for each service injection. messageQueue is
            // the shared instance, and its internal LinearSystem and MessageFilter are different
            // objects from these two.
            fireBasePushMessagingService.cardAppPush = AppComponent.createCardAppPush(this.component);
            fireBasePushMessagingService.messageFilter = new MessageFilter();
            fireBasePushMessagingService.messageQueue = this.component.messageQueue.get();
        }
    }

    /**
     * One instance is created per RetainedComponentBuilder.build(). It passes itself to every
     * ActivityComponentBuilder it creates, and ActivityComponentImpl only stores it and hands it
     * on to fragment and view-model builders.
     */
    public static final class RetainedComponentImpl extends BaseRetainedComponent {
        public final RetainedComponentImpl self = this;
        public final AppComponent component;
        /**
         * Held as a raw Provider wrapped in DoubleCheck. The first getActivityRetainedLifecycle()
         * creates the RetainedLifecycleImpl, and later calls return that same object to every
         * activity built from this retained component.
         */
        public Provider lifecycle;

        public RetainedComponentImpl(AppComponent appComponent) {
            this.component = appComponent;
            this.lifecycle = DoubleCheck.provider(new SwitchingProvider<>());
        }

        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(this.component, this.self);
        }

        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) this.lifecycle.get();
        }

        /**
         * Takes no id because it serves only the lifecycle binding. It builds a new
         * RetainedLifecycleImpl on each call and relies on the DoubleCheck in the constructor to
         * create it once.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                return (T) new RetainedLifecycleImpl();
            }
        }
    }

    /**
     * No ViewModel is registered here, because the key-to-provider map is empty.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        @Override
        public final Map<String, Provider<ViewModel>> viewModelProviders() {
            return Collections.emptyMap();
        }
    }

    /**
     * One instance is created per ActivityComponentBuilder.build(), each with new authentication
     * and second-API module objects. Its DoubleCheck fields give one OkHttpClient,
     * SessionInterceptor, AuthenticationFragment, pair of API services, login presenter and
     * DefaultBalanceSource per activity component. Every other dependency comes from AppComponent.
     */
    public static final class ActivityComponentImpl extends BaseActivityComponent {
        public final ActivityComponentImpl self = this;
        public final AppComponent component;
        public final RetainedComponentImpl retainedComponent;
        public final AuthenticationServiceApiModule authenticationModule;
        public final WelleZoModule welleZoModule;
        /**
         * Caches the value that the shared HttpClientFactory's client field holds at first
         * request. A later change to that field does not reach an activity component that has
         * already resolved it.
         */
        public Provider<OkHttpClient> httpClient;
        public Provider<SessionInterceptor> sessionInterceptor;
        public Provider<AuthenticationFragment> loginFragment;
        public Provider<AuthenticationServiceApi> authenticationServiceApi;
        public Provider<WelleZoServiceApi> welleZoServiceApi;
        public SwitchingProvider loginPresenterProvider;
        public Provider<LoginPresenter> loginPresenter;
        /**
         * Wraps AppComponent's bare balanceSourceProvider in a DoubleCheck owned by this activity
         * component, which makes the DefaultBalanceSource activity-scoped: two activities get two
         * instances.
         */
        public Provider<DefaultBalanceSource> balanceSource;

        public ActivityComponentImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent, AuthenticationServiceApiModule authenticationModule, WelleZoModule welleZoModule) {
            this.component = appComponent;
            this.retainedComponent = retainedComponent;
            this.authenticationModule = authenticationModule;
            this.welleZoModule = welleZoModule;
            this.httpClient = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 1));
            this.sessionInterceptor = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 0));
            this.loginFragment = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 2));
            this.authenticationServiceApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 3));
            this.welleZoServiceApi = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 5));
            this.loginPresenterProvider = new SwitchingProvider<>(appComponent, this, 4);
            // loginPresenter memoizes branch 4 per activity component. The bare
            // loginPresenterProvider is kept alongside it, and each get() on the bare provider
            // would build another presenter.
            this.loginPresenter = DoubleCheck.provider(this.loginPresenterProvider);
            this.balanceSource = DoubleCheck.provider(appComponent.balanceSourceProvider);
        }

        @Override
        public final void inject(BaseCreateActivity activity) {
            // This activity, the web activity and CameraActivity need only the shared
            // TimeoutScheduler and AppEventBus. On a fresh graph, resolving timeoutScheduler here
            // builds the whole API chain.
            activity.sessionTimeout = this.component.timeoutScheduler.get();
            activity.eventBus = this.component.appEventBus.get();
        }

        @Override
        public final void injectMainActivity(MainActivity activity) {
            populateMainActivity(activity);
        }

        @Override
        public final void injectWebActivity(BaseWebActivity activity) {
            activity.sessionTimeout = this.component.timeoutScheduler.get();
            activity.eventBus = this.component.appEventBus.get();
        }

        @Override
        public final void inject(CameraActivity cameraActivity) {
            cameraActivity.sessionTimeout = this.component.timeoutScheduler.get();
            cameraActivity.eventBus = this.component.appEventBus.get();
        }

        @Override
        public final void injectConfiguration(FastBalanceWidgetConfiguration fastBalanceWidgetConfiguration) {
            populateFastBalanceWidgetConfiguration(fastBalanceWidgetConfiguration);
        }

        /**
         * Each call returns a new builder tied to this activity component, so all fragments of one
         * activity share its login presenter and balance source.
         */
        @Override
        public final FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(this.component, this.retainedComponent, this.self);
        }

        /**
         * The widget configuration's eventBus field receives the raw Otto Bus, not the AppEventBus
         * wrapper.
         */
        public final void populateFastBalanceWidgetConfiguration(FastBalanceWidgetConfiguration configuration) {
            configuration.store = this.component.deviceInfoStore.get();
            configuration.dateFormatter = this.component.dateFormatter.get();
            configuration.eventBus = this.component.eventBus.get();
        }

        /**
         * Each line resolves one dependency, and first-time resolution runs constructors in this
         * order. For a fresh graph, the TimeoutScheduler chain is therefore built first and
         * ThreatReporter's Timer thread starts next.
         */
        public final void populateMainActivity(MainActivity activity) {
            activity.sessionTimeout = this.component.timeoutScheduler.get();
            activity.eventBus = this.component.appEventBus.get();
            activity.threatReporter = this.component.threatReporter.get();
            activity.bus = this.component.eventBus.get();
            // A new LocationHelper is made each time MainActivity is injected, from the shared
            // Otto Bus and AlertDialogManager.
            activity.locationHelper = new LocationHelper(this.component.eventBus.get(), this.component.alertDialogManager.get());
            activity.storeLauncher = this.component.storeLauncher.get();
            activity.numberFormatter = this.component.numberFormatter.get();
            activity.dateFormatter = this.component.dateFormatter.get();
            // resolved for its side effect only
            this.sessionInterceptor.get();
            // The sessionInterceptor call above creates this activity component's
            // SessionInterceptor once and, through branch 0, resolves httpClient. The interceptor
            // itself is not stored on MainActivity.
            activity.dialogFactory = this.component.dialogFactory.get();
            activity.application = this.component.application.get();
            activity.csrfTokenStore = this.component.csrfTokenStore.get();
            activity.promptSubstitutor = this.component.promptSubstitutor.get();
            // httpClient was already resolved by the sessionInterceptor branch, so this line reads
            // the cached client.
            activity.httpClient = this.httpClient.get();
            // This is the activity-scoped AuthenticationFragment from branch 2, the same object
            // DefaultLoginPresenter receives, so MainActivity and the presenter refer to one
            // fragment.
            activity.loginFragment = this.loginFragment.get();
            activity.permissionHelper = this.component.permissionHelper.get();
            activity.alertDialogManager = this.component.alertDialogManager.get();
            activity.deviceInfoStore = this.component.deviceInfoStore.get();
            activity.fingerprintAvailability = this.component.fingerprintAvailability.get();
            activity.activityState = this.component.activityState.get();
            activity.authService = this.authenticationServiceApi.get();
            activity.apiServiceProvider = this.component.apiServiceProvider.get();
            activity.navigationMenuLoader = this.component.navigationMenuLoader.get();
            activity.appEventBus = this.component.appEventBus.get();
            activity.challengeFlow = this.component.challengeFlow.get();
            activity.messageQueue = this.component.messageQueue.get();
            // A new holder is made per injection, around the shared app-wide IntentPresenter.
            activity.intentPresenterHolder = new IntentPresenterHolder(this.component.intentPresenter.get());
            // A fresh PluginContract, distinct from the one inside IntentPresenter.
            activity.pluginContract = this.component.createPluginContract();
        }

        /**
         * Covers the activity-scoped bindings, ids 0 to 5. component supplies shared dependencies,
         * and activityComponent supplies the activity's own memoized ones.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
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
                    // SessionInterceptor takes no constructor arguments, and resolving it also
                    // initialises the activity's httpClient.
                    return (T) new SessionInterceptor();
                } else if (this.id == 1) {
                    // Reads the factory's public client field instead of calling a method, so the
                    // result is whatever that field holds at this moment.
                    HttpClientFactory clientFactory = this.component.clientFactory.get();
                    return (T) clientFactory.client;
                } else if (this.id == 2) {
                    return (T) new AuthenticationFragment();
                } else if (this.id == 3) {
                    // Built from this activity component's own AuthenticationServiceApiModule and
                    // the shared ApiServiceProvider.
                    return (T) AuthenticationServiceApiFactory.authenticationServiceApi(this.activityComponent.authenticationModule, this.component.apiServiceProvider.get());
                } else if (this.id == 4) {
                    // The first request resolves, in argument order, the activity's loginFragment,
                    // authenticationServiceApi and second service API, then the shared bus, CSRF
                    // store, activity state, challenge flow and navigation loader.
                    return (T) new DefaultLoginPresenter(this.activityComponent.loginFragment.get(), this.activityComponent.authenticationServiceApi.get(), this.activityComponent.welleZoServiceApi.get(), this.component.appEventBus.get(), this.component.csrfTokenStore.get(), this.component.activityState.get(), this.component.challengeFlow.get(), this.component.navigationMenuLoader.get());
                } else if (this.id == 5) {
                    // Built from this activity component's own second module and the shared
                    // ApiServiceProvider.
                    return (T) WelleZoApiModule.welleZoServiceApi(this.activityComponent.welleZoModule, this.component.apiServiceProvider.get());
                }
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Keeps no cache. Fragments of the same activity share that activity's presenter and balance
     * source, while fragments in different activities share only app-wide objects.
     */
    public static final class FragmentComponentImpl extends BaseFragmentComponent {
        public final AppComponent component;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponent) {
            this.component = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final factories.DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
            ActivityComponentImpl activity = this.activityComponent;
            // The Application comes from appModule and is null-checked. The factory is given an
            // empty key set and a ViewModelBuilder that stores nothing.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activity.component.appModule);
            Preconditions.checkNotNullFromProvides(application);
            Set set = Collections.emptySet();
            ViewModelBuilder viewModelBuilder = new ViewModelBuilder(activity.component, activity.retainedComponent);
            return new factories.DefaultViewModelFactories.InternalFactoryFactory(application, set, viewModelBuilder);
        }

        @Override
        public final void injectItemFragment(ItemFragment fragment) {
            populateItemFragment(fragment);
        }

        @Override
        public final void inject(PhoneChallengeFragment fragment) {
            populatePhoneChallengeFragment(fragment);
        }

        @Override
        public final void inject(OobChallengeFragment fragment) {
            populateOobChallengeFragment(fragment);
        }

        /**
         * AuthenticationFragment is populated through attach, not inject, and the call routes to
         * populateLoginFragment.
         */
        @Override
        public final void attach(AuthenticationFragment fragment) {
            populateLoginFragment(fragment);
        }

        @Override
        public final void inject(ChallengeFragment fragment) {
            populateChallengeFragment(fragment);
        }

        @Override
        public final void inject(ChallengeRpcFragment fragment) {
            populateChallengeRpcFragment(fragment);
        }

        /**
         * fragment.presenter is the activity-scoped DefaultLoginPresenter, which holds the
         * activity component's own AuthenticationFragment. That fragment is the one populated here
         * only when the caller attaches that same instance.
         */
        public final void populateLoginFragment(AuthenticationFragment fragment) {
            fragment.bus = this.component.eventBus.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.errorDisplayer = this.component.alertDialogManager.get();
            fragment.promptSubstitutor = this.component.promptSubstitutor.get();
            fragment.presenter = this.activityComponent.loginPresenter.get();
            // The activity-scoped DefaultBalanceSource, shared with other fragments of the same
            // activity but not with other activities.
            fragment.balanceSource = this.activityComponent.balanceSource.get();
            fragment.fingerprintAvailability = this.component.fingerprintAvailability.get();
            fragment.activityState = this.component.activityState.get();
            fragment.numberFormatter = this.component.numberFormatter.get();
            fragment.deviceInfoStore = this.component.deviceInfoStore.get();
            fragment.storeLauncher = this.component.storeLauncher.get();
            fragment.csrfTokenStore = this.component.csrfTokenStore.get();
            fragment.apiServiceProvider = this.component.apiServiceProvider.get();
            fragment.navigationMenuLoader = this.component.navigationMenuLoader.get();
            fragment.appEventBus = this.component.appEventBus.get();
            fragment.permissionHelper = this.component.permissionHelper.get();
        }

        /**
         * bus, challengeFlow, errorDisplayer and promptSubstitutor form the common prefix that
         * every challenge-style fragment in this component receives.
         */
        public final void populateChallengeFragment(ChallengeFragment fragment) {
            fragment.bus = this.component.eventBus.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.errorDisplayer = this.component.alertDialogManager.get();
            fragment.promptSubstitutor = this.component.promptSubstitutor.get();
            // challengePresenter is memoized at app level, so every ChallengeFragment in every
            // activity gets the same ChallengePresenterImpl.
            fragment.presenter = this.component.challengePresenter.get();
        }



        /**
         * OobChallengeFragment, like ItemFragment, receives only the four common fields and no
         * presenter.
         */
        public final void populateOobChallengeFragment(OobChallengeFragment fragment) {
            fragment.bus = this.component.eventBus.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.errorDisplayer = this.component.alertDialogManager.get();
            fragment.promptSubstitutor = this.component.promptSubstitutor.get();
        }

        public final void populatePhoneChallengeFragment(PhoneChallengeFragment fragment) {
            fragment.bus = this.component.eventBus.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.errorDisplayer = this.component.alertDialogManager.get();
            fragment.promptSubstitutor = this.component.promptSubstitutor.get();
            // Every PhoneChallengeFragment gets the one app-wide ChallengeDispatcher, and
            // phoneFormatter is the shared NumberFormatter.
            fragment.presenter = this.component.phoneChallengePresenter.get();
            fragment.phoneFormatter = this.component.numberFormatter.get();
        }

        /**
         * ChallengeRpcFragment receives the phone formatter but no presenter.
         */
        public final void populateChallengeRpcFragment(ChallengeRpcFragment fragment) {
            fragment.bus = this.component.eventBus.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.errorDisplayer = this.component.alertDialogManager.get();
            fragment.promptSubstitutor = this.component.promptSubstitutor.get();
            fragment.phoneFormatter = this.component.numberFormatter.get();
        }

        public final void populateItemFragment(ItemFragment fragment) {
            fragment.bus = this.component.eventBus.get();
            fragment.challengeFlow = this.component.challengeFlow.get();
            fragment.errorDisplayer = this.component.alertDialogManager.get();
            fragment.promptSubstitutor = this.component.promptSubstitutor.get();
        }
    }

    /**
     * service() discards its argument, and build() creates a new ServiceComponentImpl each time.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponent component;

        public ServiceComponentBuilder(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final ServiceComponentBuilder service(android.app.Service service) {
            return this;
        }

        @Override
        public final ServiceComponentImpl build() {
            return new ServiceComponentImpl(this.component);
        }
    }

    /**
     * Ignores both constructor arguments and holds no state.
     */
    public static final class ViewModelBuilder implements factories.ViewModelComponentBuilder {
        public ViewModelBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
        }
    }

    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final AppComponent component;
        public final ActivityComponentImpl activityComponent;

        /**
         * The retained component is accepted but not kept, and fragment() discards its argument.
         */
        public FragmentComponentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
            this.component = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
            return this;
        }

        @Override
        public final FragmentComponentImpl build() {
            return new FragmentComponentImpl(this.component, this.activityComponent);
        }
    }

    /**
     * activity() discards its argument. build() creates a new AuthenticationServiceApiModule and a
     * new second-API module, so each activity component has its own module instances.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponent component;
        public final RetainedComponentImpl retainedComponent;

        public ActivityComponentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
            this.component = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public final ActivityComponentBuilder activity(android.app.Activity activity) {
            return this;
        }

        @Override
        public final ActivityComponentImpl build() {
            return new ActivityComponentImpl(this.component, this.retainedComponent, new AuthenticationServiceApiModule(), new WelleZoModule());
        }
    }

    /**
     * savedStateHandleHolder() discards the holder, and build() creates a new
     * RetainedComponentImpl every time.
     */
    public static final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent component;

        public RetainedComponentBuilder(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final RetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public final RetainedComponentImpl build() {
            return new RetainedComponentImpl(this.component);
        }
    }
}
