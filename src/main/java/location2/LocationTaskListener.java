/*
 * Continues LocationHelper's work once a Play services task finishes. As a success listener, it is
 * attached both to the settings check and to the removal of updates. Each success posts a
 * LocationSettingsEvent and then registers the helper's callback with its stored request, with
 * delivery on the main looper. onComplete, the OnCompleteListener side, posts a
 * LocationUpdateEvent without touching the client.
 */
package location2;

import android.os.Message;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.squareup.otto.Bus;

import events.LocationSettingsEvent;
import events.LocationUpdateEvent;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class LocationTaskListener implements OnCompleteListener, OnSuccessListener {
    /**
     * The helper's bus and fields are read when a callback runs, not at construction, so values
     * stored later in the helper are seen.
     */
    public final LocationHelper owner;

    public LocationTaskListener(LocationHelper locationHelper) {
        this.owner = locationHelper;
    }

    @Override
    public final void onComplete(Task it) {
        int seed = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeAlt("", 31) : "", 2501), owner);
        int seed2 = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeAlt("", 96), 2), it);
        // Posts a new event object and nothing else; the task's result is not read.
        owner.eventBus.post(new LocationUpdateEvent());
    }

    @Override
    public final void onSuccess(Object it) {
        int seed = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 43), 3), owner);
        Bus eventBus;
        LocationSettingsEvent settingsEvent;
        if (Integer.parseInt("0") != 0) {
            eventBus = null;
            settingsEvent = null;
        } else {
            eventBus = owner.eventBus;
            settingsEvent = new LocationSettingsEvent();
        }
        // Posted before the fields are checked, so the event goes out even when a missing field
        // then throws.
        eventBus.post(settingsEvent);
        // The client, request and callback must all be set by
        // LocationHelper.requestLocationUpdates; each missing one throws
        // UninitializedPropertyAccessException.
        FusedLocationProviderClient fusedLocationClient = owner.fusedClient;
        int guard = 1;
        if (fusedLocationClient == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 22;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 2 % guard == 0 ? ""
                    : StringDecoder.decodeAlt("", 98), offset));
            throw null;
        }
        LocationRequest locationRequest = owner.locationRequest;
        if (locationRequest == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = -76;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 3 % guard != 0
                    ? StringDecoder.decodeAlt("", 126)
                    : "", offset));
            throw null;
        }
        LocationCallbackHandler locationCallbackHandler = owner.callback;
        if (locationCallbackHandler == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 4;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(guard * 2 % guard != 0 ? StringDecoder.decode("", 52) : "", offset));
            throw null;
        }

        // Passing the main looper makes LocationCallbackHandler run on the main thread, where it
        // may show a dialog.
        android.os.Looper looper = Looper.getMainLooper();
        // Registering the same callback again after a removal resumes the cycle in which each
        // result removes and re-registers it.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallbackHandler, looper);
    }
}
