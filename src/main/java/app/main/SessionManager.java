/*
 * Logs the user out. logoutUser writes a preference, asks the auth service to log out, and when
 * told to finish it closes the current activity, writes a second preference and restarts at
 * MainActivity. A lazily created singleton exposes the context, timeout scheduler, API provider,
 * device-info store and bus as public fields. These must be filled in before logoutUser,
 * openMainActivity or post is called, since none of them check for null.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.di.App;
import com.squareup.otto.Bus;
import authentication.AuthenticationServiceApi;

import com.lanteza.MainActivity;

import java.lang.ref.Reference;

import app.deviceinfo.DeviceInfoStore;
import strings.StringDecoder;
import auth.timeout.TimeoutScheduler;

/**
 * Handles the logic of logging out users.
 */
public final class SessionManager {
    /**
     * Created on the first getInstance call with every field unset; the fields are assigned from
     * outside.
     */
    public static SessionManager instance;
    /**
     * logoutUser casts this to App, so it must hold the application object.
     */
    public Context context;
    public TimeoutScheduler timeoutScheduler;
    public ApiServiceProvider apiServiceProvider;
    public DeviceInfoStore deviceInfoStore;
    public Bus bus;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public final void logoutUser(Boolean finishActivity) {
        DeviceInfoStore store = this.deviceInfoStore;
        int guard = Integer.parseInt("0");
        int resetValueNonce = 1;
        int keyShift = guard != 0 ? 1 : -87;
        int keySeed = StringDecoder.seed();
        String key = StringDecoder.decode(keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode("", 19), keyShift);
        int valueGuard = Integer.parseInt("0");
        int resetValueBranch = 10;
        int valueShift;
        int valueBranch;
        if (valueGuard != 0) {
            valueShift = 1;
            valueBranch = 10;
        } else {
            valueShift = 108;
            valueBranch = 15;
        }
        int resetKeyFactor = 4;
        int valueSeed;
        int valueFactor;
        if (valueBranch != 0) {
            valueSeed = StringDecoder.seed();
            valueFactor = 4;
        } else {
            valueSeed = 1;
            valueFactor = 1;
        }
        String value = StringDecoder.decode(valueFactor * valueSeed % valueSeed == 0 ? "" : StringDecoder.decode("", 31), valueShift);
        int storeGuard = Integer.parseInt("0");
        Activity noActivity = null;
        SessionManager manager;
        if (storeGuard != 0) {
            manager = null;
        } else {
            // This preference is written before the logout request, so it stays set whatever that
            // request does.
            store.putPreference(key, value);
            manager = this;
        }
        // A fresh auth service is created for every logout.
        AuthenticationServiceApi authService = manager.apiServiceProvider.createAuthService();
        // Unboxing means a null finishActivity throws NullPointerException here, after the first
        // preference has already been written.
        boolean booleanValue = finishActivity;
        int resetValueFactor = 3;
        String reason;
        if (booleanValue) {
            int reasonSeed;
            int reasonShift;
            if (Integer.parseInt("0") != 0) {
                reasonSeed = 1;
                reasonShift = 1;
            } else {
                reasonSeed = StringDecoder.seed();
                reasonShift = 3;
            }
            reason = StringDecoder.decode(reasonSeed * 3 % reasonSeed != 0 ? StringDecoder.unscramble("", 113) : "", reasonShift);
        } else {
            reason = "";
        }
        // When finishActivity is false, the reason passed is an empty string.
        authService.logout(reason);
        if (finishActivity) {
            App app = (App) this.context;
            Reference activityRef = app.currentActivity;
            // The activity is held through a Reference that may have been cleared, so finish is
            // called only if it still resolves.
            if ((activityRef != null ? (Activity) activityRef.get() : null) != null) {
                Reference currentRef = app.currentActivity;
                (currentRef != null ? (Activity) currentRef.get() : noActivity).finish();
            }
            DeviceInfoStore resetStore = this.deviceInfoStore;
            int resetKeyBranch;
            int resetKeyShift;
            if (Integer.parseInt("0") != 0) {
                resetKeyBranch = 7;
                resetKeyShift = 1;
            } else {
                resetKeyShift = 66;
                resetKeyBranch = 13;
            }
            int resetKeySeed;
            if (resetKeyBranch != 0) {
                resetKeySeed = StringDecoder.seed();
            } else {
                resetKeySeed = 1;
                resetKeyFactor = 1;
            }
            String resetKey = StringDecoder.decode(resetKeyFactor * resetKeySeed % resetKeySeed == 0 ? ""
                    : StringDecoder.decode("", 119), resetKeyShift);
            int resetValueShift;
            if (Integer.parseInt("0") != 0) {
                resetValueShift = 1;
            } else {
                resetValueShift = 90;
                resetValueBranch = 14;
            }
            if (resetValueBranch != 0) {
                resetValueNonce = StringDecoder.seed();
            } else {
                resetValueFactor = 1;
            }
            // The second preference is written only on the finishing path, after the activity is
            // closed and before the restart.
            resetStore.putPreference(resetKey, StringDecoder.decode(resetValueFactor * resetValueNonce % resetValueNonce == 0 ? ""
                    : StringDecoder.unscramble("", 122), resetValueShift));
            this.openMainActivity();
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this.context, MainActivity.class);
        if (Integer.parseInt("0") != 0) {
            intent = null;
        } else {
            intent.addFlags(335577088);
        }
        // The intent is started from the stored application context rather than from an activity.
        this.context.startActivity(intent);
        // The pending timeout is cancelled after the restart so it does not fire for the session
        // that just ended.
        this.timeoutScheduler.cancelTimeout();
    }

    public final void post(Object event) {
        // Forwards any event object to the shared bus; nothing is posted if no one is subscribed.
        this.bus.post(event);
    }
}
