/*
 * Carries out the on-screen side of a challenge flow by implementing ChallengeFlowListener. Each
 * show callback opens the matching screen (a question dialog, a verify-code screen, a
 * security-question screen or the main ChallengeFragment) through FragmentNavigator, passing
 * challenge data and the ApiLink in an argument bundle. When an error accompanies the call,
 * showErrorDialog follows the navigation with an OK alert through errorDisplayer.
 * showOrUpdateChallenge reuses a ChallengeFragment already registered under its tag and builds a
 * new one only when none is found. Session expiry and renewal are forwarded as events on bus.
 */
package app.challenge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog2.AlertDialogManager;
import app.dialog2.PromptSubstitutor;
import app.wellezo.challenge.ChallengeFragment;
import app.ui2.BaseToolbarFragment;

import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.memberscooperativecu.mobile.R;

import challenge.Challenge;
import challenge.Question;
import challenge.ChallengeResponse;
import challenge.KbaQuestion;
import dialogs.VerifyCodeFragment;
import events.SessionExpiredEvent;
import events.SessionRenewedEvent;
import app.config.DispatchRunnable;
import app.config.EntryInfo;
import flowscreen.SecurityQuestionFragment;
import fragments.ItemFragment;
import navigation.FragmentNavigator;
import api.ApiLink;
import strings.StringDecoder;

import java.util.ArrayList;

public abstract class BaseChallengeFragment extends BaseToolbarFragment implements ChallengeFlowListener {
    /**
     * Shows every alert in this class, so it must be set before showError, showErrorDialog or
     * showTerminationError runs.
     */
    public AlertDialogManager errorDisplayer;
    /**
     * Formats the generic system-error text used when no specific message is available.
     */
    public PromptSubstitutor promptSubstitutor;
    public ChallengeFlow challengeFlow;
    public boolean challengeDismissed;
    public ApiLink apiLink;

    /**
     * Opens an ItemFragment carrying the question, challenge, ApiLink and SMS flag, then raises
     * the response's error alert when a response is given.
     */
    @Override
    public void showChallengeDialog(Challenge challenge, KbaQuestion question,
                                    ApiLink apiLink, ChallengeResponse response, boolean hasSmsAuth) {
        FragmentManager fragmentManager = getFragmentManager();
        ItemFragment challengeDialogFragment;
        // parseInt of "0" yields 0, so the fragment is always created and given its arguments.
        if (Integer.parseInt("0") != 0) {
            challengeDialogFragment = null;
        } else {
            challengeDialogFragment = new ItemFragment();

            // argument keys are decoded at runtime
            Bundle bundle = new Bundle();
            int typeSeed = StringDecoder.seed();
            bundle.putSerializable(StringDecoder.decode(typeSeed * 2 % typeSeed != 0 ? StringDecoder.unscramble("", 17) : "", 5), question);
            int challengeSeed = StringDecoder.seed();
            bundle.putSerializable(StringDecoder.decode(challengeSeed * 5 % challengeSeed == 0 ? ""
                    : StringDecoder.unscramble("", 13), 31), challenge);
            int sessionSeed = StringDecoder.seed();
            bundle.putSerializable(StringDecoder.decode(sessionSeed * 5 % sessionSeed != 0
                    ? StringDecoder.decode("", 42) : "",
                    4), apiLink);
            int smsSeed = StringDecoder.seed();
            bundle.putBoolean(StringDecoder.decode(smsSeed * 5 % smsSeed != 0 ? StringDecoder.unscramble("", 87)
                    : "", 525), hasSmsAuth);
            challengeDialogFragment.setArguments(bundle);
        }

        FragmentNavigator.show(fragmentManager, challengeDialogFragment, null, true, true);

        // A null response means there is nothing to report; only a non-null one triggers the
        // alert.
        if (response != null) {
            showErrorDialog(response);
        }
    }

