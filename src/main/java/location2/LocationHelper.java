package location2;

import filters.MessageFilter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.dialog2.AlertDialogManager;

import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.google.android.gms.location.LocationRequest;
import com.memberscooperativecu.mobile.R;
import com.lanteza.MainActivity;

import eventbus.ResultCallback;

import listeners.ErrorListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import locationapi.SettingsRequestCall;

import location.FusedLocationClient;
import location.LocationCallback;
import location.LocationServices;
import location.LocationSettingsResponse;
import location.SettingsClient;
import location.SettingsRequest;

import clientapi.Api;
import clientapi.GoogleApi;

import internal.ApiCallTask;
import internal.ConnectionHolder;
import internal.ExecutorWrapper;
import internal.GoogleApiManager;
import internal.HandlerMessage;
import internal.ListenerHolder;

import common.Preconditions;
import common.ResultAdapter;
import common.ResultCallbackAdapter;

import tasks.AuthResult;
import tasks.ExecutorSuccessListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;


import strings.StringDecoder;

public final class LocationHelper {
    public final ResultCallback eventBus;
    public final AlertDialogManager dialogHelper;
    public FusedLocationClient fusedClient;
    
    public LocationCallbackHandler callback;
    public LocationRequest locationRequest;
    public SettingsRequest settingsRequest;

    public LocationHelper(ResultCallback eventBus, AlertDialogManager dialogHelper) {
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
        final Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        final FusedLocationClient fusedClient = new FusedLocationClient(activity);
        int seed2 = StringDecoder.seed();
        StringDecoder.decode(seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 8)
                : "", 9);
        int step;
        String flag;
        if (Integer.parseInt("0") != 0) {
            step = 13;
            flag = "0";
        } else {
            this.fusedClient = fusedClient;
            step = 3;
            flag = "0";
        }
        if (step != 0) {
            callback = new LocationCallbackHandler(this, activity);
            flag = "0";
        }

        int parseInt = Integer.parseInt(flag);
        int guard = 1;
        if (parseInt == 0) {
            LocationRequest request = new LocationRequest();
            locationRequest = request;

            // interval of 3000 ms; the fastest interval follows it unless it was set explicitly
            LocationRequest.A(3000L);
            request.q = 3000L;
            if (!request.s) {
                request.r = (long) (3000L / 6.0);
            }

            LocationRequest locationRequest2 = this.locationRequest;
            if (locationRequest2 == null) {
                int offset;
                if (Integer.parseInt("0") != 0) {
                    offset = 1;
                } else {
                    guard = StringDecoder.seed();
                    offset = 2773;
                }
                Checks.fail(StringDecoder.decode(guard * 3 % guard != 0 ? StringDecoder.decode("", 53)
                        : "", offset));
                throw null;
            }

            // explicit fastest interval of 1500 ms
            LocationRequest.A(1500L);
            locationRequest2.s = true;
            locationRequest2.r = 1500L;

            locationRequest2 = locationRequest;
            if (locationRequest2 == null) {
                int offset;
                if (Integer.parseInt("0") != 0) {
                    offset = 1;
                } else {
                    guard = StringDecoder.seed();
                    offset = 72;
                }
                Checks.fail(StringDecoder.decode(guard * 2 % guard == 0 ? "" : StringDecoder.decodeAlt("", 34), offset));
                throw null;
            }

            locationRequest2.p = 100;

            final ArrayList requests = new ArrayList();
            final LocationRequest locationRequest3 = locationRequest;
            if (locationRequest3 == null) {
                int seed3 = StringDecoder.seed();
                Checks.fail(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? ""
                        : StringDecoder.decodeAlt("",
                        60), 561));
                throw null;
            }
            
            requests.add(locationRequest3);
            SettingsRequest newSettingsRequest = new SettingsRequest(
                    requests,
                    false,
                    false,
                    null
            );
            int seed4 = StringDecoder.seed();
            StringDecoder.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decodeAlt("", 115) : "", 4);
            settingsRequest = newSettingsRequest;
        }

        GoogleApi settingsClient = new SettingsClient(activity);
        SettingsRequest settingsRequest2 = settingsRequest;
        if (settingsRequest2 == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 35;
            }
            Checks.fail(StringDecoder.decode(guard * 4 % guard != 0 ? StringDecoder.decode("", 107) : "", offset));
            throw null;
        }

        final StringDecoder settingsApi = LocationServices.SETTINGS_API;
        final ConnectionHolder connectionHolder = settingsClient.connectionHolder;
        settingsApi.getClass();
        SettingsRequestCall settingsCall = new SettingsRequestCall(connectionHolder, settingsRequest2);
        connectionHolder.add(settingsCall);
        LocationSettingsResponse locationResponse = new LocationSettingsResponse();
        final ResultAdapter adapter = new ResultAdapter(locationResponse);
        final TaskCompletionSource completionSource = new TaskCompletionSource();
        settingsCall.setResultCallback(new ResultCallbackAdapter(settingsCall, completionSource, adapter));
        final AuthResult authResult = completionSource.task;
        if (Integer.parseInt("0") == 0) {
            LocationTaskListener taskListener = new LocationTaskListener(this);
            authResult.getClass();
            authResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, taskListener);
        }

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
            title = activity.getString(R.string.shared_title_dialog_attention);
            dialogActivity = activity;
        }
        dialogHelper.showOkAlert(dialogActivity, title, activity.getString(R.string.location_error_location_service_unavailable), DynatraceEventConstants.LOCATION_SERVICE_UNAVAILABLE);
    }

    public static final void checkSettingsAndStart(LocationHelper locationHelper) {
        GoogleApi fusedLocationClient = locationHelper.fusedClient;
        int guard = 1;
        if (fusedLocationClient == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = -49;
            }
            Checks.fail(StringDecoder.decode(guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 101), offset));
            throw null;
        }

        LocationCallbackHandler locationCallbackHandler = locationHelper.callback;
        if (locationCallbackHandler == null) {
            int offset;
            if (Integer.parseInt("0") != 0) {
                offset = 1;
            } else {
                guard = StringDecoder.seed();
                offset = 31;
            }
            Checks.fail(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 59), offset));
            throw null;
        }

        final String simpleName = LocationCallback.class.getSimpleName();
        Preconditions.checkNotEmpty(simpleName, "");
        ListenerHolder.ListenerKey key = new ListenerHolder.ListenerKey(simpleName, locationCallbackHandler);
        final GoogleApiManager apiManager = fusedLocationClient.apiManager;
        TaskCompletionSource taskSource = new TaskCompletionSource();
        apiManager.register(taskSource, 0, fusedLocationClient);
        ApiCallTask task2 = new ApiCallTask(key, taskSource);
        Handler handler = apiManager.handler;
        Message msg = handler.obtainMessage(13, new HandlerMessage(task2, apiManager.counter.get(), fusedLocationClient));
        handler.sendMessage(msg);
        final Task continueWith = taskSource.task
                .continueWith(new MessageFilter());
        LocationTaskListener taskListener = new LocationTaskListener(locationHelper);
        AuthResult authResTask = (AuthResult) continueWith;
        ExecutorWrapper executor = TaskExecutors.MAIN_THREAD;
        authResTask.listenerQueue.add(new ExecutorSuccessListener((Executor) executor, (OnSuccessListener) taskListener));
        authResTask.flushIfComplete();
    }
}
