/*
 * Click listener whose actions need a third object besides the fragment and item: id 0 records a
 * KBA answer through the ItemFragment's challenge flow, and every other id submits an out-of-band
 * challenge with a text field as input.
 */
package fragments;

import android.view.View;
import android.widget.EditText;

import com.dynatrace.android.callback.Callback;
import challenge.Challenge;
import challenge.Answer;
import challenge.KbaQuestion;
import app.challenge.BaseChallengeFragment;
import app.challenge2.OobChallengeFragment;

import java.io.Serializable;

/**
 * Click listener for actions that take an extra input object besides the item.
 */
public final class InputClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseChallengeFragment target;
    public final Serializable item;
    /**
     * Expected to be an Answer for id 0 and an EditText for any other id; a mismatch fails with
     * ClassCastException on click.
     */
    public final Object input;

    public InputClickListener(final BaseChallengeFragment target,
                              final Serializable item,
                              final Object input,
                              final int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.item = item;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                final ItemFragment target = (ItemFragment) this.target;
                final KbaQuestion question = (KbaQuestion) this.item;
                final Answer input = (Answer) this.input;
                Callback.onClick_enter(v);
                try {
                    target.challengeFlow.recordKbaAnswer(question, input);
                } finally {
                    Callback.onClick_exit();
                }
                break;
            }
            default: {
                final OobChallengeFragment target = (OobChallengeFragment) this.target;
                final Challenge challenge = (Challenge) this.item;
                final EditText input = (EditText) this.input;
                // No enter/exit bracketing is done here for this path; the view is passed on to
                // onSubmitClicked instead.
                OobChallengeFragment.onSubmitClicked(target, challenge, input, v);
            }
        }
    }
}
