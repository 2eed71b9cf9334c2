/*
 * Drives a numbered multi-step capture flow hosted by a FragmentActivity. The constructor turns a
 * JSON string from the launch Intent into configuration objects, start registers the controller on
 * the default EventBus and enters a first step, and goToStep either swaps a fragment into the
 * container, shows a dialog, requests a permission or finishes the activity, depending on the step
 * number. Fragments report back through events that reach the @Subscribe handlers, which write
 * status into the params JSON and launch Intent, set the activity result and move to another step.
 * A Handler created in start runs RetryTask and ResultDelayTask on timers, and the fields state,
 * resultReceived and retryCount are shared by the step machine, the handlers and these tasks, so
 * goToStep and the handlers rely on start having run first.
 */
package app.renbedex;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.memberscooperativecu.mobile.R;

import accessibility.AccessibilityHelper;
import camera.CameraOpener;
import capture.CaptureConfig;
import strings.StringDecoder;
import app.model2.CodedText;
import app.model2.DefaultCodedText;
import app.model2.DefaultedText;
import app.model2.FinishEvent;
import app.model2.IntHolder;
import app.model2.IntentHolder;
import app.model2.SizeHolder;
import app.model2.TokenHolder;
import app.model.CaptureSettings;
import app.model.SessionSettings;
import app.model.DocumentType;
import app.model.CameraSettings;
import navigation.FragmentHelper;
import app.overlay.FailureFragment;
import app.overlay.RetryFragment;
import app.payload.IntentWrapper;
import app.report.DeviceInfoBuilder;
import app.report.EventLog;
import session.SessionEvent;
import app.stats.EventStatsReporter;
import app.stats.FlowNavigator;
import renbedex.ui.ManualTutorialFragment;
import renbedex.ui.RenbedexFailoverFragment;
import renbedex.ui.RenbedexVideoHelpFragment;
import renbedex.ui.StatusFragment;
import renbedex.ui.VideoTutorialFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller of the workflow between fragments
 */
public final class RenbedexWorkflowController {
    /**
     * Constant fixed to 0 in the static block; only the two Runnable classes read it.
     */
    public static final int ZERO;
    /**
     * Created in start on the calling thread's Looper; step 6 and the IntentHolder handler post
     * delayed tasks to it, and the DefaultCodedText handler clears everything pending on it.
     */
    public Handler handler;
    /**
     * The timeout scheduled by step 6; steps 7 and 8 remove it so it cannot fire after the user
     * has moved on.
     */
    public RetryTask retryTask;
    /**
     * Only created by start, and only when an enabled spoken-feedback accessibility service
     * declares a settings activity; otherwise it stays null.
     */
    public AccessibilityHelper accessibilityHelper;
    /**
     * Set true once an IntentHolder result is accepted and reset to false each time step 6 begins;
     * RetryTask and the DefaultCodedText handler branch on it.
     */
    public boolean resultReceived;
    /**
     * Count of timeouts handled by step 7; step 6 also reads it to choose between the
     * first-attempt delay and the later-attempt delay.
     */
    public int retryCount;
    /**
     * Incremented only by the DefaultCodedText handler on its fallback branch.
     */
    public int failureCount;
    /**
     * Filled by the IntentWrapper handler and copied into the result Intent for the exact-delta
     * document type; it stays null if no IntentWrapper event arrived.
     */
    public String resultString;
    /**
     * Image data captured with resultString by the IntentWrapper handler, passed on the same way
     * and null under the same condition.
     */
    public byte[] imageBytes;
    /**
     * Current step number, starting at 1; goToStep stores it before dispatching, the IntentHolder
     * handler accepts results only in step 6 (or for exact-delta types), and the SizeHolder
     * handler checks for step 13.
     */
    public int state = 1;
    /**
     * Application context taken in the constructor, used for toasts, shared preferences and
     * resource configuration without holding the activity.
     */
    public Context appContext;
    /**
     * The activity's launch Intent; its JSON extra is parsed in the constructor and rewritten by
     * recordStatus and saveFlag, so later readers of that extra see the updated params.
     */
    public Intent launchIntent;
    /**
     * Held weakly so the controller does not keep the activity alive; every use dereferences it
     * through get().
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Parsed from the launch Intent in the constructor and mutated by recordStatus and saveFlag;
     * it stays null when the Intent lacks the data or the JSON cannot be parsed.
     */
    public JSONObject params;
    /**
     * The capture, session and camera settings below are all built from the same params object in
     * the constructor.
     */
    public CaptureConfig captureConfig;
    public SessionSettings sessionSettings;
    public CameraSettings cameraSettings;
    /**
     * Built from the document type name in captureConfig; most branching in goToStep and the event
     * handlers depends on its isExact, hasPrefix and isAnyKind checks.
     */
    public DocumentType documentType;
    /**
     * Snapshot of sessionSettings.readLevel() taken at construction; the DefaultCodedText handler
     * can write it back as a status via recordStatus.
     */
    public int orientation;
    /**
     * Per-document-type statistics; step 7 reads its result list for the failover screen and then
     * resets its counts.
     */
    public EventStatsReporter eventStats;

    static {
        ZERO = 0;
    }

