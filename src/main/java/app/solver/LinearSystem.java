/*
 * Multi-purpose holder: kind fixes what the inherited primary, secondary and tertiary slots hold,
 * and each method casts them to the types its use expects, so calling a method on a holder built
 * for another use can fail with ClassCastException. Solver kinds carry two object pools and the
 * SolverVariable array that ArrayLinkedVariables indexes by id; kind 4 carries DataEntry objects
 * and gets a deep clone; kind 2 carries what the card bridge methods need. The four-argument
 * constructor fills the slots for the onComplete and then callbacks.
 */
package app.solver;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import androidx.core.util.Pools;
import androidx.fragment.app.FragmentStoreKind;



import callbacks.PendingRequestCleanup;

import app.sydavik.CardAppBridge;
import app.sydavik.CardSettings;
import app.sydavik.ConfigProvider;


import com.google.firebase.iid.FirebaseInstanceId;

import config.MessagingRpc;

import checks.Checks;
import strings.StringDecoder;

import app.identity.ExecutorHolder;
import app.identity.FixedIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import java.util.Map;

import records.DataEntry;

import requests.TokenRequest;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holder whose three slots are used differently depending on {@code kind}.
 */
public final class LinearSystem extends FragmentStoreKind implements Continuation, OnCompleteListener {
    /**
     * Fixed at construction; clone branches on it.
     */
    public final int kind;

    /**
     * Every kind except 1 and 4 gets two pools of 256 and a 32-slot SolverVariable lookup array;
     * kind 1 gets a list and a map and leaves tertiary unset.
     */
    public LinearSystem(int i) {
        this.kind = i;
        if (i != 1) {
            if (i != 4) {
                this.primary = new Pools.SimplePool(256);
                this.secondary = new Pools.SimplePool(256);
                this.tertiary = new SolverVariable[32];
                return;
            }
            // Kind 4 starts from two empty DataEntry objects and an empty entry list.
            this.primary = new DataEntry("", 0L, null);
            this.secondary = new DataEntry("", 0L, null);
            this.tertiary = new ArrayList<>();
            return;
        }
        this.primary = new ArrayList<>();
        this.secondary = new HashMap<>();
    }

    public LinearSystem(DataEntry entry) {
        this.kind = 4;
        this.primary = entry;
        // secondary starts as a clone of the given entry, while primary is the entry itself.
        this.secondary = entry.clone();
        this.tertiary = new ArrayList<>();
    }

