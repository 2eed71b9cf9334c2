/*
 * Serves as one click listener for many screens: kind picks the action, and target is the object
 * it acts on, cast to the type that kind expects. A mismatched pair therefore throws
 * ClassCastException on click. Every branch except kind 1 wraps its action in
 * Callback.onClick_enter and onClick_exit inside try/finally, so the exit call runs even when the
 * action throws. The actions go back, end a challenge flow, pop the back stack, call a presenter,
 * save a widget setting or dismiss a dialog.
 */
package app.ui2;

import android.app.DialogFragment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;
import com.lanteza.MainActivity;
import com.lanteza.features.fastbalance.widget.FastBalanceWidgetConfiguration;

import app.wellezo.challenge.ChallengeFragment;
import app.auth.fingerprint.FingerprintDialogFragment;
import app.challenge.BaseChallengeFragment;
import app.challenge2.OobChallengeFragment;
import app.challenge2.PhoneChallengeFragment;
import checks.Checks;
import dialogs.VerifyCodeFragment;
import flowscreen.SecurityQuestionFragment;
import app.verification.ChallengeRpcFragment;
import fragments.ItemFragment;
import strings.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // BaseToolbarFragment installs kind 0 on its toolbar's navigation icon, so a tap there
            // acts like the system back button.
            case 0:
                Callback.onClick_enter(view);
                try {
                    ((BaseToolbarFragment) target).getActivity().onBackPressed();
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 1:
                // Kind 1 hands the whole click, view included, to MainActivity and is not wrapped
                // in the Callback calls.
                MainActivity.handleClick((MainActivity) target, view);
                return;
            case 2:
                Callback.onClick_enter(view);
                try {
                    BaseChallengeFragment fragment = (ItemFragment) target;
                    int defaultValue = ItemFragment.INITIAL_INDEX;
                    // Kinds 2, 5 and 7 each end the fragment's challenge flow, passing the
                    // fragment's own apiLink.
                    fragment.challengeFlow.terminateFlow(fragment.apiLink);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 3:
                Callback.onClick_enter(view);
                try {
                    Fragment oobFragment = (OobChallengeFragment) target;
                    int zeroDefault = OobChallengeFragment.ZERO_DEFAULT;
                    FragmentManager fragmentManager = oobFragment.getFragmentManager();
                    // With flags 0, the back stack is popped down to the entry named
                    // ChallengeFragment.TAG, and that entry stays on top.
                    fragmentManager.popBackStack(ChallengeFragment.TAG, 0);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 4:
                Callback.onClick_enter(view);
                try {
                    PhoneChallengeFragment phoneFragment = (PhoneChallengeFragment) target;
                    int zeroDefault = PhoneChallengeFragment.ZERO_DEFAULT;
                    // Kind 4 calls the phone challenge presenter's onUnreachable handler and
                    // leaves the reaction to it.
                    phoneFragment.presenter.onUnreachable();
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 5:
                Callback.onClick_enter(view);
                try {
                    BaseChallengeFragment formFragment = (SecurityQuestionFragment) target;
                    int defaultValue = SecurityQuestionFragment.DEFAULT_VALUE;
                    formFragment.challengeFlow.terminateFlow(formFragment.apiLink);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 6:
                Callback.onClick_enter(view);
                try {
                    Fragment rpcFragment = (ChallengeRpcFragment) target;
                    int defaultValue = ChallengeRpcFragment.DEFAULT_VALUE;
                    int key = StringDecoder.key();
                    // Before the same back-stack pop as kind 3, a decoded string and the fragment
                    // are passed to Checks.check.
                    Checks.check(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("aa|`c{de`whik", 80) : ">#%>j\u007f", -22), rpcFragment);
                    FragmentManager fragmentManager = rpcFragment.getFragmentManager();
                    fragmentManager.popBackStack(ChallengeFragment.TAG, 0);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 7:
                Callback.onClick_enter(view);
                try {
                    BaseChallengeFragment detailFragment = (VerifyCodeFragment) target;
                    int defaultValue = VerifyCodeFragment.DEFAULT_VALUE;
                    detailFragment.challengeFlow.terminateFlow(detailFragment.apiLink);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            case 8:
                Callback.onClick_enter(view);
                try {
                    FastBalanceWidgetConfiguration fastBalanceWidgetConfiguration = (FastBalanceWidgetConfiguration) target;
                    int invalidId = FastBalanceWidgetConfiguration.INVALID_ID;
                    // Kind 8 saves the widget configuration through the static helper, passing the
                    // configuration screen itself.
                    FastBalanceWidgetConfiguration.saveConfiguration(fastBalanceWidgetConfiguration);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            default:
                // Any kind outside 0 to 8 lands here and dismisses the fingerprint dialog.
                Callback.onClick_enter(view);
                try {
                    DialogFragment dialog = (FingerprintDialogFragment) target;
                    dialog.dismiss();
                    return;
                } finally {
                    Callback.onClick_exit();
                }
        }
    }
}