    /**
     * Runs on the main thread and acts only when the event value is 1; exact-delta types cancel
     * with an extra and finish, while all other types record status 1, show a short toast, remove
     * a tagged fragment and return to step 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final IntHolder event) {
        // Decoded values whose result is not used are kept as in the original flow
        final int seed = StringDecoder.seed();
        StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.altDecode("", 110), -86);
        if (event.value == 1) {
            int nextStep;
            if (this.documentType.isExactDelta()) {
                final Intent intent = new Intent();
                final int keySeed = StringDecoder.seed();
                final String key = StringDecoder.decode(keySeed * 3 % keySeed != 0 ? StringDecoder.altDecode("", 94) : "", 147);
                final int valueSeed = StringDecoder.seed();
                intent.putExtra(key, StringDecoder.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.altDecode("", 78), 1365));
                // Result code 0 is Activity.RESULT_CANCELED, so the caller receives a cancellation
                // carrying the extra put above.
                this.activityRef.get().setResult(0, intent);
                nextStep = 12;
            } else {
                // recordStatus also rebuilds sessionSettings, so step 6 reached below reads the
                // new status when it checks isLevelTwo.
                recordStatus(1);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.appContext, this.appContext.getResources().getText(R.string.renbedex_seamless_failover_ux2), 0).show();
                final int tagSeed = StringDecoder.seed();
                final String tag = StringDecoder.decode(tagSeed * 5 % tagSeed != 0 ? StringDecoder.altDecode("", 44) : "", 153);
                // Removes the fragment registered under the decoded tag so step 6 can show its own
                // dialog.
                FragmentHelper.removeFragment(this.activityRef.get().getSupportFragmentManager(), tag);
                nextStep = 6;
            }
            // Both branches leave through the step machine: 12 finishes the activity and 6
            // restarts the failure and timeout handling.
            goToStep(nextStep);
        }
    }

    /**
     * Accepts a capture result only while in step 6 or for exact-delta document types; in every
     * other state the event is dropped without touching resultReceived or the activity result.
     */
    @Subscribe
    public void onEvent(final IntentHolder event) {
        final int seed = StringDecoder.seed();
        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 101), 5);
        if (this.state != 6 && !this.documentType.isExactDelta()) {
            final int skipSeed = StringDecoder.seed();
            StringDecoder.decode(skipSeed * 2 % skipSeed != 0 ? StringDecoder.decode("", 9) : "", -65);
            return;
        }
        // Marking the result first makes a pending RetryTask do nothing and sends the later
        // DefaultCodedText(0) from ResultDelayTask down the finishing branch.
        this.resultReceived = true;
        // For exact-delta types the data stored earlier by the IntentWrapper handler is attached
        // to the outgoing Intent, together with one more extra.
        if (this.documentType.isExactDelta()) {
            final int resultSeed = StringDecoder.seed();
            event.intent.putExtra(StringDecoder.decode(3 * resultSeed % resultSeed != 0 ? StringDecoder.decode("", 2) : "", -34), this.resultString);
            final int imageSeed = StringDecoder.seed();
            event.intent.putExtra(StringDecoder.decode(4 * imageSeed % imageSeed == 0 ? "" : StringDecoder.altDecode("", 126), 94), this.imageBytes);
            final int keySeed = StringDecoder.seed();
            final String key = StringDecoder.decode(keySeed * 2 % keySeed == 0 ? "" : StringDecoder.altDecode("", 14), -4);
            final int valueSeed = StringDecoder.seed();
            event.intent.putExtra(key, StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.decode("", 105), 32));
        }
        // Re-parses the capture configuration from the launch Intent's current extra, which
        // recordStatus may have rewritten, stores the capture setting and failover mode in the
        // DeviceInfoBuilder singleton and attaches the built device info. Any exception here, such
        // as a missing extra or invalid JSON, leaves the Intent without that info but lets the
        // result still be delivered.
        try {
            final int intentSeed = StringDecoder.altSeed();
            final String extraKey = StringDecoder.altDecode(5 * intentSeed % intentSeed != 0 ? StringDecoder.altDecode("", 110) : "", 805);
            final CaptureConfig captureConfig = new CaptureConfig(new JSONObject(this.launchIntent.getStringExtra(extraKey)));
            final DeviceInfoBuilder instance = DeviceInfoBuilder.getInstance();
            final int settingSeed = StringDecoder.altSeed();
            final String settingKey = StringDecoder.altDecode(settingSeed * 3 % settingSeed != 0 ? StringDecoder.decode("", 37) : "", 5);
            instance.values.put(settingKey, String.valueOf(captureConfig.getCaptureSetting()));
            final int modeSeed = StringDecoder.altSeed();
            final String modeKey = StringDecoder.altDecode(modeSeed * 4 % modeSeed == 0 ? "" : StringDecoder.altDecode("", 109), -36);
            instance.values.put(modeKey, String.valueOf(captureConfig.getFailoverMode()));
            final int infoSeed = StringDecoder.altSeed();
            event.intent.putExtra(StringDecoder.altDecode(infoSeed * 2 % infoSeed != 0 ? StringDecoder.decode("", 119) : "", 63), instance.validateAndBuild());
        }
        catch (Exception ex) {
            final int errorSeed = StringDecoder.altSeed();
            StringDecoder.altDecode(4 * errorSeed % errorSeed == 0 ? "" : StringDecoder.altDecode("", 67), 41);
            ex.getMessage();
        }
        final int byteSeed = StringDecoder.seed();
        event.intent.getByteArrayExtra(StringDecoder.decode(byteSeed * 4 % byteSeed == 0 ? "" : StringDecoder.altDecode("", 123), 5));
        // Result code -1 is Activity.RESULT_OK, so the caller gets the event's Intent with all
        // extras added above.
        this.activityRef.get().setResult(-1, event.intent);
        // Exact-delta types finish at once; for other types ResultDelayTask fires after 2000 ms
        // and posts DefaultCodedText(0), and the handler for that event finishes the flow.
        if (this.documentType.isExactDelta()) {
            goToStep(12);
        } else {
            this.handler.postDelayed(new ResultDelayTask(), 2000L);
        }
    }

    /**
     * Resets the shared DeviceInfoBuilder fields, clears its event log and stamps a new start
     * time, and replaces the static CaptureSettings.failedKeys with an empty object, so each
     * controller begins with fresh report state.
     */
    public RenbedexWorkflowController(final FragmentActivity activity) {
        this.appContext = activity.getApplicationContext();
        this.launchIntent = activity.getIntent();
        this.activityRef = new WeakReference<FragmentActivity>(activity);
        final DeviceInfoBuilder deviceInfo = DeviceInfoBuilder.getInstance();
        deviceInfo.initFields();
        final EventLog eventLog = deviceInfo.eventLog;
        eventLog.entries.clear();
        eventLog.startTime = System.currentTimeMillis();
        final JSONObject previousFailedKeys = CaptureSettings.failedKeys;
        CaptureSettings.failedKeys = new JSONObject();
        try {
            // When the launch Intent fails this check or its JSON cannot be parsed, params and all
            // settings fields stay null; goToStep and the handlers dereference them, so they
            // assume a launch Intent with parsable data.
            if (!FragmentHelper.isMissingData(this.launchIntent)) {
                final int seed = StringDecoder.altSeed();
                this.params = new JSONObject(this.launchIntent.getStringExtra(StringDecoder.altDecode(seed * 5 % seed == 0 ? "" : StringDecoder.altDecode("", 16), 71)));
                this.captureConfig = new CaptureConfig(this.params);
                this.sessionSettings = new SessionSettings(this.params);
                this.cameraSettings = new CameraSettings(this.params);
                this.documentType = new DocumentType(this.captureConfig.getDocumentTypeName());
                this.orientation = this.sessionSettings.readLevel();
                this.eventStats = new EventStatsReporter(this.documentType);
                // applyLocale reads captureConfig, which is why it runs last, after every settings
                // object exists.
                this.applyLocale();
            }
        }
        catch (JSONException ex) {}
    }

    /**
     * Moves the workflow to the given step.
     */
    public final void goToStep(final int state) {
        final int seed = StringDecoder.altSeed();
        StringDecoder.altDecode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 118), 279);
        final int stateSeed = StringDecoder.altSeed();
        StringDecoder.altDecode(stateSeed * 3 % stateSeed == 0 ? "" : StringDecoder.altDecode("", 73), 5);
        // The step is stored before dispatch, and recursive calls overwrite it, so after
        // goToStep(1) for an exact-iota type state ends as 14 (1, then 2, then 14).
        this.state = state;
        // Used only by cases that break out of the switch: a granted permission in step 1 moves on
        // to 2, and step 2 moves on to 13 or 14; every other case returns itself.
        int nextStep = 2;
        switch (state) {
            // Step 1 checks the camera-related permission unless the document type is exact-iota,
            // which skips straight to step 2.
            case 1: {
                if (this.documentType.isExactIota()) {
                    this.goToStep(2);
                    return;
                }
                final int permissionSeed = StringDecoder.altSeed();
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when held; any other value
                // means the permission must still be requested.
                if (ContextCompat.checkSelfPermission(this.activityRef.get(), StringDecoder.altDecode(permissionSeed * 4 % permissionSeed != 0 ? StringDecoder.altDecode("", 63) : "", 231)) != 0) {
                    final FragmentActivity activity = this.activityRef.get();
                    final int rationaleSeed = StringDecoder.altSeed();
                    final String permission = StringDecoder.altDecode(rationaleSeed * 5 % rationaleSeed == 0 ? "" : StringDecoder.altDecode("", 44), 23);
                    // When the platform asks for a rationale, a dialog explains the need first and
                    // the request is made only after it closes.
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activityRef.get());
                        builder.setTitle(R.string.renbedex_camera_permission_title_ux2);
                        builder.setMessage(R.string.renbedex_camera_permission_rationale_ux2);
                        final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                            @Override
                            public final void onDismiss(final DialogInterface dialogInterface) {
                                final FragmentActivity dismissedActivity = RenbedexWorkflowController.this.activityRef.get();
                                final String[] permissions = new String[1];
                                final int requestSeed = StringDecoder.altSeed();
                                final String encoded = requestSeed * 4 % requestSeed != 0 ? StringDecoder.altDecode("", 119) : "";
                                permissions[0] = StringDecoder.altDecode(encoded, 5);
                                // Request code 1 identifies this permission request in the
                                // activity's permission callback.
                                ActivityCompat.requestPermissions(dismissedActivity, permissions, 1);
                            }
                        };
                        builder.setOnDismissListener(onDismissListener);
                        // The OK button has no listener of its own; pressing it dismisses the
                        // dialog, and so does cancelling, and either way onDismiss makes the
                        // request.
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.create().show();
                        // Both request paths return without advancing, so the flow stays at step 1
                        // until something calls goToStep again.
                        return;
                    }
                    final FragmentActivity requestActivity = this.activityRef.get();
                    final String[] permissions = new String[1];
                    final int requestSeed = StringDecoder.altSeed();
                    final String encoded = 2 * requestSeed % requestSeed != 0 ? StringDecoder.altDecode("", 63) : "";
                    permissions[0] = StringDecoder.altDecode(encoded, 113);
                    ActivityCompat.requestPermissions(requestActivity, permissions, 1);
                    return;
                }
                // Permission already granted: leave the switch so nextStep 2 runs.
                break;
            }
            // Step 2 checks camera capability, then chooses between the video tutorial (3), the
            // manual tutorial (4) and capture (13 for exact-delta, 5 otherwise); exact-iota types
            // go straight to 14.
            case 2: {
                if (this.documentType.isExactIota()) {
                    nextStep = 14;
                    break;
                }
                final Context context = this.appContext;
                boolean cameraSupported;
                if (context == null) {
                    cameraSupported = false;
                }
                else {
                    // The flag is set to true before probing, so if opening or querying the camera
                    // throws, the catch leaves it true; a null context alone yields false.
                    cameraSupported = true;
                    try {
                        final Camera camera = CameraOpener.open(context);
                        final Camera.Parameters parameters = camera.getParameters();
                        boolean sizeSupported = false;
                        if (parameters != null) {
                            final List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                            boolean fullHd = false;
                            boolean hd = false;
                            if (supportedPreviewSizes != null && supportedPreviewSizes.size() != 0) {
                                // Camera.Size equality compares width and height, so contains
                                // finds these sizes in the supported list; either 1920x1080 or
                                // 1280x720 preview support is enough when CameraOpener.isSupported
                                // also agrees.
                                final Camera.Size fullHdSize = camera.new Size(1920, 1080);
                                final Camera.Size hdSize = camera.new Size(1280, 720);
                                fullHd = supportedPreviewSizes.contains(fullHdSize);
                                hd = supportedPreviewSizes.contains(hdSize);
                            }
                            sizeSupported = hd || fullHd;
                        }
                        cameraSupported = sizeSupported && CameraOpener.isSupported(context, camera);
                        camera.release();
                    }
                    catch (Exception ex) {}
                }
                // recordStatus rebuilds sessionSettings from params, so the isLevelTwo checks
                // below read the status just recorded.
                if (!cameraSupported) {
                    this.recordStatus(1);
                }
                // Level-two sessions show the video tutorial while its per-document-type
                // preference is unset or true; a missing preferences file also counts as true,
                // while a null context means no tutorial.
                if (this.sessionSettings.isLevelTwo()) {
                    final Context prefsContext = this.appContext;
                    final DocumentType documentType = this.documentType;
                    boolean showVideoTutorial;
                    if (prefsContext == null) {
                        showVideoTutorial = false;
                    }
                    else {
                        final String key = FlowNavigator.videoTutorialKey(documentType);
                        final int prefsSeed = StringDecoder.seed();
                        final SharedPreferences sharedPreferences = prefsContext.getSharedPreferences(StringDecoder.decode(prefsSeed * 2 % prefsSeed == 0 ? "" : StringDecoder.decode("", 100), 3009), 0);
                        showVideoTutorial = sharedPreferences != null ? sharedPreferences.getBoolean(key, true) : true;
                    }
                    if (showVideoTutorial) {
                        this.goToStep(3);
                        return;
                    }
                }
                // Re-checks the same setting instead of using else; since nothing changes
                // sessionSettings in between, at most one tutorial branch is taken.
                if (!this.sessionSettings.isLevelTwo()) {
                    final Context prefsContext = this.appContext;
                    final DocumentType documentType = this.documentType;
                    boolean showManualTutorial = true;
                    if (prefsContext == null) {
                        showManualTutorial = false;
                    }
                    else {
                        final String key = FlowNavigator.manualTutorialKey(documentType);
                        final int prefsSeed = StringDecoder.altSeed();
                        final SharedPreferences sharedPreferences = prefsContext.getSharedPreferences(StringDecoder.altDecode(prefsSeed * 5 % prefsSeed == 0 ? "" : StringDecoder.decode("", 43), 37), 0);
                        if (sharedPreferences != null) {
                            showManualTutorial = sharedPreferences.getBoolean(key, true);
                        }
                    }
                    if (showManualTutorial) {
                        this.goToStep(4);
                        return;
                    }
                }
                // With no tutorial to show, exact-delta types break to step 13 and all others go
                // to step 5.
                if (this.documentType.isExactDelta()) {
                    nextStep = 13;
                    break;
                }
                this.goToStep(5);
                return;
            }
            // Step 3 replaces the container with VideoTutorialFragment, passing the document type
            // and the tutorial option as arguments.
            case 3: {
                final FragmentManager fragmentManager = this.activityRef.get().getSupportFragmentManager();
                final DocumentType documentType = this.documentType;
                final int tutorialOption = this.captureConfig.getTutorialOption();
                final Fragment fragment = new VideoTutorialFragment();
                final Bundle bundle = new Bundle();
                final int typeSeed = StringDecoder.seed();
                bundle.putSerializable(StringDecoder.decode(typeSeed * 2 % typeSeed != 0 ? StringDecoder.altDecode("", 55) : "", 154), documentType);
                final int optionSeed = StringDecoder.seed();
                bundle.putInt(StringDecoder.decode(optionSeed * 2 % optionSeed == 0 ? "" : StringDecoder.decode("", 119), 153), tutorialOption);
                fragment.setArguments(bundle);
                FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", fragmentManager, fragment);
                // Clearing the preference makes the tutorial appear once per document type, except
                // for isAnyKind and exact-delta types, which keep showing it each time.
                if (!this.documentType.isAnyKind() && !this.documentType.isExactDelta()) {
                    FlowNavigator.setShowVideoTutorial(this.appContext, false, this.documentType);
                }
                return;
            }
            // Step 4 does the same for ManualTutorialFragment and its own preference flag.
            case 4: {
                final FragmentManager fragmentManager = this.activityRef.get().getSupportFragmentManager();
                final DocumentType documentType = this.documentType;
                final int tutorialOption = this.captureConfig.getTutorialOption();
                final Fragment fragment = new ManualTutorialFragment();
                final Bundle bundle = new Bundle();
                final int typeSeed = StringDecoder.altSeed();
                bundle.putSerializable(StringDecoder.altDecode(typeSeed * 4 % typeSeed != 0 ? StringDecoder.altDecode("", 29) : "", 5), documentType);
                final int optionSeed = StringDecoder.altSeed();
                bundle.putInt(StringDecoder.altDecode(optionSeed * 5 % optionSeed != 0 ? StringDecoder.decode("", 40) : "", 1225), tutorialOption);
                fragment.setArguments(bundle);
                FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", fragmentManager, fragment);
                if (!this.documentType.isAnyKind() && !this.documentType.isExactDelta()) {
                    FlowNavigator.setShowManualTutorial(this.appContext, false, this.documentType);
                }
                return;
            }
            // Step 5 picks a capture screen name: camera modes 1 and 2 share one name, types with
            // the kappa prefix use another and all others a default; showFragment finishes the
            // activity if a name has no class.
            case 5: {
                final CameraSettings cameraSettings = this.cameraSettings;
                if (cameraSettings.getMode() == 1 || cameraSettings.getMode() == 2) {
                    final int nameSeed = StringDecoder.altSeed();
                    final String encoded = nameSeed * 5 % nameSeed == 0 ? "" : StringDecoder.altDecode("", 35);
                    this.showFragment(StringDecoder.altDecode(encoded, -60));
                    return;
                }
                if (this.documentType.hasPrefixKappa()) {
                    final int nameSeed = StringDecoder.altSeed();
                    final String encoded = nameSeed * 5 % nameSeed == 0 ? "" : StringDecoder.altDecode("", 116);
                    this.showFragment(StringDecoder.altDecode(encoded, -21));
                    return;
                }
                final int nameSeed = StringDecoder.altSeed();
                final String encoded = nameSeed * 5 % nameSeed != 0 ? StringDecoder.altDecode("", 39) : "";
                this.showFragment(StringDecoder.altDecode(encoded, -82));
                return;
            }
            // Step 6 starts a failure pass: it clears resultReceived, schedules RetryTask for
            // level-two sessions and shows FailureFragment as a dialog.
            case 6: {
                this.resultReceived = false;
                if (this.sessionSettings.isLevelTwo()) {
                    int delay;
                    // The first pass (retryCount 0) and later passes read different configuration
                    // keys; both call compute with 0 and 90000 and a value resolved for the
                    // document type, and the result is the delay in milliseconds.
                    if (this.retryCount == 0) {
                        final CaptureSettings config = this.captureConfig;
                        final int delaySeed = StringDecoder.altSeed();
                        String key = delaySeed * 4 % delaySeed != 0 ? StringDecoder.altDecode("", 126) : "";
                        key = StringDecoder.altDecode(key, -38);
                        delay = config.compute(0, 90000, CaptureConfig.resolveValue(key, config.documentType), key);
                    }
                    else {
                        final CaptureSettings config = this.captureConfig;
                        final int delaySeed = StringDecoder.seed();
                        final String key = StringDecoder.decode(delaySeed * 4 % delaySeed != 0 ? StringDecoder.altDecode("", 55) : "", 113);
                        delay = config.compute(0, 90000, CaptureConfig.resolveValue(key, config.documentType), key);
                    }
                    this.retryTask = new RetryTask();
                    this.handler.postDelayed(this.retryTask, delay);
                }
                final int tagSeed = StringDecoder.altSeed();
                final String encodedTag = tagSeed * 4 % tagSeed == 0 ? "" : StringDecoder.decode("", 91);
                FragmentHelper.showDialog(StringDecoder.altDecode(encodedTag, 180), this.activityRef.get().getSupportFragmentManager(), new FailureFragment());
                return;
            }
            // Step 7 runs when RetryTask fires with no result: retryCount is incremented and
            // compared with a limit computed from the configuration with arguments 0 and 9001.
            // With a limit of 2, attempts 1 and 2 show video help and attempt 3 goes to failover.
            case 7: {
                final int attempt = this.retryCount + 1;
                this.retryCount = attempt;
                final CaptureSettings config = this.captureConfig;
                final int limitSeed = StringDecoder.altSeed();
                String key = limitSeed * 5 % limitSeed != 0 ? StringDecoder.altDecode("", 108) : "";
                key = StringDecoder.altDecode(key, -6);
                if (attempt <= config.compute(0, 9001, CaptureConfig.resolveValue(key, config.documentType), key)) {
                    // This controller is itself subscribed to DefaultCodedText, so the post is
                    // delivered to its own handler as well as to other subscribers.
                    EventBus.getDefault().post(new DefaultCodedText(2));
                    FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", this.activityRef.get().getSupportFragmentManager(), RenbedexVideoHelpFragment.newInstance(this.documentType));
                    return;
                }
                // Past the limit the pending timeout is cancelled before choosing failover: mode 1
                // posts FinishEvent, mode 2 records status 1 and restarts capture at step 5, and
                // any other mode shows RenbedexFailoverFragment.
                this.handler.removeCallbacks(this.retryTask);
                final int failoverMode = this.captureConfig.getFailoverMode();
                if (failoverMode != 1) {
                    if (failoverMode != 2) {
                        EventBus.getDefault().post(new DefaultCodedText(3));
                        this.recordStatus(1);
                        final FragmentManager fragmentManager = this.activityRef.get().getSupportFragmentManager();
                        final DocumentType documentType = this.documentType;
                        // Results are read before resetCounts below, so the failover screen
                        // receives the counts collected up to this point.
                        final ArrayList<String> results = this.eventStats.buildResultJson();
                        final Fragment fragment = new RenbedexFailoverFragment();
                        final Bundle bundle = new Bundle();
                        final int typeSeed = StringDecoder.seed();
                        bundle.putSerializable(StringDecoder.decode(typeSeed * 4 % typeSeed != 0 ? StringDecoder.altDecode("", 65) : "", 6), documentType);
                        final int listSeed = StringDecoder.seed();
                        bundle.putStringArrayList(StringDecoder.decode(listSeed * 5 % listSeed == 0 ? "" : StringDecoder.altDecode("", 125), 357), results);
                        fragment.setArguments(bundle);
                        FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", fragmentManager, fragment);
                        this.eventStats.resetCounts();
                        return;
                    }
                    EventBus.getDefault().post(new DefaultCodedText(3));
                    this.recordStatus(1);
                    this.goToStep(5);
                    return;
                }
                EventBus.getDefault().post(new FinishEvent());
                return;
            }
            // Step 8 shows the same help screen as step 7 but cancels the timeout and does not
            // count an attempt.
            case 8: {
                this.handler.removeCallbacks(this.retryTask);
                FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", this.activityRef.get().getSupportFragmentManager(), RenbedexVideoHelpFragment.newInstance(this.documentType));
                return;
            }
            // Step 9 shows StatusFragment with the document type as its only argument.
            case 9: {
                final FragmentManager fragmentManager = this.activityRef.get().getSupportFragmentManager();
                final DocumentType documentType = this.documentType;
                final Fragment fragment = new StatusFragment();
                final Bundle bundle = new Bundle();
                final int typeSeed = StringDecoder.seed();
                bundle.putSerializable(StringDecoder.decode(typeSeed * 5 % typeSeed != 0 ? StringDecoder.decode("", 100) : "", 33), documentType);
                fragment.setArguments(bundle);
                FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", fragmentManager, fragment);
                return;
            }
            // Step 12 ends the flow; numbers with no case, such as 10 and 11, are stored in state
            // but do nothing else.
            case 12: {
                this.activityRef.get().finish();
                return;
            }
            // Steps 13 and 14 each open one fixed named capture screen through showFragment.
            case 13: {
                final int nameSeed = StringDecoder.altSeed();
                final String encoded = nameSeed * 3 % nameSeed == 0 ? "" : StringDecoder.decode("", 69);
                this.showFragment(StringDecoder.altDecode(encoded, 34));
                return;
            }
            case 14: {
                final int nameSeed = StringDecoder.altSeed();
                this.showFragment(StringDecoder.altDecode(nameSeed * 3 % nameSeed == 0 ? "" : StringDecoder.altDecode("", 117), 4));
                return;
            }
            default: {
                return;
            }
        }
        // Reached only by the cases that break, so it never runs after a case that already
        // returned.
        this.goToStep(nextStep);
    }

    /**
     * Posts a TokenHolder with the flag, writes a value into params, then mirrors params into the
     * launch Intent and rebuilds sessionSettings so later reads see it; a JSONException returns
     * before the Intent or settings are touched.
     */
    public final void saveFlag(final boolean flag) {
        final int eventSeed = StringDecoder.altSeed();
        EventBus.getDefault().post(new TokenHolder(StringDecoder.altDecode(eventSeed * 5 % eventSeed != 0 ? StringDecoder.decode("", 8) : "", 93), flag));
        try {
            final JSONObject params = this.params;
            final int keySeed = StringDecoder.altSeed();
            params.put(StringDecoder.altDecode(3 * keySeed % keySeed == 0 ? "" : StringDecoder.altDecode("", 79), 3), flag ? "" : "");
        }
        catch (JSONException ex) {
            return;
        }
        final int extraSeed = StringDecoder.altSeed();
        String key = 3 * extraSeed % extraSeed == 0 ? "" : StringDecoder.altDecode("", 11);
        key = StringDecoder.altDecode(key, 134);
        this.launchIntent.putExtra(key, this.params.toString());
        this.sessionSettings = new SessionSettings(this.params);
    }

    /**
     * Detects accessibility use, registers on the EventBus, creates the Handler and enters the
     * given step; it must run on a thread with a Looper, usually the main thread, because new
     * Handler() binds to the current one.
     */
    public final void start(final int step) {
        final int seed = StringDecoder.altSeed();
        StringDecoder.altDecode(seed * 4 % seed == 0 ? "" : StringDecoder.altDecode("", 80), 97);
        final Context context = this.appContext;
        boolean accessibilityEnabled = false;
        try {
            final int serviceSeed = StringDecoder.seed();
            final AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(StringDecoder.decode(serviceSeed * 3 % serviceSeed == 0 ? "" : StringDecoder.decode("", 11), 2));
            if (accessibilityManager != null) {
                // Feedback type 1 is AccessibilityServiceInfo.FEEDBACK_SPOKEN, so only enabled
                // spoken-feedback services are checked, and the first one with a settings activity
                // is enough.
                final List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                if (enabledAccessibilityServiceList != null) {
                    final Iterator<AccessibilityServiceInfo> iterator = enabledAccessibilityServiceList.iterator();
                    while (iterator.hasNext()) {
                        final AccessibilityServiceInfo accessibilityServiceInfo = iterator.next();
                        if (accessibilityServiceInfo != null && accessibilityServiceInfo.getSettingsActivityName() != null) {
                            accessibilityEnabled = true;
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception ex) {}
        if (accessibilityEnabled) {
            this.accessibilityHelper = new AccessibilityHelper(this.appContext);
        }
        final int[][] grid = (int[][])Array.newInstance(int.class, 4, 2);
        // Registration happens before the first step, so events posted by the first fragment
        // already reach this controller.
        EventBus.getDefault().register(this);
        this.handler = new Handler();
        this.goToStep(step);
    }

    /**
     * Stores the status as a string in params, mirrors params into the launch Intent and rebuilds
     * sessionSettings, so readLevel and isLevelTwo reflect it at once; recordStatus(1) stores "1".
     * It returns false, with nothing else changed, only if the put fails.
     */
    public final boolean recordStatus(final int status) {
        try {
            final JSONObject params = this.params;
            final int seed = StringDecoder.seed();
            params.put(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 35) : "", 3), String.valueOf(status));
        }
        catch (JSONException ex) {
            return false;
        }
        final int keySeed = StringDecoder.seed();
        final String key = StringDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : StringDecoder.altDecode("", 115), 2295);
        this.launchIntent.putExtra(key, this.params.toString());
        this.sessionSettings = new SessionSettings(this.params);
        return true;
    }

    /**
     * Applies a locale from the capture configuration to the app's resources; a missing key leaves
     * the string empty and nothing changes, while a failed read adds the key to
     * CaptureSettings.failedKeys.
     */
    public final void applyLocale() {
        final CaptureSettings captureConfig = this.captureConfig;
        final int seed = StringDecoder.seed();
        final String localeKey = StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 55) : "", 3717);
        String string = "";
        try {
            if (captureConfig.hasKey(localeKey)) {
                string = captureConfig.json.getString(localeKey);
            }
        }
        catch (Exception ex) {
            try {
                CaptureSettings.failedKeys.put(localeKey, "");
            }
            catch (JSONException ex2) {}
        }
        if (!string.isEmpty()) {
            // The configured string is used as the locale's language; setLayoutDirection also
            // switches the layout to right-to-left for languages such as Arabic.
            final Locale locale = new Locale(string);
            Locale.setDefault(locale);
            final Configuration configuration = this.appContext.getResources().getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            this.appContext.getResources().updateConfiguration(configuration, this.appContext.getResources().getDisplayMetrics());
        }
    }

    /**
     * Shows the fragment whose class is mapped to the given screen name, or finishes when none matches.
     */
    public final void showFragment(final String screenName) {
        // Maps a screen name to an index 0 to 4 in two stages: hashCode picks a case and equals
        // confirms it, so a name that only shares a hash still yields -1.
        int screenIndex;
        switch (screenName.hashCode()) {
            case 66446869: {
                final int seed = StringDecoder.altSeed();
                screenIndex = screenName.equals(StringDecoder.altDecode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 22), 825)) ? 0 : -1;
                break;
            }
            case 353371867: {
                final int seed = StringDecoder.altSeed();
                screenIndex = screenName.equals(StringDecoder.altDecode(seed * 2 % seed != 0 ? StringDecoder.decode("", 27) : "", 6)) ? 2 : -1;
                break;
            }
            case 607830612: {
                final int seed = StringDecoder.altSeed();
                screenIndex = screenName.equals(StringDecoder.altDecode(seed * 3 % seed != 0 ? StringDecoder.altDecode("", 92) : "", -14)) ? 4 : -1;
                break;
            }
            case 1917662174: {
                final int seed = StringDecoder.altSeed();
                screenIndex = screenName.equals(StringDecoder.altDecode(seed * 4 % seed != 0 ? StringDecoder.altDecode("", 21) : "", 1333)) ? 3 : -1;
                break;
            }
            case 2124747877: {
                final int seed = StringDecoder.altSeed();
                screenIndex = screenName.equals(StringDecoder.altDecode(seed * 4 % seed != 0 ? StringDecoder.decode("", 6) : "", 583)) ? 1 : -1;
                break;
            }
            default: {
                screenIndex = -1;
                break;
            }
        }
        // Each index names a fragment class, and index -1 leaves className null.
        String className = null;
        switch (screenIndex) {
            case 0: {
                final int seed = StringDecoder.altSeed();
                className = StringDecoder.altDecode(seed * 4 % seed != 0 ? StringDecoder.decode("", 119) : "", 6);
                break;
            }
            case 1: {
                final int seed = StringDecoder.altSeed();
                className = StringDecoder.altDecode(seed * 3 % seed != 0 ? StringDecoder.decode("", 52) : "", 4);
                break;
            }
            case 2: {
                final int seed = StringDecoder.altSeed();
                final String encoded = seed * 2 % seed == 0 ? "" : StringDecoder.altDecode("", 110);
                className = StringDecoder.altDecode(encoded, 46);
                break;
            }
            case 3: {
                final int seed = StringDecoder.altSeed();
                final String encoded = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 1);
                className = StringDecoder.altDecode(encoded, -40);
                break;
            }
            case 4: {
                final int seed = StringDecoder.altSeed();
                final String encoded = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 70);
                className = StringDecoder.altDecode(encoded, 23);
                break;
            }
            default: {
                break;
            }
        }
        Fragment fragment = null;
        if (className != null) {
            try {
                // Instantiation goes through the class's public no-argument constructor; any
                // failure, such as an unknown class or a wrong type, leaves fragment null.
                fragment = (Fragment)Class.forName(className).newInstance();
            }
            catch (Exception ex) {
                final int errorSeed = StringDecoder.seed();
                StringDecoder.decode(errorSeed * 2 % errorSeed != 0 ? StringDecoder.altDecode("", 88) : "", 1927);
                final int detailSeed = StringDecoder.seed();
                StringDecoder.decode(5 * detailSeed % detailSeed == 0 ? "" : StringDecoder.altDecode("", 30), 583);
                fragment = null;
            }
        }
        // A screen that cannot be built ends the flow through step 12 instead of leaving the
        // container unchanged.
        if (fragment != null) {
            FragmentHelper.replaceFragment(R.id.renbedexWorkflowFragmentContainer, "", this.activityRef.get().getSupportFragmentManager(), fragment);
        } else {
            this.goToStep(12);
        }
    }

    @Subscribe
    public void onEvent(final SessionEvent event) {
        final int seed = StringDecoder.altSeed();
        StringDecoder.altDecode(seed * 3 % seed != 0 ? StringDecoder.decode("", 117) : "", 87);
    }

    /**
     * Stores the string and byte extras from the capture for the IntentHolder handler; a missing
     * extra stores null.
     */
    @Subscribe
    public void onEvent(final IntentWrapper event) {
        final int seed = StringDecoder.altSeed();
        StringDecoder.altDecode(seed * 2 % seed != 0 ? StringDecoder.altDecode("", 45) : "", 29);
        final int stringSeed = StringDecoder.altSeed();
        final String stringKey = StringDecoder.altDecode(stringSeed * 4 % stringSeed == 0 ? "" : StringDecoder.decode("", 90), 77);
        this.resultString = event.intent.getStringExtra(stringKey);
        final int bytesSeed = StringDecoder.altSeed();
        this.imageBytes = event.intent.getByteArrayExtra(StringDecoder.altDecode(bytesSeed * 4 % bytesSeed == 0 ? "" : StringDecoder.altDecode("", 90), 119));
    }

    /**
     * Handles the end of a screen or timer. It first cancels every pending Handler task, so
     * RetryTask and ResultDelayTask cannot fire afterwards. Then it either cancels with the event
     * text or, on the fallback branch, finishes.
     */
    @Subscribe
    public void onEvent(final DefaultCodedText event) {
        final int seed = StringDecoder.altSeed();
        StringDecoder.altDecode(seed * 2 % seed == 0 ? "" : StringDecoder.altDecode("", 65), 495);
        this.handler.removeCallbacksAndMessages(null);
        // Taken for a real code when no result has been accepted: text without the expected prefix
        // returns and leaves the current screen; text with it becomes a RESULT_CANCELED extra, and
        // the flow ends at step 12.
        if (event.code != -1 && !this.resultReceived) {
            final int prefixSeed = StringDecoder.altSeed();
            if (!event.text.startsWith(StringDecoder.altDecode(prefixSeed * 3 % prefixSeed == 0 ? "" : StringDecoder.decode("", 35), 5))) {
                return;
            }
            final Intent intent = new Intent();
            final int keySeed = StringDecoder.altSeed();
            intent.putExtra(StringDecoder.altDecode(keySeed * 3 % keySeed == 0 ? "" : StringDecoder.decode("", 42), 533), event.text);
            this.activityRef.get().setResult(0, intent);
        }
        else {
            // Reached for code -1 or after a result: ResultDelayTask's code 0 arrives with
            // resultReceived true, failureCount goes from 0 to 1, the check against 1 fails and
            // goToStep(12) finishes with the RESULT_OK set earlier.
            this.failureCount = this.failureCount + 1;
            if (this.failureCount < 1) {
                recordStatus(this.orientation);
                goToStep(2);
                return;
            }
        }
        goToStep(12);
    }

    /**
     * Compares the reported size with the session level and, if they differ, records the size as
     * the new status and, unless the type is exact-delta, shows a long toast; for example, a level
     * of 2 with size 1 records 1.
     */
    @Subscribe
    public void onEvent(final SizeHolder sizeHolder) {
        final int seed = StringDecoder.altSeed();
        StringDecoder.altDecode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 10), 3717);
        final int level = this.sessionSettings.readLevel();
        final int size = sizeHolder.size;
        if (level != size) {
            recordStatus(size);
            if (!this.documentType.isExactDelta()) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.appContext, this.appContext.getResources().getText(R.string.renbedex_auto_capture_not_supported_ux2), 1).show();
            }
        }
        // In step 13 the retry choice is shown as a dialog over the current screen; in every other
        // step control goes to step 6.
        if (this.state == 13) {
            final int tagSeed = StringDecoder.altSeed();
            String tag = tagSeed * 3 % tagSeed == 0 ? "" : StringDecoder.altDecode("", 64);
            tag = StringDecoder.altDecode(tag, 1763);
            FragmentHelper.showDialog(tag, this.activityRef.get().getSupportFragmentManager(), new RetryFragment());
        } else {
            goToStep(6);
        }
    }

    @Subscribe
    public void onEvent(final CodedText event) {
        final int matchSeed = StringDecoder.seed();
        final boolean equals = event.text.equals(StringDecoder.decode(matchSeed * 5 % matchSeed != 0 ? StringDecoder.decode("", 38) : "", 342 / 50));
        String string = null;
        if (equals) {
            final StringBuilder sb = new StringBuilder();
            final int prefixSeed = StringDecoder.seed();
            sb.append(StringDecoder.decode(prefixSeed * 4 % prefixSeed == 0 ? "" : StringDecoder.decode("", 76), 5));
            int key;
            String encoded;
            if (event.code == 1) {
                key = 24;
                final int codeSeed = StringDecoder.seed();
                encoded = codeSeed * 4 % codeSeed == 0 ? "" : StringDecoder.altDecode("", 91);
            }
            else {
                key = 3;
                final int codeSeed = StringDecoder.seed();
                encoded = codeSeed * 4 % codeSeed == 0 ? "" : StringDecoder.altDecode("", 110);
            }
            string = sb.append(StringDecoder.decode(encoded, key)).toString();
        }
        else {
            final String text = event.text;
            final int otherSeed = StringDecoder.seed();
            if (text.equals(StringDecoder.decode(otherSeed * 4 % otherSeed == 0 ? "" : StringDecoder.decode("", 97), -15))) {
                final StringBuilder sb2 = new StringBuilder();
                final int prefixSeed = StringDecoder.seed();
                sb2.append(StringDecoder.decode(prefixSeed * 2 % prefixSeed != 0 ? StringDecoder.altDecode("", 76) : "", 64));
                int key;
                String encoded;
                if (event.code == 1) {
                    key = 817;
                    final int codeSeed = StringDecoder.seed();
                    encoded = codeSeed * 5 % codeSeed == 0 ? "" : StringDecoder.altDecode("", 4);
                }
                else {
                    key = 2331;
                    final int codeSeed = StringDecoder.seed();
                    encoded = codeSeed * 4 % codeSeed == 0 ? "" : StringDecoder.altDecode("", 4);
                }
                string = sb2.append(StringDecoder.decode(encoded, key)).toString();
            }
        }
        final StringBuilder sb3 = new StringBuilder();
        final int labelSeed = StringDecoder.seed();
        final String label = StringDecoder.decode(labelSeed * 2 % labelSeed == 0 ? "" : StringDecoder.decode("", 15), 40);
        sb3.append(label).append(string);
    }

    /**
     * Posted 2000 ms after a non-exact-delta result is accepted; posting DefaultCodedText(0) lets
     * that handler finish the flow after the delay. As an inner class it keeps a reference to the
     * controller until it runs or is removed.
     */
    public final class ResultDelayTask implements Runnable {
        @Override
        public final void run() {
            final int zero = RenbedexWorkflowController.ZERO;
            final int seed = StringDecoder.altSeed();
            final String encoded = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 53);
            StringDecoder.altDecode(encoded, 141);
            EventBus.getDefault().post(new DefaultCodedText(0));
        }
    }

    /**
     * Scheduled by step 6 as the capture timeout: with no accepted result it moves to step 7,
     * which counts the attempt; with a result it does nothing. Steps 7 and 8 and the
     * DefaultCodedText handler cancel it.
     */
    public final class RetryTask implements Runnable {
        @Override
        public final void run() {
            final int zero = RenbedexWorkflowController.ZERO;
            final int seed = StringDecoder.seed();
            StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 88) : "", 3);
            final RenbedexWorkflowController controller = RenbedexWorkflowController.this;
            if (!controller.resultReceived) {
                controller.goToStep(7);
            } else {
                final int skipSeed = StringDecoder.seed();
                StringDecoder.decode(skipSeed * 3 % skipSeed == 0 ? "" : StringDecoder.altDecode("", 2), 3);
            }
        }
    }
}
