package location2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.LocationRequest;

import locationapi.LocationSettingsRequest;

import location.FusedLocationClient;
import location.LocationCallback;
import location.LocationRegistrar;
import location.LocationUpdateCall;

import eventbus.ResultCallback;

import events.LocationSettingsEvent;
import events.LocationUpdateEvent;

import internal.GoogleApiManager;
import internal.HandlerMessage;
import internal.ListenerHolder;
import internal.RegistrationPair;
import internal.RegistrationTask;

import common.ListenerEquality;
import common.Preconditions;

import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;


import strings.StringDecoder;

public final class LocationTaskListener implements OnCompleteListener, OnSuccessListener {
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
        owner.eventBus.post(new LocationUpdateEvent());
    }

    @Override
    public final void onSuccess(Object it) {
        int seed = StringDecoder.seed();
        Checks.requireNonNull(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 43), 3), owner);
        ResultCallback eventBus;
        LocationSettingsEvent settingsEvent;
        if (Integer.parseInt("0") != 0) {
            eventBus = null;
            settingsEvent = null;
        } else {
            eventBus = owner.eventBus;
            settingsEvent = new LocationSettingsEvent();
        }
        eventBus.post(settingsEvent);
        FusedLocationClient fusedLocationClient = owner.fusedClient;
        int guard = 1;
        if (fusedLocationClient == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 22;
            }
            Checks.fail(StringDecoder.decode(guard * 2 % guard == 0 ? ""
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
            Checks.fail(StringDecoder.decode(guard * 3 % guard != 0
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
            Checks.fail(StringDecoder.decode(guard * 2 % guard != 0 ? StringDecoder.decode("", 52) : "", offset));
            throw null;
        }

        android.os.Looper looper = Looper.getMainLooper();
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(
                locationRequest,
                LocationSettingsRequest.DEFAULT_CONFIG,
                null,
                false,
                false,
                false,
                null
        );
        
        if (looper == null) {
            Preconditions.checkState("", Looper.myLooper() != null);
            looper = Looper.myLooper();
        }

        final String simpleName = LocationCallback.class.getSimpleName();
        Preconditions.checkNotNull(looper, "");
        ListenerHolder locationCallbackHolder = new ListenerHolder(looper, locationCallbackHandler, simpleName);

        LocationUpdateCall call = new LocationUpdateCall(locationCallbackHolder, locationSettingsRequest, locationCallbackHolder);
        final ListenerHolder.ListenerKey key = locationCallbackHolder.key;
        LocationRegistrar registrar = new LocationRegistrar(fusedLocationClient, key);
        Preconditions.checkNotNull(locationCallbackHolder.key, "");
        Preconditions.checkNotNull(key, "");
        Preconditions.checkArgument("", ListenerEquality.equal(locationCallbackHolder.key, key));

        final GoogleApiManager apiManager = fusedLocationClient.apiManager;
        apiManager.getClass();
        TaskCompletionSource taskSource = new TaskCompletionSource();
        apiManager.register(taskSource, 0, fusedLocationClient);
        RegistrationTask request2 = new RegistrationTask(new RegistrationPair(call, registrar), taskSource);
        Handler handler2 = apiManager.handler;
        Message msg2 = handler2.obtainMessage(8, new HandlerMessage(request2, apiManager.counter.get(), fusedLocationClient));
        handler2.sendMessage(msg2);
    }
}
