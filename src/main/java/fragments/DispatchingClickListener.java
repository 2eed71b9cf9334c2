/*
 * Routes a view click to an action on one of several challenge screens, with actionId deciding
 * both the action and how target and item are cast. Most branches bracket the call with
 * Callback.onClick_enter and onClick_exit, the exit in a finally block so it runs even when the
 * action throws; the verify-code branch leaves that to VerifyCodeFragment.handleClick, which also
 * receives the view.
 */
package fragments;

import android.view.View;

import app.wellezo.challenge.ChallengeFragment;
import com.dynatrace.android.callback.Callback;

import challenge.Challenge;
import challenge.PhoneNumber;
import challenge.Question;

import java.io.Serializable;

import app.challenge.BaseChallengeFragment;
import app.challenge2.PhoneChallengeFragment;
import dialogs.VerifyCodeFragment;
import flowscreen.SecurityQuestionFragment;

/**
 * Click listener that runs one of several fragment actions, chosen by the action id.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * A listener built with an id whose target or item has the wrong type fails with
     * ClassCastException at click time, not at construction.
     */
    public final int actionId;
    public final BaseChallengeFragment target;
    public final Serializable item;

    public DispatchingClickListener(final BaseChallengeFragment target,
                                    final Serializable item,
                                    final int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            // Every id outside 0 to 4 lands here and selects the challenge through the
            // ChallengeFragment presenter.
            default: {
                final ChallengeFragment target = (ChallengeFragment) this.target;
                final Challenge challenge = (Challenge) this.item;
                Callback.onClick_enter(v);
                try {
                    target.presenter.selectChallenge(challenge);
                } finally {
                    Callback.onClick_exit();
                }
                break;
            }
            case 0: {
                // Ids 0 and 3 both cancel the item's challenge, one through an ItemFragment and
                // the other through a SecurityQuestionFragment.
                final ItemFragment target = (ItemFragment) this.target;
                final Challenge challenge = (Challenge) this.item;
                Callback.onClick_enter(v);
                try {
                    target.challengeFlow.cancelChallenge(challenge);
                } finally {
                    Callback.onClick_exit();
                }
                break;
            }
            case 1: {
                final PhoneChallengeFragment target = (PhoneChallengeFragment) this.target;
                // Id 1 passes the chosen phone number to the phone challenge presenter.
                final PhoneNumber entry = (PhoneNumber) this.item;
                Callback.onClick_enter(v);
                try {
                    target.presenter.onPhoneSelected(entry);
                } finally {
                    Callback.onClick_exit();
                }
                break;
            }
            case 2: {
                VerifyCodeFragment.handleClick((VerifyCodeFragment) this.target, (Challenge) this.item, v);
                break;
            }
            case 3: {
                final SecurityQuestionFragment target = (SecurityQuestionFragment) this.target;
                final Challenge challenge = (Challenge) this.item;
                Callback.onClick_enter(v);
                try {
                    target.challengeFlow.cancelChallenge(challenge);
                } finally {
                    Callback.onClick_exit();
                }
                break;
            }
            case 4: {
                final SecurityQuestionFragment target = (SecurityQuestionFragment) this.target;
                final Question question = (Question) this.item;
                Callback.onClick_enter(v);
                try {
                    // The answer text is read from answerInput when the click happens, not when
                    // the listener was built.
                    target.challengeFlow.recordScqAnswer(question, target.answerInput.getText().toString());
                } finally {
                    Callback.onClick_exit();
                }
                break;
            }
        }
    }
}
