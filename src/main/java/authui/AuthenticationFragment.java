/*
 * Runs the sign-in screen. It wires the username and password form, the remember-me box, the
 * fast-balance drawer, the instruction panels and an optional fingerprint login to a login
 * presenter and a balance source, which call back into it through the view interfaces it
 * implements. Lifecycle callbacks control the collaborators: onCreateView decides whether a
 * fingerprint presenter exists and attaches the login presenter, onStart and onStop start and stop
 * both presenters and register the fingerprint presenter on its bus, and onPause and onBack cancel
 * any fingerprint prompt. Device data is gathered by a background task and routed back to the
 * fingerprint presenter or the password presenter. The presenter must already be set when onCreate
 * runs, and view fields stay null until onViewCreated binds them.
 */
package authui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dynatrace.android.callback.Callback;
import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.google.android.material.textfield.TextInputLayout;
import com.iovation.mobile.android.FraudForceManager;
import com.memberscooperativecu.mobile.R;
import com.lanteza.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.App;
import app.di.DialogActionListener;
import biometric.FingerprintHardware;
import biometric.FingerprintStatus;
import biometrics.FingerprintAvailability;
import challenge.Challenge;
import challenge.Question;
import challenge.ChallengeResponse;
import challenge.KbaQuestion;
import app.config.DispatchRunnable;
import app.config.EntryInfo;
import app.config.AppEventBus;
import androidx.activity.result.contract.ActivityResultContracts;
import app.fraud.DeviceInfoTask;
import encoding.DynamicLinkFailureListener;
import fastbalance.FastBalanceAdapter;
import fastbalance.FastBalanceView;
import balance.DefaultBalanceSource;
import app.auth.fingerprint.FingerprintCallbacks;
import app.auth.fingerprint.FingerprintDialogFragment;
import app.auth.fingerprint.FingerprintPresenter;
import app.main.AccessibilityButtonDelegate;
import app.main.ApiServiceProvider;
import app.main.NumberFormatter;
import app.main.PermissionHelper;
import app.main.PreferenceHelper;
import app.main.StoreLauncher;
import account.Account2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import csrf.CsrfTokenStore;
import api.ApiLink;
import state.ActivityState;
import app.deviceinfo.DeviceInfoStore;
import strings.StringDecoder;

/**
 * The view interfaces implemented here let the login presenter, the balance source and the
 * fingerprint presenter each drive this one screen.
 */
