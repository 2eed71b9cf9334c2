/*
 * Requests Android runtime permissions through ActivityCompat and runs a caller-supplied action
 * when a permission is already held. The constructor fills requestCodes with one request code per
 * permission name: codes 2001 to 2005 on every device, plus 2006 and 2007 on API level 33 or
 * higher. It also fills rationales with a text for each permission; all names and texts come from
 * StringDecoder. Each public request method picks one permission and passes it, with a Runnable,
 * to checkAndRequest. That method either runs the Runnable at once or starts the system request
 * using that permission's code.
 */
package app.main;

import android.os.Build;

import app.config.DispatchRunnable;
import app.config.PageLoadTask;
import app.dialog2.AlertDialogManager;
import com.lanteza.MainActivity;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import strings.StringDecoder;

import java.util.HashMap;

public final class PermissionHelper {
    /**
     * Maps a permission name to its request code. checkAndRequest unboxes the value it looks up
     * here, so any permission passed to it must be a key in this map, or the unboxing throws
     * NullPointerException.
     */
    public final HashMap requestCodes;
    public final HashMap rationales;
    public final AlertDialogManager dialog;
    /**
     * Holds the action from the latest checkAndRequest call; each call overwrites it, so only the
     * most recent request's action is kept.
     */
    public Runnable pendingAction;

