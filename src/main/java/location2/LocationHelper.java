/*
 * Drives fused location updates for an activity and reports them on an Otto event bus.
 * requestLocationUpdates must run first: it stores the FusedLocationProviderClient, a
 * LocationCallbackHandler and a LocationRequest in fields, then asks the settings client to check
 * those settings. On success, control passes to LocationTaskListener.onSuccess, which registers
 * the callback; on failure, it goes to ErrorListener. checkSettingsAndStart and
 * LocationTaskListener read these fields and throw UninitializedPropertyAccessException if any of
 * them is still null. showLocationServiceError shows the alert used when location becomes
 * unavailable.
 */
package location2;

import java.util.concurrent.Executor;
import java.util.ArrayList;
import android.os.Message;
import android.os.Handler;
import android.annotation.SuppressLint;
import android.app.Activity;

import app.dialog2.AlertDialogManager;

import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.memberscooperativecu.mobile.R;
import com.lanteza.MainActivity;

import com.squareup.otto.Bus;

import listeners.ErrorListener;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class LocationHelper {
    /**
     * Shared with LocationCallbackHandler and LocationTaskListener, which post location data and
     * status events on it.
     */
    public final Bus eventBus;
    public final AlertDialogManager dialogHelper;
    /**
     * Set by requestLocationUpdates and null until then; read by checkSettingsAndStart and
     * LocationTaskListener.onSuccess.
     */
    public FusedLocationProviderClient fusedClient;
    
    /**
     * Created on each requestLocationUpdates call. The same instance must be used to remove and
     * re-request updates, because removeLocationUpdates acts on the callback passed to it.
     */
    public LocationCallbackHandler callback;
    /**
     * Built in requestLocationUpdates and reused by LocationTaskListener each time updates are
     * registered again.
     */
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;

    public LocationHelper(Bus eventBus, AlertDialogManager dialogHelper) {
        int seed = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 21) : "", 5), eventBus);
        int seed2 = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decode("", 14), 91), dialogHelper);

        this.eventBus = eventBus;
        this.dialogHelper = dialogHelper;
    }

    /**
     * Function called to start location update
     */
    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates(MainActivity activity) {
        int seed = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeAlt("", 36), 4), activity);
        // A fresh client is obtained on each call. A second call replaces the stored client and
        // callback, so an earlier callback can no longer be removed through these fields.
        final FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(activity);
        int seed2 = StringDecoder.seed();
        StringDecoder.decode(seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 8)
                : "", 9);
        int step;
        String flag;
        if (Integer.parseInt("0") != 0) {
            step = 13;
            flag = "";
        } else {
            this.fusedClient = fusedClient;
            step = 3;
            flag = "0";
        }
        if (step != 0) {
            // The handler keeps both this helper and the activity so it can restart updates and
            // show the error dialog.
            callback = new LocationCallbackHandler(this, activity);
            flag = "0";
        }

        int parseInt = Integer.parseInt(flag);
        int guard = 1;
        if (parseInt == 0) {
            LocationRequest request = LocationRequest.create();
            locationRequest = request;

            // interval of 3000 ms; the fastest interval follows it unless it was set explicitly
            request.setInterval(3000L);

            LocationRequest locationRequest2 = this.locationRequest;
            if (locationRequest2 == null) {
                int offset;
                if (Integer.parseInt("0") != 0) {
                    offset = 1;
                } else {
                    guard = StringDecoder.seed();
                    offset = 2773;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 3 % guard != 0 ? StringDecoder.decode("", 53)
                        : "", offset));
                throw null;
            }

            // explicit fastest interval of 1500 ms
            locationRequest2.setFastestInterval(1500L);

            locationRequest2 = locationRequest;
            if (locationRequest2 == null) {
                int offset;
                if (Integer.parseInt("0") != 0) {
                    offset = 1;
                } else {
                    guard = StringDecoder.seed();
                    offset = 72;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 2 % guard == 0 ? "" : StringDecoder.decodeAlt("", 34), offset));
                throw null;
            }

            // Priority is set after both intervals. The request object is kept in a field, so
            // these values apply to every later registration made from it.
            locationRequest2.setPriority(100);

            final LocationRequest locationRequest3 = locationRequest;
            if (locationRequest3 == null) {
                int seed3 = StringDecoder.seed();
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? ""
                        : StringDecoder.decodeAlt("",
                        60), 561));
                throw null;
            }
            
            // The settings request wraps the same LocationRequest, so the check covers exactly the
            // intervals and priority just set.
            LocationSettingsRequest newSettingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest3)
                    .build();
            int seed4 = StringDecoder.seed();
            StringDecoder.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decodeAlt("", 115) : "", 4);
            settingsRequest = newSettingsRequest;
        }

        LocationSettingsRequest settingsRequest2 = settingsRequest;
        if (settingsRequest2 == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 35;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 4 % guard != 0 ? StringDecoder.decode("", 107) : "", offset));
            throw null;
        }

        // The check runs asynchronously; nothing is registered until its success listener fires.
        final Task<LocationSettingsResponse> authResult =
                LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest2);
        if (Integer.parseInt("0") == 0) {
            // On success, LocationTaskListener.onSuccess runs on the main thread, posts a
            // LocationSettingsEvent and calls requestLocationUpdates on the client with the stored
            // request and callback.
            LocationTaskListener taskListener = new LocationTaskListener(this);
            authResult.getClass();
            authResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, taskListener);
        }

        // Failures of the settings check are handed to ErrorListener along with this helper and
        // the activity.
        authResult.addOnFailureListener(new ErrorListener(5, this, activity));
    }

    public final void showLocationServiceError(final Activity activity) {
        AlertDialogManager dialogHelper = this.dialogHelper;
        int parseInt = Integer.parseInt("0");
        Activity dialogActivity = null;
        String title;
        if (parseInt != 0) {
            title = null;
        } else {
            // The title and message are both read from the given activity's resources, and the
            // event constant is passed to showOkAlert alongside them.
            title = activity.getString(R.string.shared_title_dialog_attention);
            dialogActivity = activity;
        }
        dialogHelper.showOkAlert(dialogActivity, title, activity.getString(R.string.location_error_location_service_unavailable), DynatraceEventConstants.LOCATION_SERVICE_UNAVAILABLE);
    }

    /**
     * Despite its name, this method does not check settings. It removes the stored callback from
     * the client and, when removal succeeds, a new LocationTaskListener re-registers the same
     * callback with the stored request, so every call is a stop followed by a restart.
     */
    public static final void checkSettingsAndStart(LocationHelper locationHelper) {
        FusedLocationProviderClient fusedLocationClient = locationHelper.fusedClient;
        int guard = 1;
        // Throws UninitializedPropertyAccessException if called before requestLocationUpdates has
        // stored the client.
        if (fusedLocationClient == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = -49;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 101), offset));
            throw null;
        }

        LocationCallbackHandler locationCallbackHandler = locationHelper.callback;
        // Likewise requires the callback stored by requestLocationUpdates.
        if (locationCallbackHandler == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 31;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 59), offset));
            throw null;
        }

        final Task<Void> removal = fusedLocationClient.removeLocationUpdates(locationCallbackHandler);
        LocationTaskListener taskListener = new LocationTaskListener(locationHelper);
        // The restart is chained on the removal task, so if removal fails, no restart is attempted
        // here.
        removal.addOnSuccessListener(TaskExecutors.MAIN_THREAD, taskListener);
    }
}
