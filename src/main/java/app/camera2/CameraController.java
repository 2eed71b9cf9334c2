/*
 * Runs one camera session for a capture screen, driven by integer commands that arrive as local
 * broadcasts and by EventBus events. The constructor registers the nested ActionReceiver and the
 * EventBus subscriber, and each command then moves the shared static state through 0, 1, 2, 5, 3
 * and 4 by way of startCamera, openCamera, createPreview, onPreviewReady and startPreview, while
 * close() returns it to 0. openCamera detects focus-mode, preview-size and torch support once per
 * camera id and caches the results in FrameConfig preferences; selectFocusMode,
 * configurePreviewSize, applyPreviewSize and the torch methods then rely on those flags. A
 * main-looper handler runs delayed timeout, refresh, retry and preview-callback tasks, which
 * re-apply focus periodically and answer a CameraEvent with a FlagHolder post. Torch results,
 * preview sizes and profile changes go back to other components as EventBus posts, and status or
 * error codes go out through CaptureBroadcasts.
 */
package app.camera2;

import app.model.CaptureSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.OrientationEventListener;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import analysis.AnalysisResult;
import app.report.EventLog;
import app.model.DocumentType;
import app.model.SessionSettings;
import app.model2.BackgroundEvent;
import app.model2.CameraEvent;
import app.model2.CodedText;
import app.model2.FlagHolder;
import app.model2.IntHolder;
import app.model2.IntPair;
import app.model2.TokenHolder;
import app.prefs.FrameConfig;
import strings.StringDecoder;
import app.support.CameraFeatureStore;
import app.widget.broadcast.CaptureBroadcasts;

public final class CameraController implements PreviewListener {
    /**
     * Lifecycle value shared by every instance because it is static. The constructor and close()
     * set it to 0, openCamera sets 1, createPreview sets 2 and then 5, onPreviewReady moves 5 to
     * 3, and startPreview moves 3 to 4. Creating a second controller resets it for the first one
     * as well.
     */
    public static int state;
    /**
     * Static torch-automation latch. A manual toggle and torch modes 0 and 2 set it, and torch
     * mode 1 clears it. Commands 20013 and 20014, which come from the dark/light counter in
     * onEvent(AnalysisResult), switch the torch only while it is false.
     */
    public static boolean paused;
    /**
     * Cleared by cancelScheduled, close and switchProfile.
     */
    public boolean timerArmed;
    /**
     * True from the moment a CameraEvent is accepted until refresh posts the matching FlagHolder.
     * While it is true, further CameraEvents are ignored, so several requests are answered by one
     * post.
     */
    public boolean stopRequested;
    /**
     * Focus mode that refresh writes back through setFocusMode when resetCallbackOnRefresh is
     * false.
     */
    public String refreshFocusMode;
    /**
     * Repeat interval for the refresh cycle in milliseconds. After each refresh, a positive value
     * reschedules the next one. refocus and focus strategy 1 set 1500, and strategy 4 sets 4000.
     */
    public int delayMs;
    public OrientationHandler orientationListener;
    /**
     * Last rotation code seen by checkScreenOrientation. It starts at the int default of 0, so the
     * first check with a non-zero code counts as a change.
     */
    public int lastOrientation;
    /**
     * Filled by openCamera from the opened device. Until then it is null, and applyPreviewSize,
     * publishPreviewSize and the capability blocks in openCamera skip their work. It is volatile
     * because it is written on whatever thread calls openCamera and read on others.
     */
    public volatile CameraConfig cameraConfig;
    public SessionSettings settings;
    /**
     * Set to true only after the receiver is registered. ActionReceiver drops every broadcast
     * while it is false.
     */
    public AtomicBoolean running;
    /**
     * Chooses what refresh does: re-attach the preview callback (true) or re-apply
     * refreshFocusMode (false).
     */
    public boolean resetCallbackOnRefresh;
    /**
     * Last focus mode written to the camera. setFocusMode skips a write when the requested mode
     * equals it.
     */
    public String currentFocusMode;
    public Context context;
    public CameraDevice camera;
    /**
     * First parameter object read while the camera is open. getParameters hands back this same
     * object afterwards, so edits made by different methods accumulate on it until one of them
     * calls camera.setParameters.
     */
    public CameraParameters cachedParams;
    /**
     * Five focus capability flags filled by openCamera, either freshly detected or read from the
     * per-camera cache. selectFocusMode tries them in the order preferred, secondary, focus,
     * fallback, final.
     */
    public boolean focusSupported;
    public boolean secondaryFocusSupported;
    public boolean preferredFocusSupported;
    public boolean finalFocusSupported;
    public boolean fallbackFocusSupported;
    public CameraPreview preview;
    /**
     * Whether the config's preferred and fallback preview sizes appear in the camera's supported
     * preview sizes. openCamera fills them and configurePreviewSize consults them.
     */
    public boolean preferredSizeSupported;
    public boolean fallbackSizeSupported;
    /**
     * Set by openCamera from the supported flash modes or from the cache. Every torch method is a
     * no-op or reports -1 while it is false.
     */
    public boolean torchSupported;
    /**
     * Extra delay in milliseconds that scheduleRefresh adds before the refresh task, on top of the
     * delay for the timeout task.
     */
    public int timeout;
    public BroadcastReceiver receiver;
    /**
     * Created once in the constructor and reused, so that Handler.removeCallbacks can find the
     * same instances that postDelayed queued earlier.
     */
    public Runnable retryTask;
    public TimeoutTask timeoutTask;
    public Runnable refreshTask;
    /**
     * Re-attaches the preview as the camera's preview callback after refresh has detached it. Any
     * exception is swallowed, so a camera that was closed in the meantime is simply skipped.
     */
    public Runnable previewCallbackTask;
    /**
     * Weak reference to the activity, used for display metrics and rotation. Methods that need the
     * activity skip their work once it has been collected. context holds the application context
     * instead, which outlives the activity.
     */
    public WeakReference<Context> contextRef;
    public CameraHelper activityHelper;
    public SettingsHolder settingsHolder;
    /**
     * Main-looper handler that runs the timeout, refresh, retry and preview-callback tasks.
     * close() clears everything queued on it.
     */
    public Handler handler;
    /**
     * Set by BackgroundEvent. While true, checkScreenOrientation does nothing. Only the
     * constructor sets it back to false.
     */
    public boolean inBackground;
    /**
     * Read at the end of openCamera. When true, the freshly opened camera is closed straight away
     * and the flag is cleared instead of enabling the orientation listener.
     */
    public AtomicBoolean restartPending;
    /**
     * Length of the current streak of matching analysis results. countingDark records whether that
     * streak is made of dark frames or of non-dark frames.
     */
    public int counter;
    public boolean countingDark;

    /**
     * Posted by scheduleFocus under focus strategy 3. Running it calls refocus, which starts the
     * periodic refresh cycle again.
     */
    private class RetryTask implements Runnable {
        @Override
        public final void run() {
            refocus();
        }
    }

    /**
     * Turns a local broadcast into one of the numbered commands in the switch below. Two actions
     * are recognised, and each reads its command number from a different extra.
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the constructor finishes registering are ignored.
            if (!running.get()) {
                return;
            }
            if (context != null && intent != null) {
                String action = intent.getAction();
                int guard = Integer.parseInt("0");
                Context target = null;
                int status = 1;
                String checkedAction;
                int seed;
                if (guard != 0) {
                    checkedAction = null;
                    seed = 1;
                } else {
                    seed = StringDecoder.token();
                    checkedAction = action;
                }
                // First recognised action. It carries both a command extra and an argument extra.
                boolean isCommand = action.equals(StringDecoder.decode(seed * 2 % seed != 0
                        ? StringDecoder.decode("", 109)
                        : "", 6));
                int command = -1;
                int value;
                int extra;
                // For the first action, the first extra (default 0) becomes the command and the
                // second (default -1) becomes extra, which is used only by command 20016. For
                // example, extras 20016 and 2 lead to switchProfile(2).
                if (isCommand) {
                    int key = StringDecoder.token();
                    value = intent.getIntExtra(StringDecoder.decode(key * 5 % key != 0
                            ? StringDecoder.decode("", 25)
                            : "", -107), 0);
                    int key1 = StringDecoder.token();
                    command = intent.getIntExtra(StringDecoder.decode(key1 * 5 % key1 != 0
                            ? StringDecoder.decode("", 50)
                            : "",
                            989), -1);
                    extra = command;
                    command = value;
                } else {
                    int key = StringDecoder.token();
                    // Any other action leaves command at -1, which matches no case, so the
                    // broadcast is ignored.
                    if (!checkedAction.equals(StringDecoder.decode(key * 2 % key != 0
                            ? StringDecoder.unmask("", 4)
                            : "",
                            59))) {
                        extra = -1;
                    } else {
                        int key1 = StringDecoder.token();
                        // For the second action, a single extra (default 0) is the command and
                        // extra stays -1. So command 20016 sent this way calls switchProfile(-1),
                        // which changes nothing, and a missing extra gives command 0, which does
                        // nothing.
                        value = intent.getIntExtra(StringDecoder.decode(key1 * 5 % key1 != 0
                                ? StringDecoder.decode("", 23)
                                : "", 5), 0);
                        extra = command;
                        command = value;
                    }
                }
                switch (command) {
                    // 20000 starts the worker thread, but startCamera acts only while state is 0.
                    case 20000:
                        startCamera(CameraController.this);
                        break;
                    // 20001 builds the preview. createPreview requires state 1 and reports an
                    // error otherwise.
                    case 20001:
                        createPreview();
                        break;
                    case 20003:
                        startPreview();
                        break;
                    case 20004:
                        {
                            CameraController controller = CameraController.this;
                            if (state == 4) {
                                if (Integer.parseInt("0") == 0) {
                                    target = controller.context;
                                    status = 50002;
                                }
                                CaptureBroadcasts.sendStatus(target, status);
                                controller.scheduleRefresh(0L);
                                controller.scheduleFocus();
                            }
                            break;
                        }
                    // 20006 and 20008 both tear the session down through close().
                    case 20006:
                        close();
                        break;
                    case 20008:
                        close();
                        break;
                    // 20009 handles the preview being ready: state 5 moves to 3, and state 4
                    // re-applies the display orientation.
                    case 20009:
                        onPreviewReady(CameraController.this);
                        break;
                    case 20012:
                        handleRotation();
                        break;
                    case 20013:
                        {
                            CameraController controller = CameraController.this;
                            if (controller.settings.getTorchMode() == 1 && !controller.isTorchOn() && !paused) {
                                controller.toggleTorch(true, false);
                            }
                            break;
                        }
                    case 20014:
                        {
                            CameraController controller = CameraController.this;
                            if (controller.settings.getTorchMode() == 1 && controller.isTorchOn() && !paused) {
                                controller.toggleTorch(false, false);
                            }
                            break;
                        }
                    case 20015:
                        refocus();
                        break;
                    // 20016 switches the preview profile. Only the first action can carry a useful
                    // argument here.
                    case 20016:
                        switchProfile(extra);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles a request for a focus refresh cycle. The first request sets stopRequested and
     * schedules the timeout task at once and refresh after timeout ms (2000 by default). When
     * refresh runs, it posts a FlagHolder and clears the flag. Requests that arrive while
     * stopRequested is set are dropped.
     */
    @Subscribe
    public void onEvent(CameraEvent event) {
        if (!stopRequested) {
            String guardText = "0";
            int guard = Integer.parseInt("0");
            SessionSettings sessionSettings = null;
            int step;
            StringBuilder builder;
            if (guard != 0) {
                step = 13;
                builder = null;
            } else {
                builder = new StringBuilder();
                step = 3;
            }
            int seed;
            int mult;
            if (step != 0) {
                seed = StringDecoder.token();
                mult = 2;
            } else {
                seed = 1;
                mult = 1;
            }
            String text;
            if (mult * seed % seed == 0) {
                text = "";
            } else {
                text = StringDecoder.unmask("", 33);
            }
            int step1;
            String fallbackText;
            if (Integer.parseInt("0") != 0) {
                step1 = 7;
                fallbackText = "";
            } else {
                text = StringDecoder.decode(text, 391);
                step1 = 12;
                fallbackText = "";
            }
            if (step1 != 0) {
                builder.append(text);
                sessionSettings = settings;
            } else {
                guardText = fallbackText;
            }
            if (Integer.parseInt(guardText) == 0) {
                builder.append(sessionSettings.getFocusStrategy());
            }
            // The flag is set before scheduling so that a second CameraEvent arriving before
            // refresh runs is ignored rather than resetting the timers.
            stopRequested = true;
            scheduleRefresh(0L);
        }
    }