    public PermissionHelper(AlertDialogManager dialog) {
        this.dialog = dialog;
        requestCodes = new HashMap();
        int seed = StringDecoder.predicateSeed();
        requestCodes.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 36) : "", 60), 2001);
        int seed1 = StringDecoder.predicateSeed();
        requestCodes.put(StringDecoder.decode(seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decode("", 119), 50), 2002);
        int seed2 = StringDecoder.predicateSeed();
        requestCodes.put(StringDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decrypt("", 69), 3), 2003);
        int seed3 = StringDecoder.predicateSeed();
        requestCodes.put(StringDecoder.decode(seed3 * 3 % seed3 != 0 ? StringDecoder.decrypt("", 44) : "", 3), 2004);
        int seed4 = StringDecoder.predicateSeed();
        requestCodes.put(StringDecoder.decode(seed4 * 4 % seed4 == 0 ? "" : StringDecoder.decode("", 77), 299), 2005);
        // The last two codes exist only on API 33+, so on older devices those two permissions have
        // no entry in the map.
        if (Build.VERSION.SDK_INT >= 33) {
            int seed5 = StringDecoder.predicateSeed();
            requestCodes.put(StringDecoder.decode(seed5 * 4 % seed5 != 0 ? StringDecoder.decode("", 62) : "", 4), 2006);
            int seed6 = StringDecoder.predicateSeed();
            requestCodes.put(StringDecoder.decode(seed6 * 5 % seed6 != 0 ? StringDecoder.decode("", 82) : "", 120), 2007);
        }

        // Pairs each permission with a text; it is filled in the same way as requestCodes, with
        // the same API 33 split for the last two entries.
        rationales = new HashMap();
        int keySeed1 = StringDecoder.predicateSeed();
        String permission1 = StringDecoder.decode(keySeed1 * 2 % keySeed1 != 0 ? StringDecoder.decrypt("", 111) : "", 231);
        int valueSeed1 = StringDecoder.predicateSeed();
        rationales.put(permission1, StringDecoder.decode(valueSeed1 * 5 % valueSeed1 != 0 ? StringDecoder.decode("", 126) : "", 1215));
        int keySeed2 = StringDecoder.predicateSeed();
        String permission2 = StringDecoder.decode(keySeed2 * 2 % keySeed2 != 0 ? StringDecoder.decrypt("", 94) : "", 67);
        int valueSeed2 = StringDecoder.predicateSeed();
        rationales.put(permission2, StringDecoder.decode(valueSeed2 * 2 % valueSeed2 == 0 ? "" : StringDecoder.decrypt("", 46), 427));
        int keySeed3 = StringDecoder.predicateSeed();
        String permission3 = StringDecoder.decode(keySeed3 * 5 % keySeed3 == 0 ? "" : StringDecoder.decrypt("", 109), 38);
        int valueSeed3 = StringDecoder.predicateSeed();
        rationales.put(permission3, StringDecoder.decode(valueSeed3 * 4 % valueSeed3 == 0 ? "" : StringDecoder.decrypt("", 64), 169));
        int keySeed4 = StringDecoder.predicateSeed();
        String permission4 = StringDecoder.decode(keySeed4 * 2 % keySeed4 != 0 ? StringDecoder.decrypt("", 82) : "", 135);
        int valueSeed4 = StringDecoder.predicateSeed();
        rationales.put(permission4, StringDecoder.decode(valueSeed4 * 5 % valueSeed4 == 0 ? "" : StringDecoder.decrypt("", 59), -35));
        int keySeed5 = StringDecoder.predicateSeed();
        String permission5 = StringDecoder.decode(keySeed5 * 2 % keySeed5 != 0 ? StringDecoder.decode("", 37) : "", 1275);
        int valueSeed5 = StringDecoder.predicateSeed();
        rationales.put(permission5, StringDecoder.decode(valueSeed5 * 2 % valueSeed5 == 0 ? "" : StringDecoder.decode("", 8), 10));
        if (Build.VERSION.SDK_INT >= 33) {
            int keySeed6 = StringDecoder.predicateSeed();
            String permission6 = StringDecoder.decode(keySeed6 * 5 % keySeed6 == 0 ? "" : StringDecoder.decrypt("", 3), -49);
            int valueSeed6 = StringDecoder.predicateSeed();
            rationales.put(permission6, StringDecoder.decode(valueSeed6 * 5 % valueSeed6 == 0 ? "" : StringDecoder.decrypt("", 126), -7));
            int keySeed7 = StringDecoder.predicateSeed();
            String permission7 = StringDecoder.decode(keySeed7 * 5 % keySeed7 != 0 ? StringDecoder.decode("", 12) : "", 29);
            int valueSeed7 = StringDecoder.predicateSeed();
            rationales.put(permission7, StringDecoder.decode(valueSeed7 * 5 % valueSeed7 == 0 ? "" : StringDecoder.decode("", 112), 1083));
        }

    }

    /**
     * Wraps the rationale and the activity in a PageLoadTask with code 10; that task is the action
     * run when the permission is already granted.
     */
    public final void requestPermission(MainActivity activity, String rationale) {
        int seed = StringDecoder.predicateValue();
        this.checkAndRequest(activity, StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 124) : "", 1025), new PageLoadTask(10, rationale, activity));
    }

    /**
     * The caller's action runs straight away if the permission is held; otherwise only the system
     * request is started here.
     */
    public final void runWithPermission(MainActivity activity, Runnable action) {
        int seed = StringDecoder.predicateSeed();
        this.checkAndRequest(activity, StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decrypt("", 51), -58), action);
    }

    /**
     * The DispatchRunnable itself becomes the action for checkAndRequest.
     */
    public final void requestPermissionDialog(MainActivity activity, DispatchRunnable dispatch) {
        int seed = StringDecoder.predicateValue();
        this.checkAndRequest(activity, StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 44), 147), dispatch);
    }

    /**
     * The action is stored before the check, so the field holds it whether it runs now or a
     * request is started. checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when
     * the permission is held; the action then runs synchronously on the caller's thread. Otherwise
     * a one-element request is sent with the code looked up in requestCodes, and the action is not
     * run here.
     */
    public final void checkAndRequest(MainActivity activity, String permission, Runnable action) {
        this.pendingAction = action;
        if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
            this.pendingAction.run();
        } else {
            String[] permissions = new String[]{permission};
            ActivityCompat.requestPermissions(activity, permissions, (Integer) this.requestCodes.get(permission));
        }

    }

    /**
     * Uses a new DispatchRunnable with code 10 and the activity as the action.
     */
    public final void requestDefaultPermission(MainActivity activity) {
        int seed = StringDecoder.predicateSeed();
        this.checkAndRequest(activity, StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decrypt("", 20), -109), new DispatchRunnable(10, activity));
    }

    /**
     * On API 33+ one permission is checked and on older levels another, both through
     * checkAndRequest with the same action.
     */
    public final void requestNotificationPermission(MainActivity activity, Runnable action) {
        String permission;
        if (Build.VERSION.SDK_INT >= 33) {
            int seed = StringDecoder.predicateValue();
            permission = StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decrypt("", 1), 5);
        } else {
            int seed = StringDecoder.predicateValue();
            permission = StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decrypt("", 94), -21);
        }

        this.checkAndRequest(activity, permission, action);
    }
}
