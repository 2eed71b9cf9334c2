package app.task;

import android.content.Context;

import com.memberscooperativecu.mobile.R;
import com.pridalia.coremodule.utils.DynatraceEventConstants;

import app.di.JsDialogClickListener;
import app.dialog2.AlertDialogManager;
import auth.timeout.TimeoutScheduler;

/** The warning shown shortly before the session times out; staying signed in refreshes the session. */
public final class TimeoutTask implements Runnable {
    public final Context context;
    public final AlertDialogManager dialogManager;
    public final TimeoutScheduler scheduler;
    public final int kind;

    public TimeoutTask(Context context, AlertDialogManager dialogManager, TimeoutScheduler scheduler, int kind) {
        this.context = context;
        this.dialogManager = dialogManager;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialogManager.showAlertWithButton(context,
                context.getString(R.string.authentication_title_session_expiring),
                context.getString(R.string.authentication_message_session_expiring),
                context.getString(R.string.authentication_btn_stay_logged_in),
                new JsDialogClickListener(2, scheduler),
                DynatraceEventConstants.FORCED_LOGOUT);
    }
}