    /**
     * Kind 2: context and cardAppBridge must be non-null. The bridge is kept only when
     * cardSettings.sandbox is set; otherwise forwardNotification and updatePushToken do nothing.
     */
    public LinearSystem(Context context, ConfigProvider configProvider, CardAppBridge cardAppBridge, CardSettings cardSettings) {
        this.kind = 2;
        int seed = StringDecoder.seed();
        // Both null checks run before any field is set.
        Checks.checkNotNull(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("\ud863\ude72", 94) : " ++2\"0=", 227), context);
        int seed1 = StringDecoder.seed();
        StringDecoder.decode(seed1 * 3 % seed1 != 0 ? StringDecoder.unscramble("\ud83c\ude1e", 33) : "tww|r{n", 1815);
        int seed3 = StringDecoder.seed();
        Checks.checkNotNull(StringDecoder.decode(seed3 * 3 % seed3 != 0 ? StringDecoder.decode("45:<89>h#;#%s> ,!s5{x\"~0|zq uvssq\u007f-q", 38) : ")+#563'1",
                1485), cardAppBridge);
        int seed4 = StringDecoder.seed();
        StringDecoder.decode(seed4 * 2 % seed4 == 0 ? "514\"\"*<" : StringDecoder.unscramble("\u0014%7(.&.", 67), 211);
        this.primary = context;
        this.secondary = configProvider;
        this.tertiary = !cardSettings.sandbox ? null : cardAppBridge;
    }

    /**
     * tertiary is typed Comparable, which fits both a String scope for then and a ScheduledFuture
     * for onComplete, since ScheduledFuture is a Delayed and so a Comparable.
     */
    public LinearSystem(Object primary, String secondary, Comparable tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onComplete(Task task) {
        MessagingRpc rpc = (MessagingRpc) this.primary;
        String key = (String) this.secondary;
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.tertiary;
        // The key leaves the pending map under that map's own lock; the future is then cancelled
        // with false, so a task already running is not interrupted.
        synchronized (rpc.pending) {
            rpc.pending.remove(key);
        }
        scheduledFuture.cancel(false);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 4 is copied deeply: the copy's primary is a clone of this primary, its
        // secondary is a further clone of that copy rather than of this secondary, and each list
        // entry is cloned. Other kinds use super.clone().
        switch (this.kind) {
            case 4:
                LinearSystem copy = new LinearSystem(((DataEntry) this.primary).clone());
                for (DataEntry entry : (List<DataEntry>) this.tertiary) {
                    ((List) copy.tertiary).add(entry.clone());
                }
                return copy;
            default:
                return super.clone();
        }
    }

    @Override
    public final Object then(Task task) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.primary;
        String senderId = (String) this.secondary;
        String scope = (String) this.tertiary;
        // The library keeps the token store and its refresh rule; the request goes through it.
        Task result;
        ExecutorHolder executorHolder = TokenRequest.deduplicator;
        TokenRequest tokenRequest = new TokenRequest(firebaseInstanceId, senderId, scope);
        synchronized (executorHolder) {
            Pair pair = new Pair<>(senderId, scope);
            // One Task is kept per (senderId, scope) pair: a cached Task is returned as is, and on
            // a miss the request runs and its Task is cached under the pair, all inside the
            // holder's lock.
            result = (Task) executorHolder.cache.getOrDefault(pair, null);
            if (result != null) {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    int length = String.valueOf(pair).length();
                    new StringBuilder(length + 29);
                }
            } else {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    int length = String.valueOf(pair).length();
                    new StringBuilder(length + 24);
                }
                // The continuation runs on the holder's executor once the request completes and
                // receives the holder and the pair.
                result = tokenRequest.execute().continueWithTask(executorHolder.executor, new PendingRequestCleanup(14, executorHolder, pair));
                executorHolder.cache.put(pair, result);
            }
        }
        return result;
    }

    /**
     * Hands the payload, with this app's launch intent, to the card SDK through the bridge. dataPayload must be
     * non-null, and nothing happens without a bridge.
     */
    public final void forwardNotification(Map<String, String> dataPayload) {
        int seed = StringDecoder.seed();
        Checks.checkNotNull(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("&}'r*(|-a+-v`|f77b{6lojven8<svs%pp%\"", 68) : "dox\u007flij", 137),
                dataPayload);
        if ((CardAppBridge) this.tertiary != null) {
            Context appContext = (Context) this.primary;
            Context context;
            if (Integer.parseInt("0") != 0) {
                context = null;
            } else {
                context = appContext;
            }
            // getLaunchIntentForPackage returns null when the package has no launch activity, and
            // that case raises IllegalArgumentException below.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                int parseInt = Integer.parseInt("0");
                int i = 1;
                int key;
                if (parseInt != 0) {
                    key = 1;
                } else {
                    i = StringDecoder.seed();
                    key = 6;
                }
                String message = StringDecoder.decode(i * 3 % i != 0 ? StringDecoder.decode("cagacaoac", 82) : "Tby|cyii.yq}gv4bwd8wowp3", key);
                throw new IllegalArgumentException(message.toString());
            }
            CardAppBridge.onNotificationReceived(appContext, intent, dataPayload);
        }
    }

    /**
     * pushToken must be non-null; with a bridge, the device configuration built from pushToken is sent.
     */
    public final void updatePushToken(String pushToken) {
        int seed = StringDecoder.baseSeed();
        Checks.checkNotNull(StringDecoder.unscramble(seed * 5 % seed == 0 ? "sgboe" : StringDecoder.decode("a`3kml74uj<98pj;0`/:=17*;839ii;j!  q", 112), 7), pushToken);
        if ((CardAppBridge) this.tertiary != null) {
            // The device configuration is built by the ConfigProvider from the token and sent with
            // the stored context.
            CardAppBridge.updateDevice((Context) this.primary, ((ConfigProvider) this.secondary).createDeviceConfiguration(pushToken));
        }
    }
}
