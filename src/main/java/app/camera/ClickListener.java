/*
 * One click listener class serves two actions of a DepositCaptureFragment, picked by the kind code
 * fixed at construction. Kind 0 finishes the fragment with its result; any other kind runs a check
 * on the fragment and then launches the capture workflow for its front side.
 */
package app.camera;

import checks.Checks;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import strings.StringDecoder;

public final class ClickListener implements View.OnClickListener {
    public final DepositCaptureFragment owner;
    /**
     * 0 selects the finish action; every other value selects the capture action.
     */
    public final int kind;

    public ClickListener(DepositCaptureFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DepositCaptureFragment owner = this.owner;
                Callback.onClick_enter(view);
                try {
                    DepositCaptureFragment.finishWithResult(owner);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            }
            default: {
                DepositCaptureFragment owner = this.owner;
                Callback.onClick_enter(view);
                try {
                    int seed = StringDecoder.seed();
                    // Runs before the launch; if it throws, the launch is skipped and the
                    // exception propagates after the exit hook.
                    Checks.check(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.unscramble("", 15) : "", 2), owner);
                    owner.launchRenbeDexWorkflow(owner.frontSide);
                    return;
                } finally {
                    Callback.onClick_exit();
                }
            }
        }
    }
}
