package app.renbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenbedexWorkflowControllerTest {
    @Test
    public void startRunsTheStepsToTheFinish() {
        Intent intent = new Intent().putExtra("", "{}"); // the params' extra key is stripped
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        RenbedexWorkflowController controller = new RenbedexWorkflowController(activity);
        assertNotNull(controller.documentType);
        controller.start(1);
        // the type names are stripped, so the "" type matches every exact check and the steps run through to the finish
        assertEquals(12, controller.state);
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(controller);
    }
}
