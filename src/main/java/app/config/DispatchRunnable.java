/*
 * Packs many small deferred actions into one Runnable: the constructor stores an integer kind and
 * a target object, and run() casts the target to the type that kind expects and performs one
 * action on it. Kinds 0 through 9 each have their own case. Any other kind treats the target as an
 * Activity and starts an activity for a result. Callers must pair each kind with a target of the
 * matching runtime type, because a mismatch fails with ClassCastException inside run().
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentManager;

import com.lanteza.MainActivity;

import data.DataController;

import authui.AuthenticationFragment;

import messaging.PreferenceWriter;
import messaging.ServiceBinder;

import tasks.TaskQueue;

import refresh.RefreshAction;

import challenge.Challenge;

import app.challenge.ChallengeFlow;

import app.verification.ChallengeRpcFragment;


import auth.timeout.TimeoutScheduler;

import sync.SyncManager;

import checks.Checks;
import strings.StringDecoder;

/**
 * Runs one of several deferred actions, selected by kind.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); a value outside 0 to 9 falls to the default branch.
     */
    public final int kind;
    /**
     * The object acted on; its runtime type must match the cast made by the case for kind.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        int divisor = 1;
        switch (kind) {
            case 0:
                TaskQueue queue = (TaskQueue) target;
                // Runs each queued task in list order, then empties the list so a later run does
                // not repeat them; if a task throws, the clear is skipped and every task stays
                // queued.
                for (Runnable task : queue.tasks) {
                    task.run();
                }
                queue.tasks.clear();
                return;
                
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this manager's back
            // stack, and the pop is carried out asynchronously.
            case 1:
                ((FragmentManager) target).popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
                
            case 2:
                DataController controller = ((DataController) target);
                // Instead of refreshing here, passes a RefreshAction built with kind 5 and the
                // controller to the controller's worker through post.
                controller.worker.post(new RefreshAction(5, controller));
                return;
                
            case 3:
                SyncManager syncManager = (SyncManager) target;
                syncManager.sync(false);
                return;
                
            case 4:
                PreferenceWriter writer = (PreferenceWriter) target;
                // Locking the entries collection keeps other code that locks it from changing it
                // while it is serialized. Each entry is followed by the separator, so entries a
                // and b with separator "," are stored as "a,b," with a trailing separator.
                synchronized (writer.entries) {
                    SharedPreferences.Editor editor = writer.preferences.edit();
                    String key = writer.key;
                    StringBuilder sb = new StringBuilder();
                    for (String entry : writer.entries) {
                        sb.append(entry);
                        sb.append(writer.separator);
                    }
                    // commit() writes synchronously on this thread while the lock is still held,
                    // and its boolean result is ignored.
                    editor.putString(key, sb.toString()).commit();
                }
                return;
                
            case 5:
                ServiceBinder.ActionHandler actionHandler = (ServiceBinder.ActionHandler) target;
                actionHandler.intent.getAction();
                // Completes the handler's callback with a null value.
                actionHandler.callback.complete(null);
                return;
                
            case 6:
                MainActivity activity = ((MainActivity.ActivityHolder) target).mainActivity;
                // Starts location updates through the activity's own location helper, passing that
                // activity in.
                activity.locationHelper.requestLocationUpdates(activity);
                return;
                
            case 7:
                AuthenticationFragment fragment = (AuthenticationFragment) target;
                // Clears the lockout flag on the authentication fragment.
                fragment.lockedOut = false;
                return;
                
            case 8:
                ChallengeRpcFragment rpcFragment = (ChallengeRpcFragment) target;
                int checkSeed = StringDecoder.opaqueValue();
                Checks.checkNotNull(StringDecoder.decode(checkSeed * 3 % checkSeed == 0 ? "" : StringDecoder.decode("", 53), 173), rpcFragment);
                ChallengeFlow flow = rpcFragment.challengeFlow;
                Challenge request = rpcFragment.request;
                // A request that was never set throws through
                // Intrinsics.throwUninitializedPropertyAccessException; the throw null after it is
                // reached only if that call returns.
                if (request == null) {
                    int messageSeed = StringDecoder.opaqueValue();
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(messageSeed * 5 % messageSeed == 0 ? "" : StringDecoder.decode("88888", 41), 57));
                    throw null;
                }
                // Hands the stored challenge to the fragment's flow for validation.
                flow.validateRpcChallenge(request);
                return;
                
            case 9:
                TimeoutScheduler scheduler = (TimeoutScheduler) target;
                int schedulerSeed = StringDecoder.opaqueSeed();
                Checks.checkNotNull(StringDecoder.unmask(schedulerSeed * 3 % schedulerSeed == 0 ? "" : StringDecoder.unmask("", 46),
                        4), scheduler);
                int flag = Integer.parseInt("0");
                int numerator = 256;
                int state;
                int denominator;
                if (flag != 0) {
                    state = 15;
                    denominator = 256;
                } else {
                    // parseInt("0") is zero, so this branch runs, and the shift below is 917 / 176
                    // = 5 by integer division.
                    numerator = 917;
                    denominator = 176;
                    state = 12;
                }
                int shift;
                if (state != 0) {
                    shift = numerator / denominator;
                    divisor = StringDecoder.opaqueSeed();
                } else {
                    shift = 1;
                }
                StringDecoder.unmask(divisor * 4 % divisor != 0 ? StringDecoder.unmask("", 53)
                        : "",
                        shift);
                // Asks the provider for an auth service and refreshes its session timer.
                scheduler.apiServiceProvider.createAuthService().refreshSessionTimer();
                return;
                
            default:
                // Starts an activity for a result with request code 2002, using an intent built
                // from a decoded action and the contacts content URI; the result comes back to
                // this activity's onActivityResult with that code.
                int actionSeed;
                ((Activity) target).startActivityForResult(new Intent(StringDecoder.unmask((actionSeed = StringDecoder.opaqueSeed()) * 3 % actionSeed == 0
                        ? ""
                        : StringDecoder.decode("", 114), -41),
                        ContactsContract.Contacts.CONTENT_URI), 2002);
                return;
        }
    }
}
