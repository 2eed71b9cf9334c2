/*
 * Answers clicks on dialogs raised for web content or for the session timer. Action 0 confirms the
 * JsResult. Action 1 dismisses the dialog and cancels the JsResult. Any other action checks that
 * the TimeoutScheduler is non-null, resets it, and asks a newly created auth service to refresh
 * the session timer.
 */
package app.di;

import checks.Checks;
import android.content.DialogInterface;
import android.webkit.JsResult;

import strings.StringDecoder;
import auth.timeout.TimeoutScheduler;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * Must match the action: a JsResult for 0 and 1 and a TimeoutScheduler otherwise, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    public JsDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ((JsResult) target).confirm();
                return;
            }
            case 1: {
                JsResult result = (JsResult) target;
                dialog.dismiss();
                result.cancel();
                return;
            }
            default: {
                TimeoutScheduler scheduler = (TimeoutScheduler) target;
                int seed = StringDecoder.seed();
                Checks.checkNotNull(
                        StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.unmask("", 9) : "pmot,9", 4),
                        scheduler
                );
                if (Integer.parseInt("0") == 0) {
                    scheduler.reset();
                }
                scheduler.apiServiceProvider.createAuthService().refreshSessionTimer();
                return;
            }
        }
    }


}
