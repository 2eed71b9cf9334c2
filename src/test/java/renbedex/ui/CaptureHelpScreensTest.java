package renbedex.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import app.model.DocumentType;
import app.model2.FinishEvent;
import app.renbedex.RenbedexWorkflowActivity;
import app.stats.FlowNavigator;
import com.memberscooperativecu.mobile.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptureHelpScreensTest {
    @Test
    public void helpAndTutorialShowInTheWorkflowScreenAndMoveItOn() {
        Intent intent = new Intent().putExtra(RenbedexWorkflowActivity.EXTRA_PARAMS, "{}")
                .putExtra(RenbedexWorkflowActivity.EXTRA_STEP, 8);
        ActivityController<RenbedexWorkflowActivity> started = Robolectric.buildActivity(RenbedexWorkflowActivity.class, intent).setup();
        RenbedexWorkflowActivity host = started.get();
        // step 8 puts the video help into the workflow's container
        TextView first = host.findViewById(R.id.renbedex_video_help_message_1);
        assertEquals(host.getString(R.string.renbedex_video_help_message_1_check_ux2), first.getText().toString());
        assertFalse(host.isFinishing());
        EventBus.getDefault().post(new FinishEvent());
        assertTrue(host.isFinishing());

        DocumentType type = new DocumentType("");
        ManualTutorialFragment tutorial = new ManualTutorialFragment();
        Bundle args = new Bundle();
        args.putSerializable("", type);
        tutorial.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.renbedexWorkflowFragmentContainer, tutorial).commitNow();
        ((CheckBox) tutorial.getView().findViewById(R.id.checkbox_dont_show_again)).setChecked(true);
        assertFalse(host.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(FlowNavigator.manualTutorialKey(type), true));
        tutorial.getView().findViewById(R.id.ft_manual_tut_btn).performClick();
        // Continue leads on to capture: step 13 for the "" type, whose screen name is stripped, so the workflow ends (12)
        assertEquals(12, host.controller.state);
        started.destroy();
    }
}