public class AuthenticationFragment extends BaseAuthFragment implements LoginView, FastBalanceView, FingerprintCallbacks, FingerprintDialogFragment.DismissListener, DeviceInfoTask.DeviceInfoListener {
    public static final String TAG = AuthenticationFragment.class.getSimpleName();
    public LoginPresenter presenter;
    public DefaultBalanceSource balanceSource;
    public FingerprintAvailability fingerprintAvailability;
    public ActivityState activityState;
    public NumberFormatter numberFormatter;
    public DeviceInfoStore deviceInfoStore;
    public StoreLauncher storeLauncher;
    public CsrfTokenStore csrfTokenStore;
    public ApiServiceProvider apiServiceProvider;
    public NavigationMenuLoader navigationMenuLoader;
    public AppEventBus appEventBus;
    public PermissionHelper permissionHelper;
    /**
     * Holds at most one prompt at a time. It is created in showFingerprintDialog and set back to
     * null in onPause and onBack, so the next request builds a fresh dialog.
     */
    public FingerprintDialogFragment fingerprintDialog;
    /**
     * Stays null when fingerprint login is turned off, unavailable or has no sensor, so every
     * fingerprint path checks it before use.
     */
    public FingerprintPresenter fingerprintPresenter;
    public View rootView;
    public Button fastBalanceButton;
    public Button loginButton;
    public DrawerLayout drawerLayout;
    public EditText usernameField;
    public EditText passwordField;
    public ListView fastBalanceList;
    public CheckBox rememberMeCheckBox;
    public TextInputLayout usernameLayout;
    public TextInputLayout passwordLayout;
    public View emptyStateView;
    public TextView noFastBalancesText;
    /**
     * Set in onLockout. While it is true, onResume does not restart the sensor under an open
     * prompt.
     */
    public boolean lockedOut;
    // Registered with the fragment, as launchers cannot be registered once it is created
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });

    /**
     * Wraps the click between the instrumentation enter and exit calls. The finally block makes
     * the exit run even when submitLogin throws, so the two calls stay paired.
     */
    public static void onLoginClick(AuthenticationFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.submitLogin();
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Uses the same enter and exit pairing as onLoginClick, around the support-chat action.
     */
    public static void onSupportChatClick(AuthenticationFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.showSupportChat();
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the fraud-detection manager for this context each time the fragment is
        // created, before any login can be sent.
        FraudForceManager.getInstance().refresh(requireContext());
        // Runs only when the fragment is recreated from saved state. onCreateView calls restore
        // again without a condition, so on recreation restore runs twice.
        if (savedInstanceState != null) {
            presenter.restore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_authentication, container, false);
        // Requires both the resource flag and the availability check. If either is false, no
        // presenter is built and the fingerprint button is hidden later in onViewCreated.
        if (getResources().getBoolean(R.bool.fingerprintAuthenticationEnabled) && fingerprintAvailability.isAvailable()) {
            // The presenter is built first because the hardware wrapper to check is read from it.
            fingerprintPresenter = new FingerprintPresenter(this, apiServiceProvider.createLoginService(), appEventBus, csrfTokenStore, apiServiceProvider.createWelleZoService(), challengeFlow, activityState, navigationMenuLoader);
            FingerprintHardware hardware = fingerprintPresenter.hardware;
            FingerprintStatus status;
            // The checks run in order. With a sensor but no enrolled finger the result is
            // NOT_ENROLLED and the presenter is kept. Only NO_HARDWARE discards it.
            if (!hardware.fingerprintManager.isHardwareDetected()) {
                status = FingerprintStatus.NO_HARDWARE;
            } else if (!hardware.fingerprintManager.hasEnrolledFingerprints()) {
                status = FingerprintStatus.NOT_ENROLLED;
            } else {
                status = FingerprintStatus.READY;
            }
            // Without a sensor there is no fingerprint login at all
            if (status != FingerprintStatus.READY && status != FingerprintStatus.NOT_ENROLLED) {
                fingerprintPresenter = null;
            }
        }
        // Attaches before restore so any restored state can be pushed straight into this view.
        presenter.attachView(this);
        presenter.restore();
        return rootView;
    }

    /**
     * When true, hides the fast-balance button, remember-me and footer, and shows the cancel
     * button, instruction title and instruction text. When false, it does the reverse.
     */
    public void setInstructionVisible(boolean instruction) {
        fastBalanceButton.setVisibility(instruction ? View.GONE : View.VISIBLE);
        rememberMeCheckBox.setVisibility(instruction ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.Footer).setVisibility(instruction ? View.GONE : View.VISIBLE);

        rootView.findViewById(R.id.CancelInstructionButton).setVisibility(instruction ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.InstructionText).setVisibility(instruction ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.InstructionTitle).setVisibility(instruction ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmail(String email) {
        usernameField.setText(email);
        usernameField.setFocusable(false);
        rememberMeCheckBox.setChecked(true);
        offerFingerprintLogin();
    }

    @Override
    public boolean isUsernameLocked() {
        return !usernameField.isFocusable();
    }

    @Override
    public void showTerminationError(String reason) {
        // Passes false so a remembered, locked username survives and only the password and errors
        // are cleared.
        super.showTerminationError(reason);
        clearFields(false);
        ActivityState.refresh();
    }

    /**
     * Needs no activity in progress and a visible root layout, which assumes the host is
     * MainActivity. It reads a stored preference that defaults to empty. When considerRecentEvents
     * is true, any dialog still tracked in the error displayer's map blocks the prompt. Example:
     * stored value present but no fingerprint presenter gives false.
     */
    public boolean canShowFingerprint(boolean considerRecentEvents) {
        if ((!ActivityState.inProgress && ((MainActivity) getActivity()).findViewById(R.id.rootLayout).getVisibility() == View.VISIBLE)) {
            String email = PreferenceHelper.getStringPref(rootView.getContext(), StringDecoder.unscramble("", 1935), "");
            if (considerRecentEvents) {
                HashMap<AlertDialog, DynatraceEventConstants> eventMap = errorDisplayer.eventsByDialog;
                if (eventMap != null && !eventMap.isEmpty())
                    return false;
            }
            if (!email.isEmpty() && fingerprintPresenter != null)
                return true;
        }
        return false;
    }

    /**
     * True hides the login button and both input layouts and shows the fingerprint setting button.
     * False restores the form and hides that button.
     */
    public void setLoginControlsVisible(boolean visible) {
        loginButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        usernameLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        passwordLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.FingerprintSettingButton).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void clearFields(boolean remember) {
        // Returns early when the views are not yet bound, since callers such as
        // showTerminationError can run before onViewCreated.
        if (usernameLayout == null || passwordLayout == null || usernameField == null || passwordField == null)
            return;
        // The username is wiped only when remember is true or the field is unlocked. Example: a
        // locked username with clearFields(false) keeps its text, while the password and both
        // errors are still cleared.
        if (remember || !isUsernameLocked()) {
            usernameField.setText("");
            // Both flags are restored because setFocusable(false) in setEmail also clears
            // focusable-in-touch-mode on Android.
            usernameField.setFocusableInTouchMode(true);
            usernameField.setFocusable(true);
            rememberMeCheckBox.setChecked(false);
        }
        usernameLayout.setError(null);
        passwordLayout.setError(null);
        passwordField.setText("");
    }

    @Override
    public void offerFingerprintLogin() {
        // Passes true so the prompt never opens over a tracked dialog. canShowFingerprint also
        // makes sure the presenter is non-null before it is used.
        if (canShowFingerprint(true))
            fingerprintPresenter.startFingerprintPrompt();
    }

    /**
     * Used before error dialogs, so the user returns to an empty, focused username box unless the
     * username is locked.
     */
    public void clearAndFocusUsername() {
        clearFields(false);
        usernameField.requestFocus();
        ActivityState.refresh();
    }

    @Override
    public void onPause() {
        // Stops the sensor and drops the prompt while paused, so a dismissed dialog is not left
        // listening. Nulling the field lets a later request create a new dialog.
        if (fingerprintPresenter != null) {
            fingerprintPresenter.cancel();
        }
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
            fingerprintDialog = null;
        }
        super.onPause();
    }

    @Override
    public boolean isRemembered() {
        return rememberMeCheckBox.isChecked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when the prompt is still showing and not locked out. The icon and hint are
        // reset first to replace any error text shown before the pause.
        if (!lockedOut && fingerprintDialog != null && fingerprintDialog.getDialog() != null && fingerprintDialog.getDialog().isShowing()) {
            fingerprintDialog.iconView.setImageResource(R.drawable.ic_fp_40px);
            fingerprintDialog.statusView.setText(R.string.fingerprint_message_fingerprint_hint);
            if (fingerprintPresenter != null && fingerprintPresenter.isReady()) {
                fingerprintPresenter.hardware.startAuthentication(fingerprintPresenter, fingerprintPresenter);
            }
        }

        // Check deep links when returning to the screen
        if (getActivity() != null) {
            // Re-checks the activity's intent for a dynamic link on every resume. The link data
            // goes to UrlCheckCallback together with the intent. Both listeners are scoped to the
            // activity, so they are removed when it stops.
            Intent intent = getActivity().getIntent();
            FirebaseDynamicLinks dynamicLinks;
            synchronized (FirebaseDynamicLinks.class) {
                dynamicLinks = FirebaseDynamicLinks.getInstance();
            }
            Task<PendingDynamicLinkData> pendingLink = dynamicLinks.getDynamicLink(intent);
            UrlCheckCallback urlCheckCallback = new UrlCheckCallback(this, intent);
            pendingLink.addOnSuccessListener(getActivity(), urlCheckCallback);
            pendingLink.addOnFailureListener(getActivity(), new DynamicLinkFailureListener());
        }
    }

    @Override
    public void onDeviceInfoGenerated(String deviceInfo, boolean fingerprintLogin) {
        // A null or empty result is dropped and neither presenter is told. The flag chosen in
        // collectDeviceInfo picks which presenter receives the data.
        if (!TextUtils.isEmpty(deviceInfo)) {
            if (fingerprintLogin) {
                if (fingerprintPresenter != null)
                    fingerprintPresenter.onDeviceInfo(deviceInfo);
            } else {
                presenter.onDeviceInfo(deviceInfo);
            }
        }
    }

    @Override
    public void collectDeviceInfo(boolean fingerprintLogin) {
        // The flag travels through the task and comes back in onDeviceInfoGenerated to route the
        // result.
        DeviceInfoTask task = new DeviceInfoTask(this, fingerprintLogin);
        task.execute();
    }

    /**
     * Do UI related work
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds every control of the inflated layout. The integer given to each ClickListener
        // selects which handler it runs, and each control here gets its own code.
        ImageView image = rootView.findViewById(R.id.BankLogo);
        image.setContentDescription(getString(R.string.app_name) + StringDecoder.decode("", 5));
        loginButton = rootView.findViewById(R.id.LoginButton);
        // The login button starts disabled.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new ClickListener(this, 9));
        // Makes this fragment the target of the balance source's showFastBalances,
        // showFastBalanceResult and showNoFastBalances calls.
        balanceSource.attachView(this);
        rootView.findViewById(R.id.CancelInstructionButton).setOnClickListener(new ClickListener(this, 3));
        fastBalanceList = rootView.findViewById(R.id.FastBalanceList);

        emptyStateView = rootView.findViewById(R.id.error_no_fast_balances);
        noFastBalancesText = rootView.findViewById(R.id.tv_no_fast_balances);
        drawerLayout = rootView.findViewById(R.id.Drawer);
        // The lock stops the user from swiping the drawer open. The fast-balance methods can still
        // open it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        fastBalanceButton = rootView.findViewById(R.id.FastBalanceButton);
        fastBalanceButton.setClickable(true);
        fastBalanceButton.setOnClickListener(new ClickListener(this, 2));
        View fingerPrintButton = rootView.findViewById(R.id.ButtonFingerprint);
        // Shown only when a fingerprint presenter survived the sensor check in onCreateView.
        if (fingerprintPresenter != null) {
            fingerPrintButton.setAccessibilityDelegate(new AccessibilityButtonDelegate());
            fingerPrintButton.setVisibility(View.VISIBLE);
            fingerPrintButton.setOnClickListener(new ClickListener(this, 5));
        } else {
            fingerPrintButton.setVisibility(View.GONE);
        }

        View fingerprintSettingButton = rootView.findViewById(R.id.FingerprintSettingButton);
        fingerprintSettingButton.setOnClickListener(new ClickListener(this, 4));

        rememberMeCheckBox = rootView.findViewById(R.id.RememberMeCheckbox);
        rememberMeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        View forgotPasswordButton = rootView.findViewById(R.id.tv_forgot_password);
        forgotPasswordButton.setOnClickListener(new ClickListener(this, 8));

        View branchSearchButton = rootView.findViewById(R.id.ButtonAtmBranchSearch);
        branchSearchButton.setAccessibilityDelegate(new AccessibilityButtonDelegate());
        branchSearchButton.setOnClickListener(new ClickListener(this, 7));

        View contactUs = rootView.findViewById(R.id.ButtonContactUs);
        contactUs.setAccessibilityDelegate(new AccessibilityButtonDelegate());
        contactUs.setOnClickListener(new ClickListener(this, 0));

        View enrolButton = rootView.findViewById(R.id.ButtonEnrol);
        enrolButton.setAccessibilityDelegate(new AccessibilityButtonDelegate());
        enrolButton.setOnClickListener(new ClickListener(this, 1));

        usernameField = rootView.findViewById(R.id.UsernameTextBox);
        usernameLayout = rootView.findViewById(R.id.UsernameLayout);
        usernameField.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        usernameField.addTextChangedListener(new UsernameFieldWatcher(this));
        usernameField.setOnTouchListener(new TouchListener(this));

        passwordField = rootView.findViewById(R.id.PasswordTextBox);
        passwordLayout = rootView.findViewById(R.id.PasswordLayout);
        passwordField.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        passwordField.addTextChangedListener(new PasswordFieldWatcher(this));
        passwordField.setOnEditorActionListener(new EditorActionListener(this));

        TextView versionText = rootView.findViewById(R.id.tv_version);

        try {
            if (getActivity() != null) {
                // Fills the label with the package versionName and versionCode through a format
                // resource. If the lookup fails, the label keeps its layout text.
                PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                versionText.setText(getString(R.string.authentication_label_version, packageInfo.versionName,
                        packageInfo.versionCode));
            }
        } catch (Exception e) {
            StringDecoder.unscramble("", -84);
        }

        View disclaimerText = rootView.findViewById(R.id.tv_disclaimer);
        disclaimerText.setOnClickListener(new ClickListener(this, 11));

        View privacyText = rootView.findViewById(R.id.tv_privacy);
        privacyText.setOnClickListener(new ClickListener(this, 10));

        TextView federallyInsuredText = rootView.findViewById(R.id.tv_federally_insured);
        // Hides the label when its text from the layout is empty, so an empty string resource
        // leaves no gap.
        federallyInsuredText.setVisibility(federallyInsuredText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        ActivityState.refresh();
    }

    private void showSupportChat() {
        // Looks for any activity that handles the chat action. If one exists, or if a SIM is
        // present, it shows a call confirmation whose positive button runs DialogClickListener 3.
        // Example: a device with no handler and no SIM gets only an OK alert with the number.
        Context context = requireActivity();
        String chatAction = StringDecoder.decode("", 73);
        PackageManager packageManager = context.getPackageManager();
        Intent chatActivity = new Intent(chatAction);
        List<ResolveInfo> list = packageManager.queryIntentActivities(chatActivity, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = list.size() > 0;
        if (!isIntentSafe) {
            // The system service found by the decoded name is cast to TelephonyManager, so its SIM
            // state can be read.
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(StringDecoder.unscramble("", 1));
            // No SIM card: only show the number instead of offering a call
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                errorDisplayer.showOkAlert(getActivity(),
                        getString(R.string.shared_btn_call),
                        getString(R.string.shared_contactNumber), DynatraceEventConstants.PHONE_CALL_NUMBER);
                return;
            }
        }
        errorDisplayer.showConfirm(getActivity(),
                promptSubstitutor.formatPrompt(getString(R.string.shared_title_contact_us)),
                getResources().getString(R.string.shared_message_contact_us),
                getString(R.string.shared_btn_call), getString(R.string.shared_btn_cancel),
                new DialogClickListener(this, 3), null,
                DynatraceEventConstants.PHONE_CALL_EXIT_WARNING);
    }

    @Override
    public void showDialog(String title, String msg) {
        clearAndFocusUsername();
        errorDisplayer.showOkAlert(getActivity(), title, msg, DynatraceEventConstants.LOGIN_FAILURE);
    }

    @Override
    public void onFailure() {
        // This error stays on the layout until clearFields sets it back to null.
        usernameLayout.setError(getString(R.string.authentication_error_invalid_username));
    }

    @Override
    public void onInvalidPassword() {
        passwordLayout.setError(getString(R.string.authentication_error_invalid_password));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start and register here is paired with the stop and unregister in onStop.
        presenter.start();
        balanceSource.start();
        if (fingerprintPresenter != null)
            fingerprintPresenter.bus.register(fingerprintPresenter);
        // Clears any password left over from before the fragment was stopped, keeping a locked
        // username.
        clearFields(false);
        // parseBoolean gives false for null or any text other than a case-insensitive "true", so a
        // missing first flag passes on to the second check. The preference is written before the
        // session-timeout alert is shown.
        if (!Boolean.parseBoolean(deviceInfoStore.readPreference(StringDecoder.decode("", 123)))) {
            if (Boolean.parseBoolean(deviceInfoStore.readPreference(StringDecoder.decode("", 132)))) {
                deviceInfoStore.putPreference(StringDecoder.decode("", 53), StringDecoder.decode("", 193));
                errorDisplayer.showAlertWithButton(getActivity(),
                        getString(R.string.authentication_title_session_timeout),
                        getString(R.string.authentication_message_session_timeout),
                        getString(R.string.shared_btn_ok), new DialogClickListener(this, 0),
                        DynatraceEventConstants.FORCED_LOGOUT);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the presenters in the same order onStart started them. Unregistering keeps the
        // fingerprint presenter from getting bus events while the fragment is not visible.
        presenter.stop();
        balanceSource.stop();
        if (fingerprintPresenter != null)
            fingerprintPresenter.bus.unregister(fingerprintPresenter);
    }

    @Override
    public void showForceUpgrade(String message) {
        clearAndFocusUsername();
        if (fingerprintDialog != null && fingerprintDialog.getDialog() == null) {
            onBack();
        }
        if (fingerprintDialog != null) {
            fingerprintDialog.getDialog().dismiss();
        }
        errorDisplayer.showAlertWithButton(getActivity(), getString(R.string.authentication_title_new_version_available), message,
                getString(R.string.authentication_btn_update), null,
                DynatraceEventConstants.FORCE_UPGRADE_MIN_APP_ERROR);
        // Attach the click handler to the positive button of the upgrade dialog
        DynatraceEventConstants event = DynatraceEventConstants.FORCE_UPGRADE_MIN_APP_ERROR;
        // Finds the first tracked dialog with the force-upgrade event and replaces its positive
        // button's listener with code 6. Setting the button's listener directly stops AlertDialog
        // from dismissing itself on tap. getButton is null before the dialog is built, and then
        // nothing is attached.
        ClickListener updateListener = new ClickListener(this, 6);
        HashMap<AlertDialog, DynatraceEventConstants> eventMap = errorDisplayer.eventsByDialog;
        if (eventMap != null && eventMap.containsValue(event)) {
            for (Map.Entry<AlertDialog, DynatraceEventConstants> entry : errorDisplayer.eventsByDialog.entrySet()) {
                if (event.equals(entry.getValue())) {
                    Button button = entry.getKey().getButton(AlertDialog.BUTTON_POSITIVE);
                    if (button != null) {
                        button.setOnClickListener(updateListener);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void showOsNotSupported(String message) {
        clearAndFocusUsername();
        if (fingerprintDialog != null && fingerprintDialog.getDialog() == null) {
            onBack();
        }
        if (fingerprintDialog != null) {
            fingerprintDialog.getDialog().dismiss();
        }
        errorDisplayer.dismissAlert();
        String title = getString(R.string.authentication_title_os_not_supported);
        // Substituted copies of the title and message are passed together with the original
        // strings.
        String replacedTitle = title.replace(StringDecoder.unscramble("", 1419), StringDecoder.unscramble("", 6));
        String replacedMessage = message.replace(StringDecoder.unscramble("", 4), StringDecoder.unscramble("", 5));
        errorDisplayer.showDescribedAlert(getActivity(), getString(R.string.authentication_title_os_not_supported), message,
                null, null, replacedTitle, replacedMessage,
                DynatraceEventConstants.FORCE_UPGRADE_MIN_OS_ERROR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003 is the request code used by startIntent. Once that activity returns, the sensor
        // restarts if the presenter is ready, whatever the result code.
        if (requestCode == 1003 && fingerprintPresenter != null && fingerprintPresenter.isReady()) {
            fingerprintPresenter.hardware.startAuthentication(fingerprintPresenter, fingerprintPresenter);
        }
    }

    @Override
    public void showFastBalances(List<Account2> accounts) {
        // Builds a new adapter for each call and sets its formatter before it is attached. The
        // three fast-balance methods each show either the list or the empty-state view and then
        // open the drawer.
        FastBalanceAdapter adapter = new FastBalanceAdapter(getContext(), accounts, getLayoutInflater());
        adapter.numberFormatter = numberFormatter;
        fastBalanceList.setAdapter(adapter);
        fastBalanceList.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void showFastBalanceResult(EntryInfo balanceToBeDisplayed) {
        // A null entry shows the general system error prompt. Otherwise the entry's own message is
        // shown.
        String balance = (balanceToBeDisplayed == null) ?
                promptSubstitutor.formatPrompt(getString(R.string.shared_errSystemGeneral)) :
                balanceToBeDisplayed.message;
        noFastBalancesText.setText(balance);
        emptyStateView.setVisibility(View.VISIBLE);
        fastBalanceList.setVisibility(View.GONE);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void showNoFastBalances() {
        noFastBalancesText.setText(R.string.fastbalance_widget_fast_balance_default_instruction);
        emptyStateView.setVisibility(View.VISIBLE);
        fastBalanceList.setVisibility(View.GONE);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void showFastBalanceInstruction() {
        // Sets the global instruction flags so only fast-balance mode is on, and locks the drawer
        // again before showing the panel.
        App.fingerprintInstructionMode = false;
        App.instructionMode = true;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        TextView title = rootView.findViewById(R.id.InstructionTitle);
        title.setText(R.string.fastbalance_title_fast_balance_instruction);
        TextView text = rootView.findViewById(R.id.InstructionText);
        text.setText(R.string.fastbalance_message_fast_balance_instruction);
        View instructionText = rootView.findViewById(R.id.InstructionText);
        instructionText.setContentDescription(NumberFormatter.forAccessibility(getString(R.string.fastbalance_message_fast_balance_instruction)));
        setInstructionVisible(true);
    }

    @Override
    public boolean handleBackPress() {
        // Both global instruction flags are reset first, even when the back press is then passed
        // on. Returning false means the press was handled here: an open drawer closes first, and
        // otherwise a visible instruction panel is hidden and the login form restored.
        App.instructionMode = false;
        App.fingerprintInstructionMode = false;
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
                return false;
            }
        }
        if (rootView.findViewById(R.id.CancelInstructionButton).getVisibility() == View.VISIBLE) {
            setInstructionVisible(false);
            setLoginControlsVisible(false);
            return false;
        }
        return true;
    }

    @Override
    public void onBack() {
        // Does the same cleanup as onPause, but dismisses the prompt before cancelling the sensor.
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
            fingerprintDialog = null;
        }
        if (fingerprintPresenter != null) {
            fingerprintPresenter.cancel();
        }
    }

    public void showSwitchUserDialog() {
        // Both buttons are wired: DialogClickListener 1 runs on switch user and 2 runs on cancel.
        errorDisplayer.showConfirm(getContext(),
                getString(R.string.authentication_title_switch_user),
                getString(R.string.authentication_message_switch_user),
                getString(R.string.authentication_btn_switch_user),
                getString(R.string.shared_btn_cancel),
                new DialogClickListener(this, 1), new DialogClickListener(this, 2),
                DynatraceEventConstants.REMEMBER_ME_CHANGE_USER);
    }

    @Override
    public void showProgress() {
        // Shows an attention alert saying the enrolled fingerprints changed. The OK action is
        // DialogActionListener 5.
        errorDisplayer.showAlertWithButton(getActivity(), getString(R.string.shared_title_dialog_attention), getString(R.string.fingerprint_message_fingerprint_changed),
                getString(R.string.shared_btn_ok), new DialogActionListener(5),
                DynatraceEventConstants.FINGERPRINT_CHANGED_ERROR);
    }

    @Override
    public void showLoading() {
        // Shows an alert with an empty title saying the sensor hardware is not supported. The OK
        // action is DialogActionListener 6.
        errorDisplayer.showAlertWithButton(getActivity(), "",
                getString(R.string.fingerprint_message_hardware_not_support),
                getString(R.string.shared_btn_ok), new DialogActionListener(6),
                DynatraceEventConstants.FINGERPRINT_SENSOR_NOT_AVAILABLE);
    }

    @Override
    public void showFingerprintDialog() {
        // Only one prompt at a time. The listener is set before show so dismiss requests reach
        // this fragment. With no activity, the dialog stays in the field without being shown.
        if (fingerprintDialog == null) {
            fingerprintDialog = new FingerprintDialogFragment();
            fingerprintDialog.listener = this;
            if (getActivity() != null) {
                fingerprintDialog.show(getActivity().getFragmentManager(), TAG);
            }
        }
    }

    @Override
    public void onFingerprintTryAgain() {
        // Does nothing when no prompt is open.
        if (fingerprintDialog != null) {
            fingerprintDialog.showError(getString(R.string.fingerprint_message_try_again));
        }
    }

    @Override
    public void showStatusMessage(String message) {
        // Routes presenter status text into the open prompt. Without a prompt the message is
        // dropped.
        if (fingerprintDialog != null) {
            fingerprintDialog.showError(message);
        }
    }

    @Override
    public void onLockout() {
        if (fingerprintDialog != null) {
            fingerprintDialog.showError(getString(R.string.fingerprint_message_too_many_failed_attempts));
        }
        // onResume reads this flag and skips restarting the sensor while it is set.
        lockedOut = true;
        // Fingerprint input is blocked for 30 seconds after too many failed attempts
        Handler handler = new Handler();
        // A Handler built without a looper posts to the current thread's looper, so the runnable
        // runs on that thread once the delay has passed.
        handler.postDelayed(new DispatchRunnable(7, this), 30000L);
    }

    @Override
    public void showFingerprintInstruction() {
        // Sets only the fingerprint mode among the global flags. Unlike the fast-balance version,
        // it leaves the drawer lock as it is.
        App.instructionMode = false;
        App.fingerprintInstructionMode = true;
        TextView title = rootView.findViewById(R.id.InstructionTitle);
        title.setText(R.string.fingerprint_title_instruction);
        TextView text = rootView.findViewById(R.id.InstructionText);
        text.setText(R.string.fingerprint_message_instruction);
        View instructionText = rootView.findViewById(R.id.InstructionText);
        instructionText.setContentDescription(NumberFormatter.forAccessibility(getString(R.string.fingerprint_message_instruction)));

        setInstructionVisible(true);
    }

    @Override
    public void showFingerprintSettingInstruction() {
        // Leaves the global flags and the accessibility description alone. It also hides the login
        // form and shows the fingerprint setting button.
        TextView title = rootView.findViewById(R.id.InstructionTitle);
        title.setText(R.string.fingerprint_title_instruction);
        TextView text = rootView.findViewById(R.id.InstructionText);
        text.setText(R.string.fingerprint_message_fingerprint_setting_instruction);
        setInstructionVisible(true);
        setLoginControlsVisible(true);
    }

    @Override
    public void requestNotificationPermission() {
        // Only Android 13 and later ask for the runtime permission. The registered callback
        // ignores whether it was granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityResultLauncher<String> launcher = notificationPermissionLauncher;
            launcher.launch(StringDecoder.decode("", 64));
        }
    }

    @Override
    public void onDismissRequest() {
        // Shows a generic error through showDialog, which also resets the form.
        String title = getString(R.string.shared_dialogGenericErrorTitle);
        String body = promptSubstitutor.formatPrompt(getString(R.string.shared_errSystemGeneral));
        showDialog(title, body);
    }

    @Override
    public void startIntent(Intent intent) {
        // Uses request code 1003 so onActivityResult knows to restart the fingerprint sensor.
        startActivityForResult(intent, 1003);
    }

    @Override
    public void showSecurityQuestion(Challenge challenge, Question question, ApiLink apiLink,
                               ChallengeResponse response, boolean force) {
        // Passes null instead of the incoming response, so the base class always gets no response
        // here.
        super.showSecurityQuestion(challenge, question, apiLink, null, force);
    }

    @Override
    public void showVerifyCode(Challenge challenge, ApiLink apiLink, ChallengeResponse response) {
        // Also passes null for the response to the base class.
        super.showVerifyCode(challenge, apiLink, null);
    }

    @Override
    public void showChallengeDialog(Challenge challenge, KbaQuestion question, ApiLink apiLink, ChallengeResponse response, boolean forced) {
        // Also hands the base class a null response, keeping the other arguments.
        super.showChallengeDialog(challenge, question, apiLink, null, forced);
    }

    @Override
    public void showOrUpdateChallenge(ChallengeResponse answer, ApiLink apiLink, boolean force) {
        // Always passes false as the force flag, whatever the caller gave.
        super.showOrUpdateChallenge(answer, apiLink, false);
    }

    private void submitLogin() {
        // Both fields are read before the password box is emptied, so the presenter gets the typed
        // values and the password does not stay on screen.
        presenter.login(usernameField.getText().toString(), passwordField.getText().toString());
        try {
            passwordField.setText("");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }
}