    /**
     * Reuse path: when a ChallengeFragment is found by tag, this fragment's arguments are
     * refreshed, handed to that fragment and the back stack is popped to it. Create path:
     * otherwise a new ChallengeFragment is built and shown. challengeResponse must be non-null on
     * both paths because getChallenges is called on it.
     */
    @Override
    public void showOrUpdateChallenge(ChallengeResponse challengeResponse, ApiLink apiLink, boolean hasError) {
        FragmentManager fragmentManager = getFragmentManager();
        int seed = 1;
        // break update skips the create code, so exactly one of the reuse and create paths runs;
        // the hasError alert follows either.
        update: {
            if (fragmentManager != null) {
                String tag = ChallengeFragment.TAG;
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    // Without arguments on this fragment nothing is refreshed, but the found
                    // fragment still receives them (null) and is still popped to.
                    if (getArguments() != null) {
                        ArrayList<Challenge> challenges = challengeResponse.getChallenges();
                        int factor = 3;
                        // Challenges are stored only when non-null, so a null list leaves any
                        // earlier value in the bundle.
                        if (challenges != null) {
                            Bundle arguments = getArguments();
                            int challengesSeed;
                            int challengesFactor;
                            if (Integer.parseInt("0") != 0) {
                                challengesSeed = 1;
                                challengesFactor = 1;
                            } else {
                                challengesSeed = StringDecoder.altSeed();
                                challengesFactor = 3;
                            }
                            arguments.putSerializable(StringDecoder.unscramble(challengesFactor * challengesSeed % challengesSeed == 0 ? ""
                                    : StringDecoder.decode("", 39), -24), challengeResponse.getChallenges());
                        }
                        Bundle arguments = getArguments();
                        if (Integer.parseInt("0") != 0) {
                            factor = 1;
                        } else {
                            seed = StringDecoder.altSeed();
                        }
                        arguments.putSerializable(StringDecoder.unscramble(factor * seed % seed != 0 ? StringDecoder.unscramble("", 49)
                                : "", 3717), apiLink);
                    }
                    FragmentManager currentManager = getFragmentManager();
                    ChallengeFragment challengeFragment;
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        challengeFragment = null;
                        step = 4;
                    } else {
                        challengeFragment = (ChallengeFragment) currentManager.findFragmentByTag(tag);
                        step = 15;
                    }
                    if (step != 0) {
                        // step is 15 on this path, so this always runs; the found fragment gets a
                        // reference to this fragment's own bundle, including the challenges and
                        // ApiLink just written.
                        challengeFragment.savedArguments = getArguments();
                    }
                    // With flags 0 the back-stack entry named by the tag is kept, and only the
                    // entries above it are popped.
                    getFragmentManager().popBackStack(tag, 0);
                    break update;
                }
            }
            // Reached when there is no fragment manager or no ChallengeFragment under the tag.
            ChallengeFragment newFragment = new ChallengeFragment();

            Bundle bundle = new Bundle();
            int challengesSeed = StringDecoder.altSeed();
            bundle.putSerializable(StringDecoder.unscramble(challengesSeed * 4 % challengesSeed == 0 ? "" : StringDecoder.decode("", 34),
                    1551), challengeResponse.getChallenges());
            int sessionSeed = StringDecoder.altSeed();
            bundle.putSerializable(StringDecoder.unscramble(sessionSeed * 3 % sessionSeed == 0 ? ""
                    : StringDecoder.unscramble("       ", 17), 115), apiLink);
            newFragment.setArguments(bundle);

