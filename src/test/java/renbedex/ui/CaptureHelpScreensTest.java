package renbedex.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.model.LinkType;
import app.stats.FlowNavigator;
import com.memberscooperativecu.mobile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureHelpScreensTest {
    public static class Host extends FragmentActivity implements RenbedexVideoHelpFragment.VideoHelpListener,
            ManualTutorialFragment.ManualTutorialListener {
        int continued;
        public void onContinue() { continued++; }
        public void onManualTutorialContinue() { continued += 10; }
    }

    @Test
    public void helpAndTutorialShowTextsAndReportChoices() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LinkType type = new LinkType("");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RenbedexVideoHelpFragment.newInstance(type)).commitNow();
        TextView first = host.findViewById(R.id.renbedex_video_help_message_1);
        assertEquals(host.getString(R.string.renbedex_video_help_message_1_check_ux2), first.getText().toString());
        host.findViewById(R.id.video_help_continue_btn_ux2).performClick();
        host.findViewById(R.id.video_help_continue_btn_ux2).performClick();
        assertEquals(1, host.continued); // a second click is ignored

        ManualTutorialFragment tutorial = new ManualTutorialFragment();
        Bundle args = new Bundle();
        args.putSerializable("", type);
        tutorial.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tutorial).commitNow();
        ((CheckBox) tutorial.getView().findViewById(R.id.checkbox_dont_show_again)).setChecked(true);
        assertFalse(host.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean(FlowNavigator.manualTutorialKey(type), true));
        tutorial.getView().findViewById(R.id.ft_manual_tut_btn).performClick();
        assertEquals(11, host.continued);
    }
}
