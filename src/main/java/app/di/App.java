/*
 * Bootstraps the application process and keeps process-wide session, screen and camera state in
 * static fields. onCreate runs one fixed sequence: analytics hook and super.onCreate,
 * fraud-detection setup, lookup of the Hilt-provided component bundle, wiring of its parts into
 * CoreContext and ProviderRegistry, SDK and session setup, then screen rectangles and camera
 * detection, and last the activity lifecycle callbacks. The static session and URL helpers read
 * and write through secureStore and instance, so they work only after onCreate has assigned both.
 * The lifecycle callbacks track the started activity and run queued PendingActions whenever an
 * activity resumes.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dynatrace.android.callback.Callback;
import com.pridalia.coremodule.utils.DynatraceUtils;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.iovation.mobile.android.FraudForceManager;
import com.memberscooperativecu.mobile.R;

import core.CoreContext;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.EarlyEntryPoint;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.TestSingletonComponentManager;
import graph.AppComponents;
import host.ApplicationHost;
import pending.PendingActions;
import app.config.ResourceTextLoader;
import app.main.ApiServiceProvider;
import app.main.SessionSetup;
import auth.timeout.TimeoutScheduler;
import registry.ProviderRegistry;
import plugin.PluginContract;
import app.deviceinfo.DeviceInfoStore;
import support.Bootstrap;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.UUID;

public class App extends Application implements ApplicationHost {
    /**
     * Assigned in onCreate from the component bundle; every static session helper dereferences it
     * at once, so calling one before onCreate has reached that assignment throws
     * NullPointerException.
     */
    public static DeviceInfoStore secureStore;
    /**
     * Set in onCreate to the fixed unit rectangle left 0, top 0, right 1, bottom 1, and only when
     * a window manager is available; otherwise it stays null.
     */
    public static Rect screenRect;
    /**
     * Set in onCreate to the fractional bounds left 0.01, right 0.99, top 0.1, bottom 0.85, under
     * the same window-manager condition as screenRect.
     */
    public static RectF screenRectF;
    /**
     * Held weakly so the application object does not keep a finished activity alive; null until
     * the first onActivityStarted, and get() may return null later once the activity is collected.
     */
    public WeakReference<Activity> currentActivity;
    /**
     * Assigned in onCreate only after the component wiring, so it is null during the earlier setup
     * steps; getSessionUrl and buildUrl read it for preferences and resources.
     */
    public static App instance;
    public static boolean isReady;
    public static boolean isStarted;
    public static String sessionId;
    /**
     * A non-empty value here overrides the stored URL preference in getSessionUrl.
     */
    public static String sessionUrl = "";
    /**
     * Stays true unless onCreate finds both a window manager and a package manager and then checks
     * the feature and camera count.
     */
    public static boolean hasCamera = true;
    public static boolean instructionMode;
    public static boolean fingerprintInstructionMode;
    /**
     * Runnables collected here run on the next onActivityResumed, in iteration order, and are then
     * cleared.
     */
    public final PendingActions pendingActions = new PendingActions(0);
    /**
     * True from an activity's resume until any activity pauses.
     */
    public boolean resumed = false;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
            // Pausing any activity clears the flag; the next resume sets it again.
            App.this.resumed = false;
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
            App app = App.this;
            // Integer.parseInt("0") is 0, so the flag is set on every resume.
            if (Integer.parseInt("0") == 0) {
                app.resumed = true;
            }
            // Run everything that was queued while no activity was in the foreground.
            PendingActions pending = App.this.pendingActions;
            // Actions run synchronously on the lifecycle callback thread, before the resume
            // callback returns.
            Iterator iterator = pending.actions.iterator();
            while (iterator.hasNext()) {
                ((Runnable) iterator.next()).run();
            }
            // Clearing only after the loop means each action runs once per drain; if one throws,
            // clear is skipped and all queued actions stay for the next resume, including those
            // that already ran.
            pending.actions.clear();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(Activity activity) {
            WeakReference weakReference = App.this.currentActivity;
            // The reference is replaced only when none is held or it points at a different
            // activity; a collected referent yields null, which never equals a live activity, so
            // it is replaced too.
            if (weakReference == null || ((Activity) weakReference.get()) != activity) {
                // Reset first so that a null activity leaves no stale reference behind.
                App.this.currentActivity = null;
                if (activity != null) {
                    App.this.currentActivity = new WeakReference(activity);
                }
            }
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(Activity activity) {
        }
    };

    /**
     * Returns the stored session id, creating one on first use: an empty read falls through to
     * createSessionId and the result is written back under a second decoded key, so later calls
     * return the same value.
     */
    public static String getSessionId() {
        DeviceInfoStore store = secureStore;
        int shift;
        int seed;
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            seed = 1;
        } else {
            shift = 123;
            seed = StringDecoder.seed();
        }
        String value = store.getPreference(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 50)
                : "", shift), true);
        // An empty stored value is the only trigger for creating and persisting a new id.
        if (StringDecoder.isEmpty(value)) {
            value = createSessionId();
            int parsed = Integer.parseInt("0");
            int dividend = 256;
            int state;
            DeviceInfoStore target;
            int divisor;
            if (parsed != 0) {
                state = 15;
                target = null;
                divisor = 256;
            } else {
                target = secureStore;
                dividend = 893;
                divisor = 154;
                state = 10;
            }
            int keySeed;
            int keyShift;
            int modSeed;
            if (state != 0) {
                // 893 / 154 is integer division, giving a key shift of 5.
                keyShift = dividend / divisor;
                keySeed = StringDecoder.seed();
                modSeed = keySeed;
            } else {
                keySeed = 1;
                modSeed = 1;
                keyShift = 1;
            }
            target.storeValue(StringDecoder.decode(keySeed * 3 % modSeed != 0 ? StringDecoder.decode("", 42)
                    : "", keyShift), value, true);
        }
        return value;
    }

    /**
     * Returns the value already stored under a decoded key when present; otherwise generates a
     * random UUID, stores it under another decoded key and returns it.
     */
    public static String createSessionId() {
        DeviceInfoStore store = secureStore;
        int seed;
        int shift;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            shift = 1;
        } else {
            seed = StringDecoder.seed();
            shift = 4;
        }
        String value = store.getPreference(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeAlt("", 81) : "", shift), true);
        if (StringDecoder.isEmpty(value)) {
            // UUID.randomUUID yields a random type-4 identifier as a 36-character string.
            String uuid = UUID.randomUUID().toString();
            int parsed = Integer.parseInt("0");
            // Reset so that the return value is the new UUID, assigned in the branch that runs
            // because Integer.parseInt("0") is 0.
            value = null;
            int state;
            int base;
            DeviceInfoStore target;
            if (parsed != 0) {
                state = 13;
                base = 0;
                target = null;
            } else {
                target = secureStore;
                base = 57;
                value = uuid;
                state = 12;
            }
            int keyShift;
            int keySeed;
            if (state != 0) {
                // 57 * 25 gives a key shift of 1425.
                keyShift = base * 25;
                keySeed = StringDecoder.seed();
            } else {
                keySeed = 1;
                keyShift = 1;
            }
            target.storeValue(StringDecoder.decode(keySeed * 3 % keySeed != 0 ? StringDecoder.decode("", 22) : "", keyShift), value, true);
        }
        return value;
    }

    /**
     * Joins a path to a base URL: the path may lose its first character or be replaced by a
     * decoded constant, the base comes from getSessionUrl or, with the offline mock preference on,
     * from a decoded constant, and a separator is appended when the base lacks the expected
     * ending.
     */
    public static String buildUrl(String path) {
        String separator = "";
        boolean startsWith = path.startsWith("");
        int seed = 1;
        if (startsWith) {
            path = path.substring(1);
        }
        int pathSeed = StringDecoder.seed();
        if (path.contains(StringDecoder.decode(pathSeed * 3 % pathSeed != 0 ? StringDecoder.decodeAlt("", 21)
                : "", 53))) {
            int shift;
            int replacementSeed;
            if (Integer.parseInt("0") != 0) {
                shift = 1;
                replacementSeed = 1;
            } else {
                shift = -73;
                replacementSeed = StringDecoder.seed();
            }
            path = StringDecoder.decode(replacementSeed * 2 % replacementSeed != 0 ? StringDecoder.decodeAlt("", 111) : "", shift);
        }
        // Taken before the mock check so that the mock base fully replaces it rather than being
        // combined with it.
        String baseUrl = getSessionUrl();
        SharedPreferences preferences;
        Context context;
        if (Integer.parseInt("0") != 0) {
            preferences = null;
            context = null;
        } else {
            // Uses the default SharedPreferences of instance, so this method needs onCreate to
            // have set instance first.
            preferences = PreferenceManager.getDefaultSharedPreferences(instance);
            context = instance;
        }
        // The mock switch is read from preferences on every call, so toggling it takes effect for
        // the next URL built, with no restart.
        if (preferences.getBoolean(context.getString(R.string.offline_mock_enabled_key), false)) {
            int shift;
            if (Integer.parseInt("0") != 0) {
                shift = 1;
            } else {
                seed = StringDecoder.seed();
                shift = 17;
            }
            baseUrl = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 117),
                    shift);
        }
        if (!baseUrl.endsWith("")) {
            StringBuilder sb = new StringBuilder();
            if (Integer.parseInt("0") != 0) {
                separator = null;
            } else {
                sb.append(baseUrl);
            }
            baseUrl = sb.append(separator).toString();
        }
        // Intrinsics.stringPlus concatenates the base and the path, turning a null base into the
        // text "null".
        return Intrinsics.stringPlus(baseUrl, path);
    }

    /**
     * The in-memory sessionUrl wins when non-empty; otherwise the stored preference under
     * session_url_key is used, falling back to the session_url resource string when nothing is
     * stored.
     */
    public static String getSessionUrl() {
        String url = sessionUrl;
        if (url == null || url.length() <= 0) {
            return PreferenceManager.getDefaultSharedPreferences(instance).getString(instance.getString(R.string.session_url_key), instance.getString(R.string.session_url));
        }
        return sessionUrl;
    }

    /**
     * Reads one stored value under a decoded key, with no fallback or write-back when it is
     * absent.
     */
    public static String getStoredValue() {
        DeviceInfoStore store = secureStore;
        int seed = StringDecoder.altSeed();
        return store.getPreference(StringDecoder.decodeAlt(seed * 4 % seed != 0 ? StringDecoder.decode("", 21) : "", 4), true);
    }

    /**
     * Returns true only when the stored flag parses as true and getSessionId gives a non-empty id;
     * Boolean.valueOf treats null or any text other than true, ignoring case, as false. The
     * conditional parses as (!flag || empty) ? false : true.
     */
    public static boolean needsNewSession() {
        DeviceInfoStore store = secureStore;
        int parsed = Integer.parseInt("0");
        boolean result = true;
        int shift;
        int seed;
        if (parsed != 0) {
            shift = 1;
            seed = 1;
        } else {
            shift = 161;
            seed = StringDecoder.seed();
        }
        // getSessionId here may create and persist a session id as a side effect, even when the
        // flag is false, because both operands of || are evaluated left to right and the flag is
        // tested first.
        return !Boolean.valueOf(store.readPreference(StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 120)
                : "", shift))).booleanValue() || StringDecoder.isEmpty(getSessionId()) ? false : result;
    }

    /**
     * When needsNewSession is true it returns an empty string and writes nothing; otherwise it
     * takes the id from createSessionId, which may be new, stores it under one key, writes a
     * second decoded value under another key and returns the id.
     */
    public static String refreshSession() {
        if (needsNewSession()) {
            return "";
        }
        String createSessionId = createSessionId();
        int parsed = Integer.parseInt("0");
        DeviceInfoStore valueStore = null;
        int valueShift = 0;
        DeviceInfoStore idStore;
        int idBase;
        int idOffset;
        if (parsed != 0) {
            idStore = null;
            idBase = 0;
            idOffset = 0;
        } else {
            idStore = secureStore;
            idBase = 18;
            idOffset = 30;
        }
        // 18 - 30 gives a negative key shift of -12.
        int idShift = idBase - idOffset;
        int idSeed = StringDecoder.seed();
        String idKey = StringDecoder.decode(idSeed * 3 % idSeed != 0 ? StringDecoder.decode("", 10) : "", idShift);
        int parsedWrite = Integer.parseInt("0");
        int writeState = 7;
        int valueSeed = 1;
        String writeFlag;
        int writeStage;
        if (parsedWrite != 0) {
            writeFlag = "";
            writeStage = 7;
        } else {
            // The id is persisted before the second value is written, so a failure in the later
            // write still leaves the id stored.
            idStore.storeValue(idKey, createSessionId, true);
            writeStage = 11;
            writeFlag = "0";
        }
        if (writeStage != 0) {
            valueStore = secureStore;
            valueShift = 76;
            writeFlag = "0";
        }
        int keySeed;
        if (Integer.parseInt(writeFlag) != 0) {
            keySeed = 1;
            valueShift = 1;
        } else {
            // valueShift was set to 76 just above, so the key shift becomes 162.
            valueShift += 86;
            keySeed = StringDecoder.seed();
        }
        String valueKey = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? StringDecoder.decodeAlt("", 55) : "", valueShift);
        int parsedValue = Integer.parseInt("0");
        int valueFactor = 4;
        int contentShift;
        if (parsedValue != 0) {
            writeState = 9;
            contentShift = 1;
        } else {
            contentShift = 4;
        }
        int modSeed;
        if (writeState != 0) {
            valueSeed = StringDecoder.seed();
            modSeed = valueSeed;
        } else {
            valueFactor = 1;
            modSeed = 1;
        }
        // Written with putPreference, not storeValue, unlike the id writes in this class.
        valueStore.putPreference(valueKey, StringDecoder.decode(valueSeed * valueFactor % modSeed == 0 ? "" : StringDecoder.decodeAlt("", 92), contentShift));
        return createSessionId;
    }

    /**
     * Empty ids are ignored, so a stored id is never overwritten with an empty one.
     */
    public static void saveSessionId(String id) {
        if (StringDecoder.isEmpty(id)) {
            return;
        }
        DeviceInfoStore store = secureStore;
        int shift;
        int seed;
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            seed = 1;
        } else {
            // The key shift for this write is 527.
            shift = 527;
            seed = StringDecoder.seed();
        }
        store.storeValue(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 72)
                : "", shift), id, true);
    }

    @Override // android.app.Application
    public void onCreate() {
        String callbackFlag = "0";
        int parsed = Integer.parseInt("0");
        String fallbackFlag = "0";
        int phase;
        String flag;
        if (parsed != 0) {
            flag = "";
            phase = 15;
        } else {
            // Dynatrace's callback is notified before super.onCreate runs.
            Callback.onCreate(this);
            flag = "0";
            phase = 13;
        }
        int offset;
        if (phase != 0) {
            flag = "0";
            offset = 0;
        } else {
            offset = phase + 10;
        }
        int stage;
        Context context;
        // The flag strings and stage counters only pick branches; Integer.parseInt("0") is 0 and
        // every stage tested on the way is non-zero, so each flag test takes its else branch and
        // each stage test its then branch, giving one straight sequence of setup steps.
        if (Integer.parseInt(flag) != 0) {
            stage = offset + 10;
            context = null;
        } else {
            super.onCreate();
            stage = offset + 14;
            context = this;
            flag = "0";
        }
        int eventResId = 1;
        int componentStage;
        if (stage != 0) {
            // Fraud detection runs without network calls of its own.
            FraudForceConfiguration.Builder builder = new FraudForceConfiguration.Builder();
            int keyResId;
            String builderFlag;
            Context keyContext;
            int builderStage;
            if (Integer.parseInt("0") != 0) {
                builderFlag = "";
                keyResId = 1;
                keyContext = null;
                builderStage = 13;
            } else {
                keyResId = R.string.iovation_subscriber_key;
                builderFlag = "0";
                keyContext = context;
                builderStage = 8;
            }
            if (builderStage != 0) {
                // The subscriber key comes from a string resource, so it is fixed per build.
                builder = builder.subscriberKey(keyContext.getString(keyResId));
                builderFlag = "0";
            }
            FraudForceConfiguration configuration = Integer.parseInt(builderFlag) != 0 ? null
                    : builder.enableNetworkCalls(false).build();
            // Initialized with the application context before Dynatrace starts, so fraud detection
            // is ready before the rest of setup.
            FraudForceManager.getInstance().initialize(configuration, context);
            DynatraceUtils.startDynaTrace(this);
            flag = "0";
            componentStage = 0;
        } else {
            componentStage = stage + 11;
        }
        Class<ProviderEntryPoint> entryPointClass;
        Context baseContext;
        if (Integer.parseInt(flag) != 0) {
            componentStage += 7;
            entryPointClass = null;
            baseContext = null;
        } else {
            entryPointClass = ProviderEntryPoint.class;
            componentStage += 12;
            baseContext = this;
            flag = "0";
        }
        AppComponents components;
        if (componentStage != 0) {
            // Resolve the component graph; test builds may only expose early entry points.
            Context applicationContext = baseContext.getApplicationContext();
            int parsedHolder = Integer.parseInt("0");
            String checkFlag = "0";
            int messageFactor = 3;
            Application application;
            boolean isHolder;
            String holderFlag;
            int holderStage;
            if (parsedHolder != 0) {
                holderFlag = "";
                holderStage = 7;
                isHolder = true;
                application = null;
            } else {
                application = Contexts.getApplication(applicationContext);
                // Hilt needs the application to implement GeneratedComponentManagerHolder;
                // checkState throws IllegalStateException with the decoded message when it does
                // not.
                isHolder = application instanceof GeneratedComponentManagerHolder;
                holderFlag = "0";
                holderStage = 3;
            }
            int messageShift;
            if (holderStage != 0) {
                holderFlag = "0";
                messageShift = 6;
            } else {
                messageShift = 1;
            }
            int messageSeed;
            if (Integer.parseInt(holderFlag) != 0) {
                messageFactor = 1;
                messageSeed = 1;
            } else {
                messageSeed = StringDecoder.seed();
            }
            String holderMessage = StringDecoder.decode(messageFactor * messageSeed % messageSeed == 0
                    ? ""
                    : StringDecoder.decode("", 32), messageShift);
            int checkStage;
            if (Integer.parseInt("0") != 0) {
                checkStage = 14;
            } else {
                Preconditions.checkState(isHolder, holderMessage);
                checkStage = 11;
            }
            GeneratedComponentManager componentManager;
            if (checkStage != 0) {
                componentManager = ((GeneratedComponentManagerHolder) application).componentManager();
            } else {
                componentManager = null;
            }
            Object entryPoint;
            // Under Hilt tests the singleton component is not yet built while Application.onCreate
            // runs, so only an entry point annotated with EarlyEntryPoint can be fetched, from the
            // early singleton component.
            if (componentManager instanceof TestSingletonComponentManager) {
                Annotation[] annotations = entryPointClass.getAnnotations();
                int length = annotations.length;
                int index = 0;
                boolean hasEarlyEntry;
                while (true) {
                    if (index >= length) {
                        hasEarlyEntry = false;
                        break;
                    }
                    // A linear scan of the class annotations; the first match ends the loop, and
                    // no match leaves hasEarlyEntry false, which makes the check below throw.
                    if (annotations[index].annotationType().equals(EarlyEntryPoint.class)) {
                        hasEarlyEntry = true;
                        break;
                    }
                    index++;
                }
                int earlyShift;
                int earlyStage;
                if (Integer.parseInt("0") != 0) {
                    earlyShift = 1;
                    earlyStage = 13;
                } else {
                    earlyShift = 205;
                    earlyStage = 6;
                }
                int earlySeed;
                int earlyFactor;
                if (earlyStage != 0) {
                    earlySeed = StringDecoder.seed();
                    earlyFactor = 5;
                } else {
                    earlySeed = 1;
                    earlyFactor = 1;
                }
                String earlyMessage = StringDecoder.decode(earlyFactor * earlySeed % earlySeed == 0
                        ? ""
                        : StringDecoder.decodeAlt("", 86), earlyShift);
                Object[] messageArgs;
                int argsStage;
                if (Integer.parseInt("0") != 0) {
                    checkFlag = "";
                    argsStage = 10;
                    messageArgs = null;
                } else {
                    messageArgs = new Object[1];
                    argsStage = 14;
                }
                int argIndex;
                String canonicalName;
                if (argsStage != 0) {
                    canonicalName = entryPointClass.getCanonicalName();
                    checkFlag = "0";
                    argIndex = 0;
                } else {
                    argIndex = 1;
                    canonicalName = null;
                }
                TestSingletonComponentManager testManager;
                if (Integer.parseInt(checkFlag) != 0) {
                    testManager = null;
                } else {
                    // The canonical class name fills the single format argument of the error
                    // message.
                    messageArgs[argIndex] = canonicalName;
                    Preconditions.checkState(hasEarlyEntry, earlyMessage, messageArgs);
                    testManager = (TestSingletonComponentManager) componentManager;
                }
                entryPoint = entryPointClass.cast(testManager.earlySingletonComponent());
            } else {
                // Normal builds fetch the entry point from the application's singleton component.
                entryPoint = EntryPoints.get(application, entryPointClass);
            }
            // Every later step unpacks fields of this bundle, so a failure here stops the whole
            // setup.
            components = ((ProviderEntryPoint) entryPoint).provideAppComponents();
            flag = "0";
            componentStage = 0;
        } else {
            componentStage += 9;
            components = null;
        }
        int wiringStage;
        if (Integer.parseInt(flag) != 0) {
            wiringStage = componentStage + 14;
            components = null;
        } else {
            CoreContext core = CoreContext.getInstance();
            int parsedCore = Integer.parseInt("0");
            String starterFlag = "0";
            int coreStage;
            String coreFlag;
            if (parsedCore != 0) {
                coreFlag = "";
                coreStage = 15;
            } else {
                // CoreContext receives the context, secure store, text loader and API client in
                // this order, fetching the singleton again between assignments.
                core.context = (Context) components.context;
                core = CoreContext.getInstance();
                coreFlag = "0";
                coreStage = 14;
            }
            int textLoaderStage;
            if (coreStage != 0) {
                core.secureStore = (DeviceInfoStore) components.secureStore;
                coreFlag = "0";
                textLoaderStage = 0;
            } else {
                textLoaderStage = coreStage + 15;
            }
            CoreContext coreTarget;
            ResourceTextLoader textLoader;
            if (Integer.parseInt(coreFlag) != 0) {
                textLoaderStage += 9;
                coreTarget = null;
                textLoader = null;
            } else {
                coreTarget = CoreContext.getInstance();
                textLoader = (ResourceTextLoader) components.textLoader;
                textLoaderStage += 8;
                coreFlag = "0";
            }
            int registryStage;
            AppComponents clientSource;
            if (textLoaderStage != 0) {
                coreTarget.textLoader = textLoader;
                coreTarget = CoreContext.getInstance();
                coreFlag = "0";
                clientSource = components;
                registryStage = 0;
            } else {
                registryStage = textLoaderStage + 10;
                clientSource = null;
            }
            ProviderRegistry registry;
            int starterStage;
            if (Integer.parseInt(coreFlag) != 0) {
                starterStage = registryStage + 13;
                registry = null;
            } else {
                coreTarget.apiClient = (ApiServiceProvider) clientSource.apiClient;
                // The registry is created lazily under the class lock, so concurrent callers share
                // a single instance.
                synchronized (ProviderRegistry.class) {
                    if (ProviderRegistry.instance == null) {
                        ProviderRegistry.instance = new ProviderRegistry();
                    }
                    registry = ProviderRegistry.instance;
                    starterStage = registryStage + 7;
                    coreFlag = "0";
                }
            }
            if (starterStage != 0) {
                // The timeout scheduler is installed on the registry only after the registry
                // exists.
                registry.provider = (TimeoutScheduler) components.provider;
                coreFlag = "0";
                starterStage = 0;
            } else {
                starterStage += 6;
            }
            PluginContract starter;
            AppComponents starterSource;
            if (Integer.parseInt(coreFlag) != 0) {
                starterStage += 11;
                starterFlag = coreFlag;
                starter = null;
                starterSource = null;
            } else {
                starter = (PluginContract) components.starter;
                starterStage += 2;
                starterSource = components;
            }
            int initStage;
            if (starterStage != 0) {
                // The bundle's context is cast to Application, which throws ClassCastException if
                // it is any other context.
                starter.initSdk((Application) (Context) starterSource.context);
                starterFlag = "0";
                initStage = 0;
            } else {
                initStage = starterStage + 11;
            }
            if (Integer.parseInt(starterFlag) != 0) {
                initStage += 6;
            } else {
                SessionSetup initializer = (SessionSetup) components.initializer;
                // initialize runs before synchronize; both run inside onCreate, before any
                // activity starts.
                initializer.initialize();
                initializer.synchronize();
                initStage += 11;
            }
            DeviceInfoStore store;
            String initKey;
            if (initStage != 0) {
                store = (DeviceInfoStore) components.secureStore;
                initKey = "";
            } else {
                store = null;
                initKey = null;
            }
            // Device information collection starts only after CoreContext, the registry and
            // session setup are wired.
            store.collectDeviceInfo(initKey, "");
            wiringStage = componentStage + 14;
            flag = "0";
        }
        int displayStage;
        DeviceInfoStore store;
        if (wiringStage != 0) {
            // instance and secureStore become visible to the static helpers only here, after all
            // component wiring.
            App.instance = this;
            store = (DeviceInfoStore) components.secureStore;
            flag = "0";
            displayStage = 0;
        } else {
            displayStage = wiringStage + 15;
            store = null;
        }
        if (Integer.parseInt(flag) != 0) {
            displayStage += 10;
            fallbackFlag = flag;
        } else {
            secureStore = store;
            Context appContext = App.instance;
            int serviceSeed = StringDecoder.altSeed();
            String serviceName;
            if (serviceSeed * 4 % serviceSeed == 0) {
                serviceName = "";
            } else {
                serviceName = StringDecoder.decode("", 106);
            }
            // When no window manager is returned, the screen rectangles stay null and hasCamera
            // keeps its default of true.
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Integer.parseInt("0") == 0
                    ? StringDecoder.decodeAlt(serviceName, 22) : serviceName);
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                int parsedDisplay = Integer.parseInt("0");
                String boundsFlag = "0";
                DisplayMetrics metrics;
                String rectFlag;
                int rectStage;
                if (parsedDisplay != 0) {
                    rectFlag = "";
                    rectStage = 10;
                    defaultDisplay = null;
                    metrics = null;
                } else {
                    metrics = new DisplayMetrics();
                    rectFlag = "0";
                    rectStage = 8;
                }
                if (rectStage != 0) {
                    // Fills the metrics for the default display.
                    defaultDisplay.getMetrics(metrics);
                    rectFlag = "0";
                    rectStage = 0;
                } else {
                    rectStage += 12;
                    metrics = null;
                }
                if (Integer.parseInt(rectFlag) != 0) {
                    rectStage += 4;
                } else {
                    float density = metrics.density;
                    rectStage += 11;
                    rectFlag = "0";
                }
                int leftStage;
                Rect rect;
                if (rectStage != 0) {
                    rect = new Rect();
                    rectFlag = "0";
                    leftStage = 0;
                } else {
                    leftStage = rectStage + 13;
                    rect = null;
                }
                int assignStage;
                if (Integer.parseInt(rectFlag) != 0) {
                    assignStage = leftStage + 10;
                } else {
                    // screenRect is not the display size but the unit rectangle traced below: left
                    // 0, right 1, top 0, bottom 1.
                    screenRect = rect;
                    assignStage = leftStage + 15;
                    rectFlag = "0";
                }
                int rightStage;
                int edge;
                if (assignStage != 0) {
                    rect.left = 0;
                    rect = screenRect;
                    rectFlag = "0";
                    rightStage = 0;
                    edge = 1;
                } else {
                    rightStage = assignStage + 15;
                    edge = 0;
                }
                int topStage;
                if (Integer.parseInt(rectFlag) != 0) {
                    topStage = rightStage + 15;
                } else {
                    rect.right = edge;
                    rect = screenRect;
                    topStage = rightStage + 15;
                    edge = 0;
                    rectFlag = "0";
                }
                int bottomStage;
                if (topStage != 0) {
                    rect.top = edge;
                    rect = screenRect;
                    rectFlag = "0";
                    bottomStage = 0;
                    edge = 1;
                } else {
                    bottomStage = topStage + 14;
                }
                RectF bounds;
                if (Integer.parseInt(rectFlag) != 0) {
                    bottomStage += 9;
                    bounds = null;
                } else {
                    rect.bottom = edge;
                    bounds = new RectF();
                    bottomStage += 2;
                    rectFlag = "0";
                }
                float edgeValue = 1.0F;
                int boundsStage;
                float leftValue;
                if (bottomStage != 0) {
                    // Traced values: left 0.01 and right 0.99, then top 0.1 and bottom 0.85, the
                    // last two through edgeValue.
                    screenRectF = bounds;
                    leftValue = 0.01F;
                    rectFlag = "0";
                    boundsStage = 0;
                } else {
                    boundsStage = bottomStage + 7;
                    leftValue = 1.0F;
                }
                int rightValueStage;
                if (Integer.parseInt(rectFlag) != 0) {
                    rightValueStage = boundsStage + 8;
                    boundsFlag = rectFlag;
                } else {
                    bounds.left = leftValue;
                    bounds = screenRectF;
                    rightValueStage = boundsStage + 10;
                }
                int verticalStage;
                if (rightValueStage != 0) {
                    bounds.right = 0.99F;
                    boundsFlag = "0";
                    verticalStage = 0;
                } else {
                    verticalStage = rightValueStage + 10;
                }
                RectF verticalBounds;
                if (Integer.parseInt(boundsFlag) != 0) {
                    verticalStage += 12;
                    verticalBounds = null;
                } else {
                    verticalBounds = screenRectF;
                    edgeValue = 0.1F;
                    verticalStage += 8;
                }
                if (verticalStage != 0) {
                    verticalBounds.top = edgeValue;
                    verticalBounds = screenRectF;
                    edgeValue = 0.85F;
                }
                verticalBounds.bottom = edgeValue;
                PackageManager packageManager = App.instance.getPackageManager();
                if (packageManager != null) {
                    int featureSeed = StringDecoder.altSeed();
                    // The && short-circuits, so the camera count is queried only when the feature
                    // is reported; hasCamera ends true only when both hold.
                    hasCamera = packageManager.hasSystemFeature(StringDecoder.decodeAlt(featureSeed * 3 % featureSeed != 0
                            ? StringDecoder.decodeAlt("", 96) : "",
                            935)) && Camera.getNumberOfCameras() > 0;
                }
            }
            displayStage += 12;
        }
        int registerStage;
        Application.ActivityLifecycleCallbacks callbacks;
        App app;
        if (displayStage != 0) {
            callbacks = this.lifecycleCallbacks;
            registerStage = 0;
            app = this;
        } else {
            registerStage = displayStage + 11;
            callbackFlag = fallbackFlag;
            callbacks = null;
            app = null;
        }
        if (Integer.parseInt(callbackFlag) != 0) {
            registerStage += 5;
        } else {
            // Registered at the end of onCreate; Application.onCreate completes before the first
            // activity is created, so that activity's start and resume are still observed.
            app.registerActivityLifecycleCallbacks(callbacks);
            eventResId = R.string.shared_mint_event_init_and_start;
            registerStage += 9;
            app = this;
        }
        if (registerStage != 0) {
            // A Dynatrace event marks the end of initialization, named by a string resource.
            DynatraceUtils.event(app.getString(eventResId));
        }
        // Installed last, after every other setup step in onCreate has finished.
        Bootstrap.install(this);
    }
}