            // Registering under ChallengeFragment.TAG is what lets a later call find and reuse
            // this fragment.
            FragmentNavigator.show(getFragmentManager(), newFragment, ChallengeFragment.TAG, true, true);
        }

        // Here hasError decides whether the alert is shown, unlike the other show methods, which
        // test the response for null.
        if (hasError) {
            showErrorDialog(challengeResponse);
        }
    }

    /**
     * Shows the entry's title and message in an OK alert tagged as a challenge-flow error; error
     * must be non-null.
     */
    @Override
    public void showError(EntryInfo error) {
        FragmentActivity activity = null;
        String title;
        if (Integer.parseInt("0") != 0) {
            title = null;
        } else {
            activity = getActivity();
            title = error.title;
        }
        errorDisplayer.showOkAlert(activity, title, error.message, DynatraceEventConstants.CHALLENGE_FLOW_ERROR);
    }

    /**
     * Opens a VerifyCodeFragment with the challenge and ApiLink, then raises the error alert when
     * an error response is given.
     */
    @Override
    public void showVerifyCode(Challenge challenge, ApiLink apiLink, ChallengeResponse error) {
        FragmentManager fragmentManager = getFragmentManager();
        VerifyCodeFragment verifyCodeFragment;
        if (Integer.parseInt("0") != 0) {
            verifyCodeFragment = null;
        } else {
            verifyCodeFragment = new VerifyCodeFragment();

            Bundle bundle = new Bundle();
            int challengeSeed = StringDecoder.seed();
            bundle.putSerializable(StringDecoder.decode(challengeSeed * 3 % challengeSeed == 0 ? "" : StringDecoder.unscramble("", 51), 4), challenge);
            int sessionSeed = StringDecoder.seed();
            bundle.putSerializable(StringDecoder.decode(sessionSeed * 4 % sessionSeed != 0 ? StringDecoder.unscramble("", 42)
                    : "", 147), apiLink);
            verifyCodeFragment.setArguments(bundle);
        }

        FragmentNavigator.show(fragmentManager, verifyCodeFragment, null, true, true);

        if (error != null) {
            showErrorDialog(error);
        }
    }

    /**
     * bus may be null, so the event is posted only when one is set; otherwise expiry is dropped
     * silently.
     */
    @Override
    public final void onSessionExpired() {
        if (bus != null) {
            bus.post(new SessionExpiredEvent());
        }
    }

    @Override
    public final void onSessionRenewed() {
        if (bus != null) {
            bus.post(new SessionRenewedEvent());
        }
    }

    /**
     * The title is always the generic error title. The message is the response's own error message
     * when both the response and that message are non-null, and otherwise the generic system error
     * formatted by promptSubstitutor; for example, a null response or one without a message shows
     * the generic text.
     */
    public final void showErrorDialog(ChallengeResponse challengeResponse) {
        int parseInt = Integer.parseInt("0");
        Fragment fragment = null;
        FragmentActivity activity;
        if (parseInt != 0) {
            activity = null;
        } else {
            activity = getActivity();
            fragment = this;
        }

        errorDisplayer.showOkAlert(activity,
                fragment.getString(R.string.shared_dialogGenericErrorTitle),
                challengeResponse != null && challengeResponse.getErrorMessage() != null ?
                        challengeResponse.getErrorMessage() :
                        promptSubstitutor.formatPrompt(getString(R.string.shared_errSystemGeneral)),
                DynatraceEventConstants.CHALLENGE_FLOW_RESPONSE_ERROR);
    }

    /**
     * First runs a DispatchRunnable with code 1 on the parent fragment manager, then alerts with
     * the termination message, or with the formatted generic system error when that message is
     * null.
     */
    @Override
    public void showTerminationError(String terminationMessage) {
        FragmentManager fm = getParentFragmentManager();
        int step;
        AlertDialogManager dialogManager;
        if (Integer.parseInt("0") != 0) {
            step = 7;
            dialogManager = null;
        } else {
            // run() is called directly, so it executes on the current thread and completes before
            // the alert is built.
            new DispatchRunnable(1, fm).run();
            dialogManager = errorDisplayer;
            step = 13;
        }
        FragmentActivity activity;
        Fragment fragment = null;
        if (step != 0) {
            activity = getActivity();
            fragment = this;
        } else {
            activity = null;
        }
        dialogManager.showOkAlert(activity, fragment.getString(R.string.shared_dialogGenericErrorTitle),
                terminationMessage == null ? promptSubstitutor.formatPrompt(getString(R.string.shared_errSystemGeneral)) : terminationMessage,
                DynatraceEventConstants.CHALLENGE_FLOW_TERMINATE);
    }

    /**
     * newInstance receives hasError but not the error response, so any response error is shown
     * separately as an alert after navigation.
     */
    @Override
    public void showSecurityQuestion(Challenge part, Question question, ApiLink apiLink, ChallengeResponse error, boolean hasError) {
        FragmentNavigator.show(getFragmentManager(), Integer.parseInt("0") != 0 ? null : SecurityQuestionFragment.newInstance(part, question, apiLink, hasError), null, true, true);

        if (error != null) {
            showErrorDialog(error);
        }
    }
}
