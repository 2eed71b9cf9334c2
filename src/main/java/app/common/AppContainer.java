package app.common;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;
import java.util.Map;

/** The measurement container: logger, worker-thread check, enabled switch, stored values, flag config and clock. */
public final class AppContainer {
    private static AppContainer instance;

    public final Config config = new Config();
    public final Clock clock = DefaultClock.getInstance();
    public boolean enabled;
    private final AppLogger logger = new AppLogger();
    private final Scheduler scheduler = new Scheduler(Thread.currentThread());
    private final Prefs prefs = new Prefs();

    private AppContainer() {
    }

    /** The one container, made on first use; its worker thread is the thread that made it. */
    public static synchronized AppContainer obtain(Context context, Object options, Object initTime) {
        if (instance == null) {
            instance = new AppContainer();
        }
        return instance;
    }

    public AppLogger logger() {
        return logger;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Prefs prefs() {
        return prefs;
    }

    /** The worker thread measurement work must run on. */
    public static final class Scheduler {
        private final Thread worker;

        Scheduler(Thread worker) {
            this.worker = worker;
        }

        public void checkOnWorkerThread() {
            if (Thread.currentThread() != worker) {
                throw new IllegalStateException();
            }
        }
    }

    /** The stored measurement values, kept in memory. */
    public static final class Prefs {
        public final Value<String> referrerUri = new Value<>(null);
        public final LongPreference referrerTime = new LongPreference();
        public final Value<Boolean> inBackground = new Value<>(Boolean.FALSE);
    }

    /** One stored value. */
    public static final class Value<T> {
        private T value;

        Value(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    /** Measurement flag values by flag (see Constants); an unset flag reads 0 or false. */
    public static final class Config {
        public final Map<Object, Object> values = new HashMap<>();
        public boolean engagementTracking;

        public long getLong(String appId, Object flag) {
            Object value = values.get(flag);
            return value == null ? 0L : (Long) value;
        }

        public boolean getBoolean(String appId, Object flag) {
            return Boolean.TRUE.equals(values.get(flag));
        }

        public boolean isEngagementTrackingEnabled() {
            return engagementTracking;
        }
    }
}
