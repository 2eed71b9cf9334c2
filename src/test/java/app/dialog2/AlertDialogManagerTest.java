package app.dialog2;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dynatrace.android.agent.DTXAction;
import com.dynatrace.android.agent.Dynatrace;
import com.pridalia.coremodule.utils.DynatraceEventConstants;
import com.pridalia.coremodule.utils.DynatraceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void okAlertShowsLogsAndForgetsOnDismiss() {
        AlertDialogManager manager = new AlertDialogManager();
        manager.showOkAlert(activity, "Title", "Message", DynatraceEventConstants.LOGIN_FAILURE);
        AlertDialog dialog = manager.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(DynatraceEventConstants.LOGIN_FAILURE, manager.eventsByDialog.get(dialog));
        DTXAction action = Dynatrace.actions.get(Dynatrace.actions.size() - 1);
        assertEquals(DynatraceUtils.EVENT_ALERT_DISPLAYED, action.name);
        assertEquals("Message", action.values.get(DynatraceUtils.ALERT_REASON));
        assertTrue(action.left);
        manager.dismissAlert();
        assertFalse(dialog.isShowing());
        assertTrue(manager.eventsByDialog.isEmpty());
    }

    @Test
    public void buttonsRunTheirListeners() {
        List<Integer> clicks = new ArrayList<>();
        AlertDialogManager manager = new AlertDialogManager();
        manager.showAlertWithButton(activity, "T", "M", "Go", (d, which) -> clicks.add(which), DynatraceEventConstants.FORCED_LOGOUT);
        manager.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        manager.showConfirm(activity, "T", "M", "Yes", "No", null, (d, which) -> clicks.add(which), DynatraceEventConstants.PHONE_CALL_NUMBER);
        manager.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
        assertFalse(manager.dialog.isShowing());
        assertTrue(manager.eventsByDialog.isEmpty());
    }

    @Test
    public void describedAlertLabelsItsMessage() {
        AlertDialogManager manager = new AlertDialogManager();
        manager.showDescribedAlert(activity, "T", "M", "Go", null, "button label", "message label", DynatraceEventConstants.FORCED_LOGOUT);
        assertEquals("message label", manager.dialog.findViewById(android.R.id.message).getContentDescription());
    }

    @Test
    public void promptKeysBecomeStringResources() {
        PromptSubstitutor substitutor = new PromptSubstitutor(activity);
        String key = activity.getPackageName() + ":string/shared_btn_ok";
        assertEquals("Press OK or OK", substitutor.formatPrompt("Press {" + key + "} or {" + key + "}"));
        assertEquals("Keep {no_such_name}", substitutor.formatPrompt("Keep {no_such_name}"));
    }
}