    /**
     * Wires the session together. The order is: contexts, settings parsed from the JSON object,
     * helpers, the main-looper handler, receiver registration, running set to true,
     * restartPending, EventBus registration, and finally counter and the static state reset to 0.
     * The camera is only stored here; it is not opened.
     */
    public CameraController(FragmentActivity activity, CameraDevice camera, JSONObject object) {
        EventBus bus = null;
        settings = null;
        running = new AtomicBoolean(false);
        resetCallbackOnRefresh = false;
        int seed = StringDecoder.seed();
        currentFocusMode = StringDecoder.unmask(seed * 4 % seed != 0 ? StringDecoder.decode("", 29) : "", 5);
        context = null;
        this.camera = null;
        cachedParams = null;
        focusSupported = false;
        secondaryFocusSupported = false;
        preferredFocusSupported = false;
        finalFocusSupported = false;
        fallbackFocusSupported = false;
        this.preview = null;
        preferredSizeSupported = false;
        fallbackSizeSupported = false;
        this.torchSupported = false;
        timeout = 2000;
        // The receiver and the four tasks are created once so that the handler can later remove
        // exactly these instances.
        receiver = new ActionReceiver();
        retryTask = new RetryTask();
        timeoutTask = new TimeoutTask(this);
        refreshTask = new Runnable() {
            @Override
            public final void run() {
                CameraController.this.refresh(false);
            }
        };
        previewCallbackTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    CameraController controller = CameraController.this;
                    controller.camera.addPreviewCallback(controller.preview);
                } catch (Exception e) {}
            }
        };
        // The activity is held weakly for display and rotation queries, and the application
        // context is kept for broadcasts and preferences, so the controller does not keep the
        // activity alive.
        contextRef = new WeakReference<>(activity);
        context = activity.getApplicationContext();
        // Session options such as torch mode, focus strategy and target width come from the JSON
        // object passed in.
        settings = new SessionSettings(object);
        activityHelper = new CameraHelper();
        settingsHolder = new SettingsHolder(context);
        this.camera = camera;
        Handler mainHandler;
        CameraController controller;
        if (Integer.parseInt("0") != 0) {
            mainHandler = null;
            controller = null;
        } else {
            // All delayed work is queued on the main looper, so the Runnables run on the UI thread
            // regardless of which thread posted them.
            mainHandler = new Handler(Looper.getMainLooper());
            controller = this;
        }
        controller.handler = mainHandler;
        // The filter carries two decoded actions, and ActionReceiver compares incoming actions
        // against decoded strings.
        IntentFilter filter = new IntentFilter();
        int seed1;
        int mult;
        if (Integer.parseInt("0") != 0) {
            seed1 = 1;
            mult = 1;
        } else {
            seed1 = StringDecoder.token();
            mult = 3;
        }
        String firstAction;
        if (mult * seed1 % seed1 == 0) {
            firstAction = "";
        } else {
            firstAction = StringDecoder.unmask("", 92);
        }
        filter.addAction(Integer.parseInt("0") == 0 ? StringDecoder.decode(firstAction, 1113) : firstAction);
        int seed2 = StringDecoder.token();
        String secondAction;
        if (seed2 * 4 % seed2 == 0) {
            secondAction = "";
        } else {
            secondAction = StringDecoder.decode("", 124);
        }
        int step;
        String guardText;
        if (Integer.parseInt("0") != 0) {
            step = 6;
            guardText = "";
        } else {
            secondAction = StringDecoder.decode(secondAction, 132);
            step = 9;
            guardText = "";
        }
        LocalBroadcastManager manager;
        if (step != 0) {
            filter.addAction(secondAction);
            manager = LocalBroadcastManager.getInstance(controller.context);
            guardText = "0";
        } else {
            manager = null;
        }
        if (Integer.parseInt(guardText) == 0) {
            // LocalBroadcastManager delivers only broadcasts sent inside this process.
            manager.registerReceiver(controller.receiver, filter);
        }
        // running is switched on only after registration, so the receiver's guard lets broadcasts
        // through from here on.
        controller.running.set(true);
        int step1;
        AtomicBoolean pending;
        if (Integer.parseInt("0") != 0) {
            step1 = 8;
            pending = null;
        } else {
            controller.inBackground = false;
            // A fresh flag per controller, false until some other code asks for a restart.
            pending = new AtomicBoolean(false);
            step1 = 4;
        }
        CameraController subscriber;
        if (step1 != 0) {
            restartPending = pending;
            bus = EventBus.getDefault();
            subscriber = this;
        } else {
            subscriber = null;
        }
        // Registers the @Subscribe handlers of this class with the default bus. close()
        // unregisters them again.
        bus.register(subscriber);
        counter = 0;
        // Resets the shared static lifecycle to 0, even if another controller had advanced it.
        state = 0;
    }

    /**
     * Adds one of two fixed messages to the EventLog, depending on whether the torch is on.
     * isTorchOn and toggleTorch call it, so each torch query leaves a log entry.
     */
    public static void logTorchState(boolean on) {
        String text;
        int key;
        if (on) {
            int seed = StringDecoder.token();
            text = seed * 3 % seed != 0 ? StringDecoder.unmask("", 84) : "";
            key = 5;
        } else {
            int seed = StringDecoder.token();
            text = seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 119);
            key = -3;
        }
        String message = StringDecoder.decode(text, key);
        EventLog.getInstance().add(message);
    }

    /**
     * Acts only in state 0. It creates and starts a new HandlerThread and posts a WorkerTask that
     * holds this controller onto it. The state is not changed here, so each call made while state
     * is still 0 starts another thread.
     */
    public static void startCamera(CameraController controller) {
        if (state == 0) {
            int seed;
            HandlerThread thread = new HandlerThread(StringDecoder.unmask((seed = StringDecoder.seed()) * 3 % seed != 0
                    ? StringDecoder.decode("", 39) : "", 193));
            Handler workerHandler;
            if (Integer.parseInt("0") != 0) {
                workerHandler = null;
            } else {
                // The thread must be started before getLooper, because HandlerThread.getLooper
                // returns null for a thread that is not alive.
                thread.start();
                workerHandler = new Handler(thread.getLooper());
            }
            workerHandler.post(new WorkerTask(controller));
        }
    }

    /**
     * In state 5 (preview created) it moves to 3, reports status 50003, and posts a CodedText
     * whose value is 1 if the torch is on and 0 otherwise. In state 4 it only re-applies the
     * display orientation through handleRotation. In any other state it does nothing. Starting the
     * preview from state 3 needs a separate 20003 command.
     */
    public static void onPreviewReady(CameraController controller) {
        int current = state;
        if (current == 5) {
            Context target;
            int status;
            if (Integer.parseInt("0") != 0) {
                target = null;
                status = 1;
            } else {
                state = 3;
                target = controller.context;
                status = 50003;
            }
            CaptureBroadcasts.sendStatus(target, status);
            int seed;
            EventBus.getDefault()
                    .post(new CodedText(StringDecoder.decode((seed = StringDecoder.token()) * 4 % seed == 0 ? ""
                    : StringDecoder.unmask("", 75), 5), controller.isTorchOn() ? 1 : 0));
        } else if (current == 4) {
            controller.handleRotation();
        }
    }

    /**
     * Records a profile change. It logs one message for profile 1 and another for any other value,
     * stores the profile as the controller settings' fallback and marks it resolved, applies it to
     * the live preview through switchProfile, and then announces it with an IntHolder post.
     * Subscribers therefore see the IntHolder only after the preview has switched.
     */
    public final void setProfile(int profile) {
        EventLog log = EventLog.getInstance();
        int guard = Integer.parseInt("0");
        String message;
        if (profile == 1) {
            int seed;
            int key;
            if (guard != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = StringDecoder.seed();
                key = 4;
            }
            message = StringDecoder.unmask(seed * 4 % seed != 0 ? StringDecoder.decode("", 15) : "", key);
        } else {
            int key;
            int seed;
            if (guard != 0) {
                key = 1;
                seed = 1;
            } else {
                key = 805;
                seed = StringDecoder.seed();
            }
            message = StringDecoder.unmask(seed * 3 % seed != 0 ? StringDecoder.unmask("", 25) : "", key);
        }
        log.add(message);
        int guard1 = Integer.parseInt("0");
        EventBus bus = null;
        int step;
        SessionSettings sessionSettings;
        int value;
        if (guard1 != 0) {
            step = 11;
            sessionSettings = null;
            value = 1;
        } else {
            sessionSettings = settings;
            value = profile;
            step = 10;
        }
        if (step != 0) {
            // The settings are marked resolved before switchProfile runs, so anything
            // switchProfile triggers, such as selectFocusMode, already reads the new profile.
            sessionSettings.fallback = value;
            sessionSettings.resolved = true;
            switchProfile(profile);
            bus = EventBus.getDefault();
        }
        bus.post(new IntHolder(profile));
    }

    /**
     * Polls the current rotation and, when it has changed, logs it and asks for the camera's
     * display orientation to be re-applied. It is skipped while the activity is gone or the app is
     * in the background.
     */
    public final void checkScreenOrientation() {
        Context activity = contextRef.get();
        if (activity != null && !inBackground) {
            int orientation = CaptureBroadcasts.getRotationCode(activity);
            // Only a change counts. For example, when lastOrientation is 0 and the rotation code
            // is 1, the code below runs once; the next call with code 1 does nothing.
            if (orientation != lastOrientation) {
                int guard = Integer.parseInt("0");
                StringBuilder builder = null;
                String guardText = "";
                int step = 15;
                int seed = 1;
                int step1;
                String text;
                CameraController owner;
                int newOrientation;
                if (guard != 0) {
                    step1 = 5;
                    text = "";
                    owner = null;
                    newOrientation = 1;
                } else {
                    builder = new StringBuilder();
                    owner = this;
                    newOrientation = orientation;
                    text = "";
                    step1 = 15;
                }
                int key;
                if (step1 != 0) {
                    key = 3339;
                    text = "0";
                } else {
                    key = 1;
                }
                int guard1 = Integer.parseInt(text);
                int mult = 3;
                int seed1;
                int mult1;
                if (guard1 != 0) {
                    seed1 = 1;
                    mult1 = 1;
                } else {
                    seed1 = StringDecoder.seed();
                    mult1 = 3;
                }
                String prefix = StringDecoder.unmask(mult1 * seed1 % seed1 != 0 ? StringDecoder.decode("", 20) : "", key);
                int previous;
                if (Integer.parseInt("0") != 0) {
                    step = 11;
                    guardText = "";
                    previous = 1;
                } else {
                    builder.append(prefix);
                    previous = lastOrientation;
                }
                int base = 0;
                int offset;
                if (step != 0) {
                    builder.append(previous);
                    base = -47;
                    offset = 53;
                    guardText = "0";
                } else {
                    offset = 0;
                }
                int seed2;
                int key2;
                if (Integer.parseInt(guardText) != 0) {
                    seed2 = 1;
                    key2 = 1;
                } else {
                    key2 = base - offset;
                    seed2 = StringDecoder.seed();
                }
                String separator = StringDecoder.unmask(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 124), key2);
                if (Integer.parseInt("0") == 0) {
                    builder.append(separator);
                    builder.append(orientation);
                }
                // Stored before the side effects below, so repeated checks at the same rotation
                // return early.
                owner.lastOrientation = newOrientation;
                // Any pending timeout and refresh tasks are dropped when the rotation changes.
                cancelScheduled();
                int fallbackKey = 81;
                EventLog log;
                int messageKey;
                String masked;
                String empty;
                String message;
                // Screen orientation values: 0, 1, 8 and 9 each get their own log entry
                if (orientation != 0) {
                    if (orientation == 1) {
                        log = EventLog.getInstance();
                        int step2;
                        int key3;
                        if (Integer.parseInt("0") != 0) {
                            step2 = 4;
                            key3 = 1;
                        } else {
                            key3 = 58;
                            step2 = 2;
                        }
                        if (step2 != 0) {
                            seed = StringDecoder.seed();
                        } else {
                            mult = 1;
                        }
                        message = StringDecoder.unmask(mult * seed % seed != 0 ? StringDecoder.decode("", 81) : "",
                                key3);
                        log.add(message);
                    } else if (orientation != 8) {
                        if (orientation == 9) {
                            log = EventLog.getInstance();
                            if (Integer.parseInt("0") != 0) {
                                messageKey = 1;
                            } else {
                                seed = StringDecoder.seed();
                                messageKey = 37;
                            }
                            if (seed * 5 % seed == 0) {
                                masked = "";
                            } else {
                                fallbackKey = 100;
                                empty = "";
                                masked = StringDecoder.unmask(empty, fallbackKey);
                            }
                            message = StringDecoder.unmask(masked, messageKey);
                            log.add(message);
                        }
                    } else {
                        log = EventLog.getInstance();
                        if (Integer.parseInt("0") != 0) {
                            messageKey = 1;
                        } else {
                            seed = StringDecoder.seed();
                            messageKey = 130;
                        }
                        if (seed * 4 % seed == 0) {
                            masked = "";
                        } else {
                            fallbackKey = 106;
                            empty = "";
                            masked = StringDecoder.unmask(empty, fallbackKey);
                        }
                        message = StringDecoder.unmask(masked, messageKey);
                        log.add(message);
                    }
                } else {
                    log = EventLog.getInstance();
                    if (Integer.parseInt("0") != 0) {
                        messageKey = 1;
                    } else {
                        seed = StringDecoder.seed();
                        messageKey = 6;
                    }
                    if (seed * 3 % seed == 0) {
                        masked = "";
                    } else {
                        empty = "";
                        masked = StringDecoder.unmask(empty, fallbackKey);
                    }
                    message = StringDecoder.unmask(masked, messageKey);
                    log.add(message);
                }
                // Sends command 20012, the code that ActionReceiver's switch routes to
                // handleRotation. Rotation codes other than 0, 1, 8 and 9 are not logged but still
                // send this command.
                CaptureBroadcasts.sendCommand(context, 20012);
            }
        }
    }

    /**
     * Restarts the two-stage timer. Both tasks are removed first, then the timeout task is queued
     * after delay ms and refresh after delay plus timeout ms. For example, delay 1500 with timeout
     * 2000 runs the timeout task at 1500 ms and refresh at 3500 ms. Nothing is queued while
     * handler is null.
     */
    public final void scheduleRefresh(long delay) {
        cancelScheduled();
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(timeoutTask, delay);
            int guard = Integer.parseInt("0");
            CameraController owner = null;
            int step;
            Handler target;
            CameraController source;
            if (guard != 0) {
                step = 15;
                target = null;
                source = null;
            } else {
                target = this.handler;
                source = this;
                step = 9;
            }
            Runnable task;
            if (step != 0) {
                task = source.refreshTask;
                owner = this;
            } else {
                delay = 0L;
                task = null;
            }
            // The refresh stage always trails the timeout stage by timeout ms.
            target.postDelayed(task, delay + owner.timeout);
        }
    }

    /**
     * Writes the requested preview size and a matching picture size into the cached parameters and
     * applies both with one setParameters call. It returns false without touching the camera when
     * parameters or cameraConfig are missing, when no request or no picture-size list is given, or
     * when no picture size qualifies.
     */
    public final boolean applyPreviewSize(Size requested) {
        Size chosen = requested;
        CameraParameters params = getParameters();
        if (params != null && cameraConfig != null) {
            if (requested != null) {
                int width = requested.width;
                int height = requested.height;
                // A new Size with the same dimensions is stored, so the parameters do not share
                // the caller's object.
                params.previewSize = new Size(width, height);
                int seed = StringDecoder.token();
                StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 111) : "", 6);
                if (cameraConfig != null) {
                    Context appContext = context;
                    int id = cameraConfig.getId();
                    Context applicationContext = appContext.getApplicationContext();
                    FrameConfig prefs = new FrameConfig(id);
                    int seed1;
                    Context prefsContext;
                    if (Integer.parseInt("0") != 0) {
                        seed1 = 1;
                        prefsContext = null;
                    } else {
                        seed1 = StringDecoder.token();
                        prefsContext = applicationContext;
                    }
                    // The first successful request per camera id is recorded in that camera's
                    // FrameConfig: width and height as strings, then a flag that stops later calls
                    // from rewriting them.
                    if (!prefs.getBoolean(prefsContext,
                            StringDecoder.decode(seed1 * 3 % seed1 == 0 ? ""
                            : StringDecoder.decode("", 117), 4))) {
                        int requestedWidth = requested.width;
                        String guardText;
                        int step;
                        Context widthContext;
                        if (Integer.parseInt("0") != 0) {
                            guardText = "";
                            step = 4;
                            requestedWidth = 1;
                            widthContext = null;
                        } else {
                            guardText = "0";
                            widthContext = applicationContext;
                            step = 13;
                        }
                        int dividend = 256;
                        String widthText;
                        int divisor;
                        if (step != 0) {
                            widthText = String.valueOf(requestedWidth);
                            dividend = 732;
                            divisor = 137;
                            guardText = "0";
                        } else {
                            divisor = 256;
                            widthText = null;
                        }
                        int seed2;
                        int key;
                        if (Integer.parseInt(guardText) != 0) {
                            seed2 = 1;
                            key = 1;
                        } else {
                            key = dividend / divisor;
                            seed2 = StringDecoder.seed();
                        }
                        prefs.putString(widthContext,
                                StringDecoder.unmask(seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 111)
                                : "", key), widthText);
                        int requestedHeight = requested.height;
                        int step1;
                        Context heightContext;
                        if (Integer.parseInt("0") != 0) {
                            step1 = 10;
                            requestedHeight = 1;
                            heightContext = null;
                        } else {
                            step1 = 4;
                            heightContext = applicationContext;
                        }
                        String heightText;
                        int seed3;
                        if (step1 != 0) {
                            heightText = String.valueOf(requestedHeight);
                            seed3 = StringDecoder.token();
                        } else {
                            seed3 = 1;
                            heightText = null;
                        }
                        String heightKey;
                        if (seed3 * 4 % seed3 == 0) {
                            heightKey = "";
                        } else {
                            heightKey = StringDecoder.decode("", 60);
                        }
                        prefs.putString(heightContext, Integer.parseInt("0") == 0 ? StringDecoder.decode(heightKey, 405) : heightKey, heightText);
                        int step2;
                        int key1;
                        if (Integer.parseInt("0") != 0) {
                            step2 = 4;
                            key1 = 0;
                            applicationContext = null;
                        } else {
                            key1 = 68;
                            step2 = 11;
                        }
                        int seed4;
                        if (step2 != 0) {
                            key1 -= 67;
                            seed4 = StringDecoder.seed();
                        } else {
                            key1 = 1;
                            seed4 = 1;
                        }
                        prefs.putBoolean(applicationContext,
                                StringDecoder.unmask(seed4 * 3 % seed4 == 0 ? ""
                                : StringDecoder.decode("", 45), key1), true);
                    }
                }
            } else {
                // A null request forces profile 1. setProfile then repeats the fallback and
                // resolved assignments and also switches the preview and posts an IntHolder. After
                // that the method still returns false, because picture-size matching needs a
                // request.
                SessionSettings sessionSettings = settings;
                sessionSettings.fallback = 1;
                sessionSettings.resolved = true;
                setProfile(1);
            }
            List<Size> sizes = params.supportedPictureSizes;
            int targetWidth = settings.getTargetWidth();
            cameraConfig.getSensorOrientation();
            // A zero requested height would make the aspect ratio below divide by zero, so that
            // case is treated like a missing request.
            if (sizes != null && requested != null && requested.height != 0) {
                // When the picture sizes contain the requested size itself, it is used as the
                // picture size unchanged.
                if (!sizes.contains(requested)) {
                    int requestedWidth = requested.width;
                    double requestedWidthValue = requestedWidth;
                    double requestedRatio = requestedWidthValue / requested.height;
                    Iterator<Size> iterator = sizes.iterator();
                    double bestTargetDiff = Double.MAX_VALUE;
                    double bestDiff = Double.MAX_VALUE;
                    chosen = null;
                    // First pass: closest width at or above the request with the same aspect ratio
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        double minimumBase = 1.0;
                        if (!hasNext) {
                            break;
                        }
                        Size next = iterator.next();
                        int guard = Integer.parseInt("0");
                        String guardText = "0";
                        String text;
                        Size candidate;
                        Size current;
                        int step;
                        if (guard != 0) {
                            text = "";
                            candidate = null;
                            current = null;
                            step = 12;
                        } else {
                            candidate = next;
                            current = candidate;
                            text = "";
                            step = 11;
                        }
                        int delta;
                        if (step != 0) {
                            delta = current.width - requestedWidth;
                            text = "0";
                            step = 0;
                        } else {
                            step += 4;
                            delta = 1;
                        }
                        double diff;
                        if (Integer.parseInt(text) != 0) {
                            step += 6;
                            diff = 1.0;
                            guardText = text;
                        } else {
                            diff = Math.abs(delta);
                            step += 6;
                        }
                        int candidateWidth;
                        double newBest;
                        double limit;
                        if (step != 0) {
                            candidateWidth = candidate.width;
                            guardText = "0";
                            newBest = diff;
                            limit = bestDiff;
                        } else {
                            limit = diff;
                            newBest = 1.0;
                            candidateWidth = 1;
                        }
                        double widthValue;
                        int candidateHeight;
                        if (Integer.parseInt(guardText) != 0) {
                            widthValue = 1.0;
                            candidateHeight = 1;
                        } else {
                            widthValue = candidateWidth;
                            candidateHeight = candidate.height;
                        }
                        double ratio = widthValue / candidateHeight;
                        // A candidate must be at least as wide as the request and no farther from
                        // it in width than the best so far. Because the test is <=, a later
                        // candidate with the same distance replaces an earlier one.
                        if (diff <= limit && candidate.width >= requestedWidth) {
                            int heightInt = candidate.height;
                            double heightValue;
                            if (Integer.parseInt("0") != 0) {
                                heightValue = 1.0;
                            } else {
                                heightValue = heightInt;
                                minimumBase = requestedWidthValue;
                            }
                            // The candidate's aspect ratio must equal the requested one exactly,
                            // and its height must be at least 0.5625 times the requested width.
                            // For a 1280x720 request that floor is 720, so among 1920x1080 (width
                            // distance 640) and 1600x900 (distance 320), 1600x900 is kept whatever
                            // their order in the list.
                            if (heightValue >= minimumBase * 0.5625 && Math.abs(ratio - requestedRatio) <= 0.0F) {
                                chosen = candidate;
                                bestDiff = newBest;
                            }
                        }
                    }
                    // Second pass: closest width at or above the configured target width
                    if (chosen == null) {
                        chosen = null;
                        for (Size next : sizes) {
                            String text;
                            Size candidate;
                            int step;
                            if (Integer.parseInt("0") != 0) {
                                text = "";
                                candidate = null;
                                step = 11;
                            } else {
                                candidate = next;
                                step = 2;
                                text = "0";
                            }
                            int delta;
                            if (step != 0) {
                                delta = candidate.width - targetWidth;
                                text = "0";
                            } else {
                                delta = 1;
                            }
                            double diff;
                            if (Integer.parseInt(text) != 0) {
                                diff = 1.0;
                            } else {
                                diff = Math.abs(delta);
                            }
                            // The same width-distance rule is applied against the configured
                            // target width, with no aspect-ratio check. The height floor is now
                            // 0.5625 times the target width. With target 1920, a candidate needs
                            // height 1080 or more, so 1920x1080 qualifies and 1920x1000 does not.
                            if (diff <= bestTargetDiff && candidate.width >= targetWidth) {
                                int heightInt = candidate.height;
                                double heightValue;
                                double widthValue;
                                if (Integer.parseInt("0") != 0) {
                                    heightValue = 1.0;
                                    widthValue = 1.0;
                                } else {
                                    heightValue = heightInt;
                                    widthValue = targetWidth;
                                }
                                if (heightValue >= widthValue * 0.5625) {
                                    chosen = candidate;
                                    bestTargetDiff = diff;
                                }
                            }
                        }
                    }
                }
            } else {
                // With no picture-size list, no request or a zero height, nothing is chosen and
                // the method returns false.
                chosen = null;
            }
            if (chosen == null) {
                return false;
            }
            int guard = Integer.parseInt("0");
            String guardText = "0";
            String text;
            int step;
            if (guard != 0) {
                text = "";
                step = 13;
            } else {
                int chosenWidth = chosen.width;
                int chosenHeight = chosen.height;
                // A copy of the chosen size becomes the picture size on the same cached parameter
                // object that already carries the new preview size.
                params.pictureSize = new Size(chosenWidth, chosenHeight);
                step = 14;
                text = "0";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                text = "0";
            } else {
                builder = null;
            }
            int seed;
            int divisor;
            int mult;
            if (Integer.parseInt(text) != 0) {
                seed = 1;
                divisor = 1;
                mult = 1;
            } else {
                seed = StringDecoder.token();
                divisor = seed;
                mult = 4;
            }
            String prefix;
            if (seed * mult % divisor != 0) {
                prefix = StringDecoder.unmask("", 28);
            } else {
                prefix = "";
            }
            String stepText;
            int step1;
            if (Integer.parseInt("0") != 0) {
                stepText = "";
                step1 = 12;
            } else {
                prefix = StringDecoder.decode(prefix, 176);
                step1 = 14;
                stepText = "0";
            }
            int chosenWidth;
            int step2;
            if (step1 != 0) {
                builder.append(prefix);
                chosenWidth = chosen.width;
                stepText = "0";
                step2 = 0;
            } else {
                step2 = 4 + step1;
                chosenWidth = 1;
            }
            int step3;
            String separator;
            if (Integer.parseInt(stepText) != 0) {
                step3 = step2 + 5;
                separator = null;
            } else {
                builder.append(chosenWidth);
                step3 = step2 + 5;
                separator = "";
                stepText = "0";
            }
            int chosenHeight;
            if (step3 != 0) {
                builder.append(separator);
                chosenHeight = chosen.height;
                stepText = "0";
                step3 = 0;
            } else {
                step3 += 7;
                chosenHeight = 1;
            }
            if (Integer.parseInt(stepText) != 0) {
                step3 += 9;
                guardText = stepText;
            } else {
                builder.append(chosenHeight);
                step3 += 9;
            }
            Context appContext;
            int savedWidth;
            if (step3 != 0) {
                appContext = context;
                savedWidth = chosen.width;
                guardText = "0";
            } else {
                appContext = null;
                savedWidth = 1;
            }
            // The chosen picture size is saved as strings together with a written flag. These go
            // into the FrameConfig for CaptureBroadcasts.cameraId, which is not necessarily the
            // same id as cameraConfig.getId() used for the preview-size record above.
            if (Integer.parseInt(guardText) == 0) {
                int savedHeight = chosen.height;
                Context applicationContext = appContext.getApplicationContext();
                int cameraId = CaptureBroadcasts.cameraId;
                Context prefsContext = applicationContext.getApplicationContext();
                FrameConfig prefs = new FrameConfig(cameraId);
                String widthText = String.valueOf(savedWidth);
                int key;
                int step4;
                Context widthContext;
                if (Integer.parseInt("0") != 0) {
                    key = 0;
                    step4 = 13;
                    widthContext = null;
                } else {
                    key = 22;
                    step4 = 8;
                    widthContext = prefsContext;
                }
                int seed1;
                if (step4 != 0) {
                    key += 61;
                    seed1 = StringDecoder.seed();
                } else {
                    key = 1;
                    seed1 = 1;
                }
                prefs.putString(widthContext,
                        StringDecoder.unmask(seed1 * 2 % seed1 == 0
                        ? ""
                        : StringDecoder.unmask("", 36), key), widthText);
                String heightText = String.valueOf(savedHeight);
                int seed2;
                Context heightContext;
                if (Integer.parseInt("0") != 0) {
                    seed2 = 1;
                    heightContext = null;
                } else {
                    seed2 = StringDecoder.token();
                    heightContext = prefsContext;
                }
                String heightKey;
                if (seed2 * 3 % seed2 != 0) {
                    heightKey = StringDecoder.unmask("", 12);
                } else {
                    heightKey = "";
                }
                prefs.putString(heightContext, Integer.parseInt("0") == 0 ? StringDecoder.decode(heightKey, 149) : heightKey, heightText);
                int step5;
                int key1;
                if (Integer.parseInt("0") != 0) {
                    step5 = 5;
                    key1 = 0;
                    prefsContext = null;
                } else {
                    step5 = 12;
                    key1 = 31;
                }
                int flagKey;
                int seed3;
                if (step5 != 0) {
                    flagKey = key1 + 14;
                    seed3 = StringDecoder.seed();
                } else {
                    seed3 = 1;
                    flagKey = 1;
                }
                prefs.putBoolean(prefsContext,
                        StringDecoder.unmask(seed3 * 4 % seed3 != 0 ? StringDecoder.unmask("", 97)
                        : "",
                        flagKey), true);
            }
            // A single setParameters call applies both preview and picture size. If it throws, the
            // exception reaches the caller, and configurePreviewSize wraps it.
            camera.setParameters(params);
            return true;
        }
        return false;
    }

    /**
     * Re-applies the display orientation, but only while the camera returns parameters and the
     * activity is still alive. CameraHelper.getDisplayOrientation returning Integer.MIN_VALUE
     * means no value is available, and in that case the camera is left unchanged.
     */
    public final void updateDisplayOrientation() {
        CameraDevice device = this.camera;
        CameraParameters params = Integer.parseInt("0") != 0 ? null : device.getParameters();
        Context activity = contextRef.get();
        if (params != null && activity != null) {
            int orientation = this.camera.getOrientation();
            if (CameraHelper.getDisplayOrientation(activity, orientation) != Integer.MIN_VALUE) {
                CameraDevice target = this.camera;
                int targetOrientation = target.getOrientation();
                target.setDisplayOrientation(CameraHelper.getDisplayOrientation(activity, targetOrientation));
            }
        }
    }

    /**
     * Works out how large the preview should be drawn on screen. It posts the result as a sticky
     * IntPair and asks the preview to re-center itself. Nothing is posted when parameters,
     * cameraConfig or the activity are missing.
     */
    public final void publishPreviewSize() {
        CameraParameters params = getParameters();
        String guardText = "0";
        CameraController owner;
        CameraParameters current;
        if (Integer.parseInt("0") != 0) {
            owner = null;
            current = null;
        } else {
            current = params;
            owner = this;
        }
        Context activity = owner.contextRef.get();
        Size outputSize;
        if (params != null && cameraConfig != null && activity != null) {
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
            Size previewSize = current.previewSize;
            int previewWidth = previewSize.width;
            int previewHeight = previewSize.height;
            int horizontal;
            int vertical;
            // When the orientation code is 2, the preview's longer side is treated as horizontal;
            // otherwise the shorter side is. For example, a 1920x1080 preview gives horizontal
            // 1080 and vertical 1920 in the non-2 case.
            if (CaptureBroadcasts.getOrientation(activity) == 2) {
                horizontal = Integer.parseInt("0") != 0 ? 1 : Math.max(previewWidth, previewHeight);
                vertical = Math.min(previewWidth, previewHeight);
            } else {
                horizontal = Math.min(previewWidth, previewHeight);
                vertical = Math.max(previewWidth, previewHeight);
            }
            int step;
            double screenWidth;
            String text;
            if (Integer.parseInt("0") != 0) {
                text = "";
                step = 13;
                screenWidth = 1.0;
            } else {
                screenWidth = widthPixels;
                step = 7;
                text = "0";
            }
            int scaleStep = 0;
            double screenHeight;
            int counterStep;
            if (step != 0) {
                screenHeight = heightPixels;
                text = "0";
                counterStep = 0;
            } else {
                counterStep = step + 13;
                screenHeight = 1.0;
            }
            double screenRatio;
            if (Integer.parseInt(text) != 0) {
                counterStep += 11;
                screenHeight = 1.0;
                screenRatio = 1.0;
            } else {
                counterStep += 6;
                screenRatio = screenWidth / screenHeight;
                text = "0";
            }
            double horizontalValue;
            if (counterStep != 0) {
                horizontalValue = horizontal;
                text = "0";
                counterStep = 0;
            } else {
                counterStep += 11;
                horizontalValue = 1.0;
            }
            double verticalValue;
            if (Integer.parseInt(text) != 0) {
                counterStep += 6;
                verticalValue = 1.0;
            } else {
                verticalValue = vertical;
                counterStep += 10;
                text = "0";
            }
            double ratioDiff;
            if (counterStep != 0) {
                ratioDiff = horizontalValue / verticalValue;
                text = "0";
            } else {
                screenRatio = verticalValue;
                ratioDiff = horizontalValue;
                verticalValue = 1.0;
            }
            CameraController source;
            if (Integer.parseInt(text) != 0) {
                source = null;
            } else {
                // Difference between the preview's aspect ratio (horizontal/vertical) and the
                // screen's (width/height), compared without tolerance below.
                ratioDiff = Math.abs(ratioDiff - screenRatio);
                source = this;
            }
            source.cameraConfig.getSensorOrientation();
            // Aspect ratios differ: scale the preview to fit inside the screen
            if (ratioDiff > 0.0F) {
                int step1;
                String scaleText;
                if (Integer.parseInt("0") != 0) {
                    step1 = 8;
                    scaleText = "";
                    screenHeight = 1.0;
                } else {
                    screenWidth /= horizontalValue;
                    step1 = 12;
                    scaleText = "0";
                }
                if (step1 != 0) {
                    // The scale is the smaller of the width fit and the height fit, so the whole
                    // preview stays on screen. For a 1080x2340 screen and a 1080x1920 preview, the
                    // fits are 1.0 and 1.21875, so the result is 1080x1920. Products are truncated
                    // to int.
                    screenWidth = Math.min(screenWidth, screenHeight / verticalValue);
                    scaleText = "0";
                } else {
                    scaleStep = step1 + 15;
                }
                double scale;
                if (Integer.parseInt(scaleText) != 0) {
                    scaleStep += 4;
                    horizontalValue = 1.0;
                    scale = 1.0;
                } else {
                    scaleStep += 12;
                    scale = screenWidth;
                    scaleText = "0";
                }
                int scaledWidth;
                if (scaleStep != 0) {
                    scaledWidth = (int) (horizontalValue * scale);
                } else {
                    guardText = scaleText;
                    scaledWidth = 1;
                }
                int scaledHeight;
                if (Integer.parseInt(guardText) != 0) {
                    scaledHeight = 1;
                    scaledWidth = 1;
                } else {
                    scaledHeight = (int) (verticalValue * screenWidth);
                }
                outputSize = new Size(scaledWidth, scaledHeight);
            } else {
                // When the aspect ratios match exactly, the full screen size is used.
                outputSize = new Size(widthPixels, heightPixels);
            }
        } else {
            outputSize = null;
        }
        if (outputSize != null) {
            EventBus bus = EventBus.getDefault();
            IntPair event;
            if (Integer.parseInt("0") != 0) {
                event = null;
            } else {
                event = new IntPair(outputSize.width, outputSize.height);
            }
            // Sticky, so subscribers that register later still receive the last size. close()
            // removes every sticky event from the default bus.
            bus.postSticky(event);
            CameraPreview cameraPreview = this.preview;
            // Re-centering is queued on the preview's own handler, and only when the preview has a
            // frame processor and a handler.
            if (cameraPreview != null && cameraPreview.frameProcessor != null) {
                Handler previewHandler = cameraPreview.handler;
                if (previewHandler != null) {
                    previewHandler.post(new PreviewCenterer(cameraPreview, outputSize));
                }
            }
        }
    }

    /**
     * Removes only the timeout and refresh tasks. A pending retryTask or previewCallbackTask stays
     * queued.
     */
    public final void cancelScheduled() {
        timerArmed = false;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            this.handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Returns the cached parameters, reading them from the camera the first time this is called
     * while it is open. When the camera is closed and nothing is cached, it returns null. An
     * exception clears the cache and returns null, so the next call reads again.
     */
    public final CameraParameters getParameters() {
        try {
            if (cachedParams == null && camera.isOpen()) {
                cachedParams = camera.getParameters();
            }
        } catch (Exception e) {
            e.toString();
            cachedParams = null;
            return null;
        }
        return cachedParams;
    }

    /**
     * Reports whether the cached flash mode equals one decoded mode string. A missing parameter
     * object, a null flash mode or any exception counts as off. Every call adds an EventLog entry
     * through logTorchState.
     */
    public final boolean isTorchOn() {
        boolean on;
        try {
            CameraParameters params = getParameters();
            if (params != null) {
                String flashMode = params.flashMode;
                int guard = Integer.parseInt("0");
                int mult = 3;
                int seed = 1;
                int step;
                int key;
                if (guard != 0) {
                    step = 15;
                    key = 1;
                } else {
                    key = 6;
                    step = 3;
                }
                if (step != 0) {
                    seed = StringDecoder.seed();
                } else {
                    mult = 1;
                }
                on = flashMode.equals(StringDecoder.unmask(mult * seed % seed != 0 ? StringDecoder.decode("", 90) : "", key));
            } else {
                on = false;
            }
        } catch (Exception e) {
            on = false;
        }
        logTorchState(on);
        return on;
    }

    /**
     * Applies focus with strategy 1, which skips the preferred and secondary modes. It then sets a
     * 1500 ms repeat and restarts the timers, so refresh keeps re-applying focus every 1500 +
     * timeout ms while delayMs stays positive. It only acts when focus is supported and a preview
     * exists, and the log entry is added last.
     */
    public final void refocus() {
        if (focusSupported && preview != null) {
            int seed = 1;
            selectFocusMode(1);
            delayMs = 1500;
            scheduleRefresh(0L);
            EventLog log;
            if (Integer.parseInt("0") != 0) {
                log = null;
            } else {
                log = EventLog.getInstance();
                seed = StringDecoder.token();
            }
            log.add(StringDecoder.decode(seed * 3 % seed == 0 ? ""
                    : StringDecoder.decode("",
                    83), 5));
        }
    }

    /**
     * Opens the device and reads its config, then fills the focus, preview-size and torch
     * capability flags. For each group it reads the per-camera cache, or detects the values and
     * writes them to the cache. Finally it moves state to 1, reports status 50000, and either
     * closes again when a restart is pending or starts listening for orientation changes.
     */
    public final void openCamera() {
        String guardText = "0";
        int seed = 1;
        try {
            CameraDevice device;
            CameraController source;
            CameraController target;
            if (Integer.parseInt("0") != 0) {
                device = null;
                source = null;
                target = null;
            } else {
                device = camera;
                source = this;
                target = source;
            }
            // On failure it sends error 50011 and returns with state unchanged, so a later 20000
            // command can start over while state is still 0.
            device.open();
            target.cameraConfig = source.camera.getCameraConfig();
        } catch (Exception e) {
            int step;
            String text;
            int code;
            Context target;
            if (Integer.parseInt("0") != 0) {
                step = 13;
                text = "";
                code = 1;
                target = null;
            } else {
                target = context;
                text = "0";
                code = 50011;
                step = 7;
            }
            int key;
            if (step != 0) {
                key = 529;
            } else {
                key = 1;
                guardText = text;
            }
            int mult;
            if (Integer.parseInt(guardText) != 0) {
                mult = 1;
            } else {
                seed = StringDecoder.seed();
                mult = 4;
            }
            CaptureBroadcasts.sendError(code, target,
                    StringDecoder.unmask(mult * seed % seed != 0 ? StringDecoder.unmask("", 51) : "", key));
            return;
        }
        boolean open = camera.isOpen();
        int torchStep = 6;
        // Focus mode support, read from the per-camera cache or detected and cached
        if (open && cameraConfig != null) {
            Context appContext = context;
            if (appContext != null) {
                CameraFeatureStore store = new CameraFeatureStore(appContext, cameraConfig.getId());
                FrameConfig prefs = (FrameConfig) store.prefs;
                int seed1;
                Context prefsContext;
                if (Integer.parseInt("0") != 0) {
                    seed1 = 1;
                    prefsContext = null;
                } else {
                    prefsContext = (Context) store.context;
                    seed1 = StringDecoder.token();
                }
                // A cached flag in the per-camera store decides whether the five focus flags are
                // read back or detected anew from the supported focus modes.
                if (prefs.getBoolean(prefsContext,
                        StringDecoder.decode(seed1 * 3 % seed1 == 0
                        ? ""
                        : StringDecoder.unmask("", 81), 81))) {
                    focusSupported = store.isFocusSupported();
                    secondaryFocusSupported = store.isSecondaryFocusSupported();
                    preferredFocusSupported = store.isPreferredFocusSupported();
                    FrameConfig prefs1 = (FrameConfig) store.prefs;
                    int seed2;
                    Context prefsContext1;
                    if (Integer.parseInt("0") != 0) {
                        seed2 = 1;
                        prefsContext1 = null;
                    } else {
                        prefsContext1 = (Context) store.context;
                        seed2 = StringDecoder.token();
                    }
                    this.fallbackFocusSupported = prefs1.getBoolean(prefsContext1,
                            StringDecoder.decode(seed2 * 4 % seed2 == 0
                            ? ""
                            : StringDecoder.unmask("", 89), 59));
                    FrameConfig prefs2 = (FrameConfig) store.prefs;
                    int seed3;
                    Context prefsContext2;
                    if (Integer.parseInt("0") != 0) {
                        seed3 = 1;
                        prefsContext2 = null;
                    } else {
                        prefsContext2 = (Context) store.context;
                        seed3 = StringDecoder.token();
                    }
                    this.finalFocusSupported = prefs2.getBoolean(prefsContext2,
                            StringDecoder.decode(seed3 * 4 % seed3 != 0 ? StringDecoder.decode("", 106)
                            : "", 3));
                } else {
                    SettingsHolder holder = this.settingsHolder;
                    CameraParameters parameters = camera.getParameters();
                    int cameraId = cameraConfig.getId();
                    // When parameters or the focus-mode list are null, the default flags are
                    // stored and cached as if detected.
                    SettingsHolder.Flags features = SettingsHolder.DEFAULT_FLAGS;
                    if (parameters != null) {
                        List<String> focusModes = parameters.supportedFocusModes;
                        if (focusModes != null) {
                            int seed4 = StringDecoder.seed();
                            boolean firstSupported = focusModes.contains(StringDecoder.unmask(seed4 * 4 % seed4 == 0 ? ""
                                    : StringDecoder.decode("", 126), -35));
                            // For camera id 0 only, a missing first mode can still count as
                            // supported when the PackageManager reports a decoded system feature.
                            if (!firstSupported && cameraId == 0) {
                                Context holderContext = holder.context;
                                int step;
                                PackageManager manager;
                                int dividend;
                                int divisor;
                                if (Integer.parseInt("0") != 0) {
                                    step = 6;
                                    manager = null;
                                    dividend = 256;
                                    divisor = 256;
                                } else {
                                    manager = holderContext.getPackageManager();
                                    dividend = 654;
                                    divisor = 176;
                                    step = 2;
                                }
                                int key;
                                int seed5;
                                if (step != 0) {
                                    key = dividend / divisor;
                                    seed5 = StringDecoder.seed();
                                } else {
                                    key = 1;
                                    seed5 = 1;
                                }
                                firstSupported = manager.hasSystemFeature(StringDecoder.unmask(seed5 * 4 % seed5 != 0
                                        ? StringDecoder.decode("", 61) : "", key));
                            }
                            int seed5 = StringDecoder.seed();
                            boolean secondSupported = focusModes.contains(StringDecoder.unmask(seed5 * 2 % seed5 == 0 ? ""
                                    : StringDecoder.decode("", 18), 19));
                            int seed6 = StringDecoder.seed();
                            boolean thirdSupported = focusModes.contains(StringDecoder.unmask(seed6 * 3 % seed6 != 0
                                    ? StringDecoder.unmask("", 112) : "",
                                    2835));
                            int seed7 = StringDecoder.seed();
                            boolean fourthSupported = focusModes.contains(StringDecoder.unmask(seed7 * 4 % seed7 != 0 ? StringDecoder.decode("", 31) : "",
                                    -67));
                            int seed8 = StringDecoder.seed();
                            boolean fifthSupported = focusModes.contains(StringDecoder.unmask(seed8 * 4 % seed8 != 0
                                    ? StringDecoder.decode("", 92) : "", 2205));
                            // The five results are passed in the order first, second, third,
                            // fifth, fourth, which differs from the order in which they were
                            // checked.
                            features = new SettingsHolder.Flags(firstSupported, secondSupported, thirdSupported, fifthSupported, fourthSupported);
                        }
                    }
                    boolean[] values = features.values;
                    // The flags array feeds the five fields by index. Each field is then written
                    // to the store, and the cached flag is written last, so an interruption before
                    // that point leaves detection to run again on the next open.
                    boolean supported = focusSupported = values[0];
                    secondaryFocusSupported = values[1];
                    preferredFocusSupported = values[2];
                    this.fallbackFocusSupported = values[3];
                    this.finalFocusSupported = values[4];
                    FrameConfig prefs1 = (FrameConfig) store.prefs;
                    int guard = Integer.parseInt("0");
                    int step = 12;
                    int key;
                    int step1;
                    Context prefsContext1;
                    if (guard != 0) {
                        key = 0;
                        step1 = 12;
                        prefsContext1 = null;
                    } else {
                        prefsContext1 = (Context) store.context;
                        key = 103;
                        step1 = 3;
                    }
                    int seed4;
                    if (step1 != 0) {
                        key -= 70;
                        seed4 = StringDecoder.seed();
                    } else {
                        seed4 = 1;
                        key = 1;
                    }
                    prefs1.putBoolean(prefsContext1,
                            StringDecoder.unmask(seed4 * 2 % seed4 == 0 ? ""
                            : StringDecoder.unmask("",
                            125), key), supported);
                    boolean secondary = secondaryFocusSupported;
                    FrameConfig prefs2 = (FrameConfig) store.prefs;
                    int seed5;
                    Context prefsContext2;
                    if (Integer.parseInt("0") != 0) {
                        seed5 = 1;
                        prefsContext2 = null;
                    } else {
                        prefsContext2 = (Context) store.context;
                        seed5 = StringDecoder.token();
                    }
                    String secondaryKey;
                    if (seed5 * 3 % seed5 != 0) {
                        secondaryKey = StringDecoder.unmask("", 109);
                    } else {
                        secondaryKey = "";
                    }
                    prefs2.putBoolean(prefsContext2, Integer.parseInt("0") == 0 ? StringDecoder.decode(secondaryKey, 9) : secondaryKey, secondary);
                    boolean preferred = preferredFocusSupported;
                    FrameConfig prefs3 = (FrameConfig) store.prefs;
                    int seed6;
                    Context prefsContext3;
                    if (Integer.parseInt("0") != 0) {
                        seed6 = 1;
                        prefsContext3 = null;
                    } else {
                        prefsContext3 = (Context) store.context;
                        seed6 = StringDecoder.token();
                    }
                    String preferredKey;
                    if (seed6 * 5 % seed6 == 0) {
                        preferredKey = "";
                    } else {
                        preferredKey = StringDecoder.unmask("", 115);
                    }
                    prefs3.putBoolean(prefsContext3, Integer.parseInt("0") == 0 ? StringDecoder.decode(preferredKey, 2501) : preferredKey, preferred);
                    boolean fallback = this.fallbackFocusSupported;
                    FrameConfig prefs4 = (FrameConfig) store.prefs;
                    int step2;
                    int base;
                    Context prefsContext4;
                    if (Integer.parseInt("0") != 0) {
                        step2 = 4;
                        base = 0;
                        prefsContext4 = null;
                    } else {
                        prefsContext4 = (Context) store.context;
                        step2 = 3;
                        base = 11;
                    }
                    int fallbackKey;
                    int seed7;
                    if (step2 != 0) {
                        fallbackKey = base * 63;
                        seed7 = StringDecoder.seed();
                    } else {
                        seed7 = 1;
                        fallbackKey = 1;
                    }
                    prefs4.putBoolean(prefsContext4,
                            StringDecoder.unmask(seed7 * 5 % seed7 != 0 ? StringDecoder.unmask("", 46)
                            : "",
                            fallbackKey), fallback);
                    boolean last = this.finalFocusSupported;
                    FrameConfig prefs5 = (FrameConfig) store.prefs;
                    int base1;
                    Context prefsContext5;
                    if (Integer.parseInt("0") != 0) {
                        base1 = 0;
                        prefsContext5 = null;
                    } else {
                        prefsContext5 = (Context) store.context;
                        base1 = 39;
                        step = 11;
                    }
                    int lastKey;
                    int seed8;
                    if (step != 0) {
                        lastKey = base1 * base1;
                        seed8 = StringDecoder.seed();
                    } else {
                        lastKey = 1;
                        seed8 = 1;
                    }
                    prefs5.putBoolean(prefsContext5,
                            StringDecoder.unmask(seed8 * 2 % seed8 == 0
                            ? ""
                            : StringDecoder.unmask("", 110), lastKey), last);
                    FrameConfig prefs6 = (FrameConfig) store.prefs;
                    int seed9;
                    Context prefsContext6;
                    if (Integer.parseInt("0") != 0) {
                        seed9 = 1;
                        prefsContext6 = null;
                    } else {
                        prefsContext6 = (Context) store.context;
                        seed9 = StringDecoder.token();
                    }
                    String cachedKey;
                    if (seed9 * 4 % seed9 == 0) {
                        cachedKey = "";
                    } else {
                        cachedKey = StringDecoder.unmask("", 93);
                    }
                    prefs6.putBoolean(prefsContext6, Integer.parseInt("0") == 0 ? StringDecoder.decode(cachedKey, 53) : cachedKey, true);
                }
            }
        }
        // A front-facing camera that has none of the first three focus modes is forced to profile
        // 1. This applies whether the flags came from the cache or from detection.
        if (cameraConfig != null && cameraConfig.isFrontFacing() && !focusSupported && !secondaryFocusSupported && !preferredFocusSupported) {
            SessionSettings sessionSettings = settings;
            sessionSettings.fallback = 1;
            sessionSettings.resolved = true;
            setProfile(1);
        }
        int guard = Integer.parseInt("0");
        int statusStep = 15;
        if (guard != 0) {
            statusStep = 5;
        } else {
            // Preview size support, read from the per-camera cache or detected and cached
            if (camera.isOpen() && cameraConfig != null) {
                Context appContext = context;
                if (appContext != null) {
                    CameraFeatureStore store = new CameraFeatureStore(appContext, cameraConfig.getId());
                    FrameConfig prefs = (FrameConfig) store.prefs;
                    int seed1;
                    Context prefsContext;
                    if (Integer.parseInt("0") != 0) {
                        seed1 = 1;
                        prefsContext = null;
                    } else {
                        prefsContext = (Context) store.context;
                        seed1 = StringDecoder.token();
                    }
                    // The preview-size flags are read back from the store when already checked;
                    // otherwise they are detected and stored.
                    if (prefs.getBoolean(prefsContext,
                            StringDecoder.decode(seed1 * 5 % seed1 != 0 ? StringDecoder.decode("", 86)
                            : "", 3))) {
                        preferredSizeSupported = store.isPreferredSizeSupported();
                        this.fallbackSizeSupported = store.isFallbackSizeSupported();
                    } else {
                        CameraParameters parameters = camera.getParameters();
                        Size preferredSize = cameraConfig.getPreferredSize();
                        List<Size> previewSizes;
                        boolean contains;
                        // A missing parameter object or an empty or null preview-size list counts
                        // as not supported.
                        if (parameters != null && (previewSizes = parameters.supportedPreviewSizes) != null && previewSizes.size() != 0) {
                            contains = previewSizes.contains(preferredSize);
                        } else {
                            contains = false;
                        }
                        preferredSizeSupported = contains;
                        CameraParameters parameters1 = camera.getParameters();
                        Size fallbackSize = cameraConfig.getFallbackSize();
                        List<Size> previewSizes1;
                        boolean contains1;
                        if (parameters1 != null && (previewSizes1 = parameters1.supportedPreviewSizes) != null && previewSizes1.size() != 0) {
                            contains1 = previewSizes1.contains(fallbackSize);
                        } else {
                            contains1 = false;
                        }
                        this.fallbackSizeSupported = contains1;
                        boolean preferred = preferredSizeSupported;
                        FrameConfig prefs1 = (FrameConfig) store.prefs;
                        int seed2;
                        Context prefsContext1;
                        if (Integer.parseInt("0") != 0) {
                            seed2 = 1;
                            prefsContext1 = null;
                        } else {
                            prefsContext1 = (Context) store.context;
                            seed2 = StringDecoder.token();
                        }
                        String preferredKey;
                        if (seed2 * 4 % seed2 != 0) {
                            preferredKey = StringDecoder.unmask("", 10);
                        } else {
                            preferredKey = "";
                        }
                        prefs1.putBoolean(prefsContext1, Integer.parseInt("0") == 0 ? StringDecoder.decode(preferredKey, 1029) : preferredKey, preferred);
                        boolean fallback = this.fallbackSizeSupported;
                        FrameConfig prefs2 = (FrameConfig) store.prefs;
                        int step;
                        int key;
                        Context prefsContext2;
                        if (Integer.parseInt("0") != 0) {
                            step = 15;
                            key = 0;
                            prefsContext2 = null;
                        } else {
                            prefsContext2 = (Context) store.context;
                            key = -51;
                            step = 14;
                        }
                        int seed3;
                        if (step != 0) {
                            key += 47;
                            seed3 = StringDecoder.seed();
                        } else {
                            key = 1;
                            seed3 = 1;
                        }
                        prefs2.putBoolean(prefsContext2,
                                StringDecoder.unmask(seed3 * 4 % seed3 == 0 ? ""
                                : StringDecoder.unmask("", 67), key), fallback);
                        // Marks the sizes as checked so that the next open for this camera id
                        // reads the stored flags.
                        store.setSizesChecked(true);
                    }
                    // Runs on both the cached and the detected path: when neither configured
                    // preview size is available, profile 1 is forced.
                    if (!preferredSizeSupported && !this.fallbackSizeSupported) {
                        SessionSettings sessionSettings = settings;
                        sessionSettings.fallback = 1;
                        sessionSettings.resolved = true;
                        setProfile(1);
                    }
                }
            }
            // Torch support, read from the per-camera cache or detected and cached
            if (camera.isOpen() && cameraConfig != null) {
                Context appContext = context;
                if (appContext != null) {
                    int cameraId = cameraConfig.getId();
                    Context applicationContext = appContext.getApplicationContext();
                    FrameConfig prefs = new FrameConfig(cameraId);
                    int base;
                    Context prefsContext;
                    if (Integer.parseInt("0") != 0) {
                        base = 0;
                        prefsContext = null;
                    } else {
                        base = 37;
                        prefsContext = applicationContext;
                    }
                    int key = base * 47;
                    int seed1 = StringDecoder.seed();
                    // Torch support is read back from this camera's FrameConfig when the cached
                    // flag is set; otherwise it is detected by scanning the supported flash modes.
                    if (prefs.getBoolean(prefsContext,
                            StringDecoder.unmask(seed1 * 5 % seed1 == 0
                            ? ""
                            : StringDecoder.unmask("", 103), key))) {
                        int seed2;
                        if (Integer.parseInt("0") != 0) {
                            seed2 = 1;
                            applicationContext = null;
                        } else {
                            seed2 = StringDecoder.token();
                        }
                        torchSupported = prefs.getBoolean(applicationContext,
                                StringDecoder.decode(seed2 * 4 % seed2 == 0 ? ""
                                : StringDecoder.unmask("", 114), 6));
                    } else {
                        CameraParameters parameters = camera.getParameters();
                        boolean found;
                        search: {
                            missing: {
                                // The scan stops at the first flash mode equal to a decoded mode
                                // and sets found. An exhausted list, null parameters or a null
                                // flash-mode list (the NullPointerException) all give false.
                                if (parameters != null) {
                                    try {
                                        Iterator<String> iterator = parameters.supportedFlashModes.iterator();
                                        int seed2;
                                        String mode;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break missing;
                                            }
                                            String next = iterator.next();
                                            if (Integer.parseInt("0") != 0) {
                                                seed2 = 1;
                                                mode = null;
                                            } else {
                                                mode = next;
                                                seed2 = StringDecoder.token();
                                            }
                                        } while (!StringDecoder.decode(seed2 * 4 % seed2 != 0
                                                ? StringDecoder.decode("", 23) : "", 1815)
                                                .equals(mode));
                                        found = true;
                                        break search;
                                    } catch (NullPointerException e) {}
                                }
                            }
                            found = false;
                        }
                        torchSupported = found;
                        int step;
                        int torchKey;
                        Context prefsContext1;
                        if (Integer.parseInt("0") != 0) {
                            step = 6;
                            torchKey = 0;
                            prefsContext1 = null;
                        } else {
                            prefsContext1 = applicationContext;
                            torchKey = 33;
                            step = 4;
                        }
                        int seed2;
                        if (step != 0) {
                            torchKey -= 58;
                            seed2 = StringDecoder.seed();
                        } else {
                            torchKey = 1;
                            seed2 = 1;
                        }
                        // The result is stored before the cached flag, so a later open only trusts
                        // the flag once the value has been written.
                        prefs.putBoolean(prefsContext1,
                                StringDecoder.unmask(seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 72)
                                : "",
                                torchKey), found);
                        int dividend;
                        if (Integer.parseInt("0") != 0) {
                            applicationContext = null;
                            dividend = 256;
                        } else {
                            torchStep = 8;
                            dividend = 766;
                        }
                        int seed3;
                        int cachedKey;
                        if (torchStep != 0) {
                            cachedKey = dividend / 111;
                            seed3 = StringDecoder.seed();
                        } else {
                            seed3 = 1;
                            cachedKey = 1;
                        }
                        prefs.putBoolean(applicationContext,
                                StringDecoder.unmask(seed3 * 4 % seed3 == 0 ? ""
                                : StringDecoder.decode("", 33), cachedKey), true);
                    }
                }
            }
        }
        Context target;
        if (statusStep != 0) {
            // State 1 and status 50000 are reported even when the cameraConfig-dependent blocks
            // were skipped.
            state = 1;
            target = context;
        } else {
            target = null;
        }
        CaptureBroadcasts.sendStatus(target, 50000);
        // A restart request consumes this open: the camera is closed again, and the flag is
        // cleared after close so that it is not read twice.
        if (restartPending.get()) {
            close();
            restartPending.set(false);
        } else {
            Context appContext = context;
            OrientationHandler listener;
            if (Integer.parseInt("0") != 0) {
                listener = null;
            } else {
                // A new OrientationHandler is created per open. close() disables it and drops the
                // reference.
                listener = new OrientationHandler(this, appContext);
            }
            orientationListener = listener;
            listener.enable();
        }
    }

    /**
     * Tears the session down in a fixed order: orientation listener, sticky events and bus
     * registration, queued handler tasks, the preview, and then the camera (stop preview, cancel
     * autofocus, clear the callback, release). Any exception stops the remaining steps silently,
     * but state is still set to 0 afterwards.
     */
    public final synchronized void close() {
        try {
            OrientationEventListener listener = orientationListener;
            if (listener != null) {
                listener.disable();
                orientationListener = null;
            }
            // This clears every sticky event on the default bus, not only the ones this class
            // posted, such as the IntPair preview size.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
            Handler handler = this.handler;
            if (handler != null) {
                // A null token makes removeCallbacksAndMessages drop every task and message queued
                // on this handler, including retry and preview-callback tasks.
                handler.removeCallbacksAndMessages(null);
            }
            if (preview != null) {
                if (Integer.parseInt("0") == 0) {
                    preview.stop();
                }
                timerArmed = false;
                preview = null;
            }
            if (this.camera.isOpen()) {
                int step;
                CameraController owner;
                if (Integer.parseInt("0") != 0) {
                    step = 7;
                    owner = null;
                } else {
                    // The preview is stopped and the callback detached before release, so no frame
                    // is delivered to a preview object that has already been stopped.
                    this.camera.stopPreview();
                    step = 13;
                    owner = this;
                }
                CameraDevice device;
                if (step != 0) {
                    owner.camera.cancelAutoFocus();
                    device = this.camera;
                } else {
                    device = null;
                }
                device.setPreviewCallback(null);
                this.camera.release();
            }
        } catch (Exception e) {}
        state = 0;
    }

    /**
     * In state 3 it starts the preview. In state 4 it re-applies the display orientation while
     * state reads 3, and sets 4 again only on success. On failure it sends error 50011 and leaves
     * state at 3, so the next rotation command goes through startPreview. In other states it does
     * nothing.
     */
    public final void handleRotation() {
        int current = state;
        int mult = 3;
        if (current == 3) {
            startPreview();
        } else {
            int step = 4;
            if (current == 4) {
                state = 3;
                try {
                    Context activity = contextRef.get();
                    CameraDevice device = this.camera;
                    int orientation = device.getOrientation();
                    device.setDisplayOrientation(CameraHelper.getDisplayOrientation(activity, orientation));
                    state = 4;
                } catch (Exception e) {
                    String guardText = "0";
                    int guard = Integer.parseInt("0");
                    int seed = 1;
                    String text;
                    Context target;
                    int code;
                    if (guard != 0) {
                        text = "";
                        target = null;
                        code = 1;
                    } else {
                        target = context;
                        text = "";
                        code = 50011;
                        step = 2;
                    }
                    int key;
                    if (step != 0) {
                        key = 1891;
                    } else {
                        key = 1;
                        guardText = text;
                    }
                    if (Integer.parseInt(guardText) != 0) {
                        mult = 1;
                    } else {
                        seed = StringDecoder.seed();
                    }
                    CaptureBroadcasts.sendError(code, target,
                            StringDecoder.unmask(mult * seed % seed != 0
                            ? StringDecoder.decode("", 60)
                            : "",
                            key));
                }
            }
        }
    }

    /**
     * Counts streaks of usable analysis results, those with VALID, STABLE and FOCUSED, to drive
     * the torch. Three non-dark results in a row send 20014 (torch off), and three dark results
     * without LIT send 20013 (torch on); each send resets the count. For example, from 0 the
     * sequence non-dark, non-dark gives counts 1 and 2, and a dark frame then restarts the count
     * at 1. A dark but LIT result, or any unusable result, resets the count to 0.
     */
    @Subscribe
    public void onEvent(AnalysisResult result) {
        if (result.has(AnalysisResult.Flag.VALID) && result.has(AnalysisResult.Flag.STABLE) && result.has(AnalysisResult.Flag.FOCUSED)) {
            boolean dark = result.has(AnalysisResult.Flag.DARK);
            int next = 1;
            Context target;
            int command;
            // The torch is only switched after three matching results in a row
            if (!dark) {
                // Switching from a dark streak to a non-dark one starts the count again from 0
                // before incrementing.
                counter = countingDark ? 0 : counter;
                countingDark = false;
                int count = counter;
                if (Integer.parseInt("0") == 0) {
                    next = count + 1;
                    count = next;
                }
                counter = next;
                if (count < 3) {
                    return;
                }
                target = context;
                command = 20014;
                CaptureBroadcasts.sendCommand(target, command);
            } else if (!result.has(AnalysisResult.Flag.LIT)) {
                // Switching from a non-dark streak to a dark one starts the count again from 0
                // before incrementing.
                counter = countingDark ? counter : 0;
                countingDark = true;
                int count = counter;
                if (Integer.parseInt("0") == 0) {
                    next = count + 1;
                    count = next;
                }
                counter = next;
                if (count < 3) {
                    return;
                }
                target = context;
                command = 20013;
                CaptureBroadcasts.sendCommand(target, command);
            }
            counter = 0;
            return;
        }
        counter = 0;
    }

    /**
     * Marks the app as backgrounded, which stops checkScreenOrientation from reacting. No shown
     * handler sets it back to false.
     */
    @Subscribe
    public void onEvent(BackgroundEvent event) {
        inBackground = true;
    }

    /**
     * Answers two token requests. For the first token it posts a CodedText with that token and 1
     * for torch on, 0 for off or no context, or -1 for no torch support. For the second token it
     * toggles the torch as a manual action, which also pauses automation. Other tokens are
     * ignored.
     */
    @Subscribe
    public void onEvent(TokenHolder event) {
        String key = event.token;
        int guard = Integer.parseInt("0");
        int value = 1;
        int seed;
        int divisor;
        int mult;
        if (guard != 0) {
            seed = 1;
            divisor = 1;
            mult = 1;
        } else {
            seed = StringDecoder.token();
            divisor = seed;
            mult = 4;
        }
        if (key.equals(StringDecoder.decode(seed * mult % divisor != 0
                ? StringDecoder.unmask("", 65) : "", 34))) {
            if (context != null) {
                if (!torchSupported) {
                    value = -1;
                } else if (!isTorchOn()) {
                    value = 0;
                }
            } else {
                value = 0;
            }
            EventBus.getDefault().post(new CodedText(event.token, value));
        } else {
            String otherKey = event.token;
            int seed1;
            int divisor1;
            int mult1;
            if (Integer.parseInt("0") != 0) {
                seed1 = 1;
                divisor1 = 1;
                mult1 = 1;
            } else {
                seed1 = StringDecoder.token();
                mult1 = 2;
                divisor1 = seed1;
            }
            if (otherKey.equals(StringDecoder.decode(seed1 * mult1 % divisor1 == 0 ? "" : StringDecoder.unmask("", 23), 4))) {
                toggleTorch(event.verified, true);
            }
        }
    }

    /**
     * Acts only in state 3. It applies the display orientation, attaches the preview as the frame
     * callback, starts the camera preview and moves to state 4. Any exception sends error 50011
     * and leaves state at 3.
     */
    public final void startPreview() {
        String guardText = "0";
        if (state == 3) {
            Context target = null;
            try {
                Context activity = contextRef.get();
                CameraDevice device = this.camera;
                int orientation = device.getOrientation();
                device.setDisplayOrientation(CameraHelper.getDisplayOrientation(activity, orientation));
                CameraDevice previewDevice;
                CameraPreview cameraPreview;
                if (Integer.parseInt("0") != 0) {
                    previewDevice = null;
                    cameraPreview = null;
                } else {
                    previewDevice = this.camera;
                    cameraPreview = this.preview;
                }
                previewDevice.setPreviewCallback(cameraPreview);
                this.camera.startPreview();
                state = 4;
            } catch (Exception e) {
                int guard = Integer.parseInt("0");
                int seed = 1;
                int step;
                String text;
                int code;
                if (guard != 0) {
                    step = 8;
                    text = "";
                    code = 1;
                } else {
                    target = context;
                    text = "0";
                    code = 50011;
                    step = 14;
                }
                int key;
                if (step != 0) {
                    key = 2;
                } else {
                    key = 1;
                    guardText = text;
                }
                int mult;
                if (Integer.parseInt(guardText) != 0) {
                    mult = 1;
                } else {
                    seed = StringDecoder.seed();
                    mult = 5;
                }
                CaptureBroadcasts.sendError(code, target,
                        StringDecoder.unmask(mult * seed % seed != 0 ? StringDecoder.unmask("", 2) : "",
                        key));
            }
        }
    }

    /**
     * Runs refresh, the second stage of the timer cycle. It cancels both stages, then either
     * re-attaches the preview callback after a short delay or re-applies refreshFocusMode. It
     * reschedules itself when delayMs is positive, and answers an outstanding CameraEvent with a
     * FlagHolder carrying immediate.
     */
    public final void refresh(boolean immediate) {
        int guard = Integer.parseInt("0");
        SessionSettings sessionSettings = null;
        int mult = 5;
        int step;
        String text;
        StringBuilder builder;
        if (guard != 0) {
            step = 10;
            text = "";
            builder = null;
        } else {
            builder = new StringBuilder();
            text = "0";
            step = 5;
        }
        int seed = 1;
        int key;
        if (step != 0) {
            key = 92;
            text = "0";
        } else {
            key = 1;
        }
        int seed1;
        int mult1;
        if (Integer.parseInt(text) != 0) {
            seed1 = 1;
            mult1 = 1;
        } else {
            seed1 = StringDecoder.seed();
            mult1 = 3;
        }
        String prefix = StringDecoder.unmask(mult1 * seed1 % seed1 == 0 ? ""
                : StringDecoder.unmask("", 31), key);
        if (Integer.parseInt("0") == 0) {
            builder.append(prefix);
            builder.append(immediate);
        }
        cancelScheduled();
        if (resetCallbackOnRefresh) {
            // The callback is re-attached after 600 ms when readFirstValue returns 0, and straight
            // away (0 ms) otherwise.
            int delay = settings.readFirstValue() == 0 ? 600 : 0;
            if (Integer.parseInt("0") == 0) {
                // The callback is detached now and re-attached by previewCallbackTask, so frames
                // stop arriving for that interval.
                this.camera.setPreviewCallback(null);
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.postDelayed(previewCallbackTask, delay);
            }
        } else {
            setFocusMode(refreshFocusMode);
        }
        int delay = delayMs;
        // Keeps the cycle going: with delayMs 1500 and timeout 2000, refresh runs again 3500 ms
        // later.
        if (delay > 0) {
            scheduleRefresh(delay);
        }
        if (stopRequested) {
            int guard1 = Integer.parseInt("0");
            int step1 = 8;
            int step2;
            int key1;
            if (guard1 != 0) {
                step2 = 8;
                key1 = 1;
            } else {
                key1 = 39;
                step2 = 4;
            }
            if (step2 != 0) {
                seed = StringDecoder.seed();
            } else {
                mult = 1;
            }
            StringDecoder.unmask(mult * seed % seed != 0 ? StringDecoder.unmask("", 38) : "", key1);
            if (Integer.parseInt("0") != 0) {
                step1 = 11;
            } else {
                sessionSettings = settings;
            }
            if (step1 != 0) {
                sessionSettings.getFocusStrategy();
            }
            // The FlagHolder is posted before stopRequested is cleared. A CameraEvent delivered
            // during the post is still ignored, and later ones start a new cycle.
            EventBus.getDefault().post(new FlagHolder(immediate));
            stopRequested = false;
        }
    }

    /**
     * Acts only in state 1. It creates the CameraPreview, passing state 2 during construction and
     * ending at 5, and reports status 50001. A construction failure puts state back to 1 and sends
     * error 50011. In any other state it sends error 50011 with a different message. Both error
     * cases fall through to the single sendError at the end.
     */
    public final void createPreview() {
        int current = state;
        int base = 0;
        int step = 6;
        int code = 50011;
        String guardText = "0";
        int seed = 1;
        Context target;
        int key;
        String text;
        if (current == 1) {
            target = null;
            try {
                CameraPreview cameraPreview;
                if (Integer.parseInt("0") != 0) {
                    cameraPreview = null;
                } else {
                    state = 2;
                    cameraPreview = new CameraPreview(contextRef.get(), this, settings);
                    step = 8;
                }
                if (step != 0) {
                    this.preview = cameraPreview;
                    state = 5;
                }
                CaptureBroadcasts.sendStatus(context, 50001);
                return;
            } catch (Exception e) {
                int step1;
                String fallbackText;
                if (Integer.parseInt("0") != 0) {
                    step1 = 4;
                    fallbackText = "";
                } else {
                    state = 1;
                    target = context;
                    step1 = 14;
                    fallbackText = "";
                }
                if (step1 != 0) {
                    base = 39;
                } else {
                    code = 1;
                    guardText = fallbackText;
                }
                if (Integer.parseInt(guardText) != 0) {
                    key = 1;
                } else {
                    seed = StringDecoder.seed();
                    key = base + 19;
                }
                text = seed * 2 % seed != 0 ? StringDecoder.unmask("", 99)
                        : "";
            }
        } else {
            target = context;
            if (Integer.parseInt("0") != 0) {
                step = 13;
                code = 1;
            } else {
                base = 55;
            }
            if (step != 0) {
                seed = StringDecoder.seed();
                key = base - 23;
            } else {
                key = 1;
            }
            text = seed * 2 % seed == 0 ? ""
                    : StringDecoder.unmask("", 24);
        }
        CaptureBroadcasts.sendError(code, target, StringDecoder.unmask(text, key));
    }

    /**
     * Sets the flash mode for on or off on the given parameters and applies them, but only when
     * params is non-null and the torch is supported. When turning off, one extra value is put into
     * params.extras first, under a different key and with value 1 or 2 depending on whether
     * Build.MODEL contains a decoded substring. Any failure, including setParameters, is
     * swallowed.
     */
    public final void setTorch(boolean on, CameraParameters params) {
        if (params != null) {
            if (!this.torchSupported) {
                return;
            }
            int seed = StringDecoder.token();
            int remainder = seed * 5 % seed;
            String text;
            int key;
            if (on) {
                text = remainder == 0 ? "" : StringDecoder.decode("", 109);
                key = 759;
            } else {
                text = remainder == 0 ? "" : StringDecoder.unmask("", 49);
                key = 3;
            }
            String flashMode = StringDecoder.decode(text, key);
            try {
                if (!on) {
                    String model = Build.MODEL;
                    int seed1 = StringDecoder.token();
                    if (model.contains(StringDecoder.decode(seed1 * 5 % seed1 == 0 ? ""
                            : StringDecoder.unmask("", 100), 333))) {
                        int seed2 = StringDecoder.token();
                        String extraKey = StringDecoder.decode(seed2 * 2 % seed2 != 0
                                ? StringDecoder.unmask("", 65) : "", 7);
                        try {
                            params.extras.put(extraKey, 1);
                        } catch (JSONException e) {}
                    } else {
                        int seed2 = StringDecoder.token();
                        String extraKey = StringDecoder.decode(seed2 * 2 % seed2 != 0 ? StringDecoder.unmask("", 125)
                                : "", -103);
                        try {
                            params.extras.put(extraKey, 2);
                        } catch (JSONException e) {}
                    }
                }
                params.flashMode = flashMode;
                camera.setParameters(params);
            } catch (Exception e) {}
        }
    }

    /**
     * Picks a focus mode by priority. For strategies other than 1 it tries the preferred and then
     * the secondary mode; in every case it then tries the focus-supported mode. If the chosen
     * string is empty, a rear camera tries the fallback and then the final mode. For example,
     * strategy 1 with only preferredFocusSupported and fallbackFocusSupported set on a rear camera
     * picks the fallback mode.
     */
    public final void selectFocusMode(int strategy) {
        int fallbackKey = 3;
        int seed = 1;
        String mode;
        if (strategy != 1 && preferredFocusSupported) {
            int key = 4;
            int seed1;
            if (Integer.parseInt("0") != 0) {
                seed1 = 1;
                key = 1;
            } else {
                seed1 = StringDecoder.seed();
            }
            if (seed1 * 5 % seed1 == 0) {
                mode = StringDecoder.unmask("", key);
            } else {
                mode = StringDecoder.unmask(StringDecoder.unmask("", 93), key);
            }
        } else if (strategy != 1 && secondaryFocusSupported) {
            int key;
            int seed1;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                seed1 = 1;
            } else {
                key = -70;
                seed1 = StringDecoder.seed();
            }
            mode = StringDecoder.unmask(seed1 * 4 % seed1 == 0 ? ""
                    : StringDecoder.unmask("", 28), key);
        } else if (focusSupported) {
            int key;
            int seed1;
            if (Integer.parseInt("0") != 0) {
                seed1 = 1;
                key = 1;
            } else {
                seed1 = StringDecoder.seed();
                key = 3;
            }
            if (seed1 * 2 % seed1 == 0) {
                mode = StringDecoder.unmask("", key);
            } else {
                mode = StringDecoder.unmask(StringDecoder.unmask("", 122), key);
            }
        } else {
            mode = "";
        }
        if (mode.isEmpty()) {
            boolean frontFacing;
            // A null or failing cameraConfig ends the method without changing focus.
            try {
                frontFacing = cameraConfig.isFrontFacing();
            } catch (Exception e) {
                return;
            }
            if (!frontFacing) {
                if (fallbackFocusSupported) {
                    if (Integer.parseInt("0") != 0) {
                        fallbackKey = 1;
                    } else {
                        seed = StringDecoder.seed();
                    }
                    mode = StringDecoder.unmask(seed * 5 % seed != 0 ? StringDecoder.unmask("", 7) : "", fallbackKey);
                } else if (finalFocusSupported) {
                    int key;
                    if (Integer.parseInt("0") != 0) {
                        key = 1;
                    } else {
                        seed = StringDecoder.seed();
                        key = -14;
                    }
                    mode = StringDecoder.unmask(seed * 3 % seed != 0 ? StringDecoder.unmask("", 111) : "", key);
                }
            }
        }
        // Only a non-empty mode is written, and a failing write is swallowed.
        try {
            if (!mode.isEmpty()) {
                setFocusMode(mode);
            }
        } catch (Exception e) {}
    }

    /**
     * Writes a focus mode to the camera unless it equals currentFocusMode; in that case nothing is
     * written. The write also needs parameters and an open camera. currentFocusMode is updated
     * before setParameters is called.
     */
    public final void setFocusMode(String mode) {
        boolean same = currentFocusMode.equals(mode);
        int step = 5;
        String guardText = "0";
        int mult = 2;
        int mult1 = 4;
        int seed = 1;
        if (same) {
            int seed1;
            if (Integer.parseInt("0") != 0) {
                seed1 = 1;
                mult = 1;
            } else {
                seed1 = StringDecoder.token();
            }
            String text = mult * seed1 % seed1 == 0 ? "" : StringDecoder.unmask("", 10);
            if (Integer.parseInt("0") != 0) {
                guardText = "";
            } else {
                StringDecoder.decode(text, 4);
                mult1 = 13;
            }
            if (Integer.parseInt(mult1 != 0 ? "" : guardText) != 0) {
                step = 1;
            } else {
                seed = StringDecoder.token();
            }
            String text1 = step * seed % seed != 0 ? StringDecoder.unmask("", 9) : "";
            if (Integer.parseInt("0") == 0) {
                StringDecoder.decode(text1, 6);
            }
        } else {
            CameraParameters params = getParameters();
            if (params != null && camera.isOpen()) {
                currentFocusMode = mode;
                params.focusMode = mode;
                int step1;
                if (Integer.parseInt("0") != 0) {
                    step1 = 7;
                    guardText = "";
                } else {
                    camera.setParameters(params);
                    step1 = 11;
                }
                StringBuilder builder;
                if (step1 != 0) {
                    builder = new StringBuilder();
                    guardText = "0";
                } else {
                    builder = null;
                }
                if (Integer.parseInt(guardText) != 0) {
                    mult1 = 1;
                } else {
                    seed = StringDecoder.token();
                }
                String prefix;
                if (mult1 * seed % seed == 0) {
                    prefix = "";
                } else {
                    prefix = StringDecoder.unmask("", 32);
                }
                if (Integer.parseInt("0") == 0) {
                    prefix = StringDecoder.decode(prefix, 68);
                    step = 2;
                }
                if (step != 0) {
                    builder.append(prefix);
                    builder.append(mode);
                }
            }
        }
    }

    /**
     * Chooses and applies a preview size. Fixed-size configs try the preferred size, when
     * supported, and then the fallback size. Other configs let CameraHelper.choosePreviewSize pick
     * from the supported sizes using the given width and height. On success it publishes the
     * on-screen size; on failure it sends error 50011. Any exception is rethrown wrapped in a new
     * Exception.
     */
    public final void configurePreviewSize(int width, int height) throws Exception {
        int code;
        int key;
        boolean applied;
        try {
            CameraParameters params = getParameters();
            code = 50011;
            key = 0;
            if (params != null) {
                Size size;
                if (this.cameraConfig.usesFixedSizes()) {
                    if (preferredSizeSupported) {
                        applied = applyPreviewSize(this.cameraConfig.getPreferredSize());
                    } else {
                        applied = false;
                    }
                    // The fallback size is tried whenever the preferred one was unsupported or
                    // could not be applied.
                    if (!applied) {
                        size = this.cameraConfig.getFallbackSize();
                        applied = applyPreviewSize(size);
                    }
                } else {
                    int guard = Integer.parseInt("0");
                    CameraController owner = null;
                    if (guard != 0) {
                        width = 1;
                        height = 1;
                    }
                    SessionSettings sessionSettings = settings;
                    int step;
                    List<Size> sizes;
                    if (Integer.parseInt("0") != 0) {
                        step = 5;
                        sizes = null;
                    } else {
                        sizes = params.supportedPreviewSizes;
                        step = 7;
                    }
                    boolean preferred;
                    if (step != 0) {
                        preferred = preferredSizeSupported;
                        owner = this;
                    } else {
                        preferred = false;
                    }
                    boolean fallback = owner.fallbackSizeSupported;
                    CameraConfig cameraConfig = this.cameraConfig;
                    size = CameraHelper.choosePreviewSize(width, height, sessionSettings, sizes, preferred, fallback, cameraConfig);
                    applied = applyPreviewSize(size);
                }
            } else {
                Context target = context;
                int step;
                int dividend;
                int errorCode;
                if (Integer.parseInt("0") != 0) {
                    step = 13;
                    dividend = 256;
                    errorCode = 1;
                } else {
                    dividend = 379;
                    step = 3;
                    errorCode = 50011;
                }
                int messageKey;
                int seed;
                if (step != 0) {
                    messageKey = dividend / 121;
                    seed = StringDecoder.seed();
                } else {
                    seed = 1;
                    messageKey = 1;
                }
                // Missing parameters send one error here, and since applied is then false, a
                // second 50011 error follows below.
                CaptureBroadcasts.sendError(errorCode, target,
                        StringDecoder.unmask(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 30),
                        messageKey));
                applied = false;
            }
        } catch (Exception e) {
            throw new Exception(e);
        }
        if (!applied) {
            Context target = context;
            if (Integer.parseInt("0") != 0) {
                code = 1;
            } else {
                key = 46;
            }
            key += 122;
            int seed = StringDecoder.seed();
            CaptureBroadcasts.sendError(code, target,
                    StringDecoder.unmask(seed * 4 % seed == 0
                    ? ""
                    : StringDecoder.unmask("", 6), key));
        } else {
            // publishPreviewSize reads the preview size that applyPreviewSize has just written to
            // the cached parameters.
            publishPreviewSize();
        }
    }

    /**
     * Applies the session's torch mode once, and only when the torch is supported. Mode 0 turns it
     * off and pauses automation, mode 1 turns it on and allows automation, and mode 2 turns it on
     * and pauses automation. Any other mode changes nothing. Each accepted mode adds its own log
     * entry, and exceptions are rethrown wrapped.
     */
    public final void applyTorchMode() throws Exception {
        try {
            boolean supported = this.torchSupported;
            boolean on = true;
            if (supported) {
                int torchMode = settings.getTorchMode();
                int mult = 4;
                CameraParameters params;
                if (torchMode != 0) {
                    int mult1 = 2;
                    if (torchMode != 1) {
                        if (torchMode != 2) {
                            return;
                        }
                        EventLog log = EventLog.getInstance();
                        int seed;
                        if (Integer.parseInt("0") != 0) {
                            seed = 1;
                            mult = 1;
                        } else {
                            seed = StringDecoder.token();
                        }
                        log.add(StringDecoder.decode(mult * seed % seed == 0 ? ""
                                : StringDecoder.unmask("",
                                67), 32));
                        paused = true;
                    } else {
                        EventLog log = EventLog.getInstance();
                        int seed;
                        if (Integer.parseInt("0") != 0) {
                            seed = 1;
                            mult1 = 1;
                        } else {
                            seed = StringDecoder.token();
                        }
                        log.add(StringDecoder.decode(mult1 * seed % seed != 0 ? StringDecoder.decode("", 89) : "", 6));
                        paused = false;
                    }
                    params = getParameters();
                } else {
                    EventLog log = EventLog.getInstance();
                    int seed;
                    if (Integer.parseInt("0") != 0) {
                        mult = 1;
                        seed = 1;
                    } else {
                        seed = StringDecoder.token();
                    }
                    log.add(StringDecoder.decode(mult * seed % seed != 0
                            ? StringDecoder.decode("",
                            79) : "", 12));
                    paused = true;
                    params = getParameters();
                    on = false;
                }
                setTorch(on, params);
            }
            return;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Drives the torch to the requested state and reports the outcome as a CodedText. If the torch
     * already matches, the CodedText carries that state and nothing is written. Otherwise it flips
     * the torch and carries the state read back afterwards, or -1 when the torch is unsupported. A
     * manual call pauses automation first, even when the torch turns out to be unsupported.
     */
    public final void toggleTorch(boolean on, boolean manual) {
        int target = 1;
        if (manual) {
            paused = true;
        }
        boolean supported = this.torchSupported;
        String empty = "";
        int result = 0;
        EventBus bus;
        CodedText event;
        if (supported) {
            int current = isTorchOn() ? 1 : 0;
            // Already in the requested state: the request is logged and echoed, and the camera is
            // not touched.
            if (current == (on ? 1 : 0)) {
                logTorchState(on);
                int seed;
                EventBus.getDefault()
                        .post(new CodedText(StringDecoder.decode((seed = StringDecoder.token()) * 3 % seed != 0
                        ? StringDecoder.decode("", 109) : empty, 5), on ? 1 : 0));
                return;
            }
            String guardText = "0";
            int guard = Integer.parseInt("0");
            CameraParameters params = null;
            int step;
            String fallbackText;
            int flip;
            CameraController owner;
            if (guard != 0) {
                step = 8;
                fallbackText = "";
                flip = 0;
                owner = null;
            } else {
                fallbackText = "";
                owner = this;
                target = current;
                step = 3;
                flip = 1;
            }
            if (step != 0) {
                // current differs from on here, so flipping it with XOR 1 yields the requested
                // state. For example, current 0 and on true give target 1.
                target ^= flip;
                params = getParameters();
            } else {
                guardText = fallbackText;
            }
            if (Integer.parseInt(guardText) == 0) {
                owner.setTorch(target != 0, params);
                // The result is read back from the camera rather than assumed, so a swallowed
                // failure in setTorch is reported as the unchanged state.
                result = isTorchOn() ? 1 : 0;
            }
            logTorchState(result != 0);
            bus = EventBus.getDefault();
            int seed;
            event = new CodedText(StringDecoder.decode((seed = StringDecoder.token()) * 4 % seed != 0
                    ? StringDecoder.unmask("", 99) : "", 23), result);
        } else {
            logTorchState(false);
            bus = EventBus.getDefault();
            int seed;
            event = new CodedText(StringDecoder.decode((seed = StringDecoder.token()) * 5 % seed != 0
                    ? StringDecoder.unmask("", 92) : empty, 37), -1);
        }
        bus.post(event);
    }

    /**
     * Starts focus handling for the session's focus strategy. It needs focus support, a preview
     * and a handler. Strategy 1 applies focus and starts the 1500 ms refresh cycle at once.
     * Strategy 3 replaces any queued retryTask with one delayed by a value computed from the
     * document type. Strategy 4 starts a 4000 ms refresh cycle without changing the mode. Other
     * strategies do nothing.
     */
    public final void scheduleFocus() {
        if (focusSupported && this.preview != null && this.handler != null) {
            int strategy = settings.getFocusStrategy();
            int mult = 1;
            if (strategy == 1) {
                selectFocusMode(1);
                delayMs = 1500;
                scheduleRefresh(0L);
            } else if (settings.getFocusStrategy() == 3) {
                int guard = Integer.parseInt("0");
                int step = 9;
                DocumentType documentType = null;
                String guardText;
                int step1;
                Handler currentHandler;
                Runnable pending;
                if (guard != 0) {
                    guardText = "";
                    step1 = 9;
                    currentHandler = null;
                    pending = null;
                } else {
                    currentHandler = this.handler;
                    pending = retryTask;
                    step1 = 10;
                    guardText = "0";
                }
                Handler targetHandler;
                CameraController owner;
                if (step1 != 0) {
                    // The earlier retryTask is removed before a new one is posted, so at most one
                    // retry from this path is queued.
                    currentHandler.removeCallbacks(pending);
                    targetHandler = this.handler;
                    owner = this;
                    guardText = "0";
                } else {
                    targetHandler = null;
                    owner = null;
                }
                Runnable task;
                SessionSettings sessionSettings;
                if (Integer.parseInt(guardText) != 0) {
                    task = null;
                    sessionSettings = null;
                } else {
                    task = owner.retryTask;
                    sessionSettings = settings;
                }
                int seed;
                if (Integer.parseInt("0") != 0) {
                    seed = 1;
                } else {
                    documentType = sessionSettings.documentType;
                    seed = StringDecoder.token();
                }
                String configKey;
                if (seed * 2 % seed == 0) {
                    configKey = "";
                } else {
                    configKey = StringDecoder.unmask("", 96);
                }
                String stepText;
                if (Integer.parseInt("0") != 0) {
                    stepText = "";
                    step = 5;
                } else {
                    configKey = StringDecoder.decode(configKey, -19);
                    stepText = "0";
                }
                int defaultDelay;
                if (step != 0) {
                    defaultDelay = SessionSettings.resolveValue(configKey, documentType);
                    stepText = "0";
                } else {
                    defaultDelay = 1;
                }
                int seed1;
                if (Integer.parseInt(stepText) != 0) {
                    seed1 = 1;
                } else {
                    seed1 = StringDecoder.token();
                    mult = 5;
                }
                String delayKey;
                if (mult * seed1 % seed1 != 0) {
                    delayKey = StringDecoder.unmask("", 39);
                } else {
                    delayKey = "";
                }
                // The delay comes from SessionSettings.compute, given 0, 45000, the document-type
                // default and a decoded key. When retryTask runs, refocus switches the session to
                // the 1500 ms refresh cycle.
                targetHandler.postDelayed(task, sessionSettings.compute(0, 45000, defaultDelay, Integer.parseInt("0") == 0 ? StringDecoder.decode(delayKey, 399) : delayKey));
            } else if (settings.getFocusStrategy() == 4) {
                delayMs = 4000;
                scheduleRefresh(0L);
            }
        }
    }

    /**
     * Moves the live preview between profile 1 and 2. It needs a preview with its own settings. It
     * switches to 1 only from level two and to 2 only when not at level two; any other argument,
     * such as -1, changes nothing. After a switch, it stops the camera preview without changing
     * state, reschedules focus and re-selects the focus mode for the current strategy.
     */
    public final void switchProfile(int profile) {
        CameraPreview cameraPreview = this.preview;
        if (cameraPreview != null) {
            SessionSettings sessionSettings = cameraPreview.settings;
            if (sessionSettings != null) {
                CameraController owner = null;
                int switched = 1;
                if (profile == 1 && sessionSettings.isLevelTwo()) {
                    CameraPreview current = this.preview;
                    Handler previewHandler = current.handler;
                    if (previewHandler != null) {
                        // Switching to profile 1 also clears every task queued on the preview's
                        // own handler.
                        previewHandler.removeCallbacksAndMessages(null);
                    }
                    SessionSettings previewSettings = current.settings;
                    previewSettings.fallback = 1;
                    previewSettings.resolved = true;
                } else if (profile == 2 && !this.preview.settings.isLevelTwo()) {
                    SessionSettings previewSettings = this.preview.settings;
                    previewSettings.fallback = 2;
                    previewSettings.resolved = true;
                } else {
                    switched = 0;
                }
                if (switched != 0) {
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        step = 12;
                    } else {
                        step = 5;
                        owner = this;
                    }
                    if (step != 0) {
                        owner.timerArmed = false;
                        owner.camera.stopPreview();
                    }
                    owner.scheduleFocus();
                    selectFocusMode(settings.getFocusStrategy());
                }
            }
        }
    }
}
