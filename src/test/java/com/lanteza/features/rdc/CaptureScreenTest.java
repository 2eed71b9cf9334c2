package com.lanteza.features.rdc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import app.camera.DepositCaptureFragment;
import app.renbedex.RenbedexWorkflowActivity;
import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CaptureScreenTest {
    /** The capture screen offers capture and done; done ends the screen with a result. */
    @Test
    public void captureScreenFinishesWithItsResult() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        DepositCaptureFragment screen = (DepositCaptureFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ViewGroup buttons = (ViewGroup) screen.getView();
        assertEquals("Capture front", ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Capture starts the workflow screen for a result with the front's parameters; Done hands its result on. */
    @Test
    public void captureRunsTheWorkflowAndDoneHandsOnItsResult() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView();
        buttons.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RenbedexWorkflowActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<RenbedexWorkflowActivity> workflow = Robolectric.buildActivity(RenbedexWorkflowActivity.class, started.intent).setup();
        // The controller reads the front's parameters, but the type names are stripped: the "" type is an exact iota,
        // so step 2 leads to 14, whose screen name is stripped too, and the workflow finishes with no screen shown.
        assertNotNull(workflow.get().controller.documentType);
        assertEquals(12, workflow.get().controller.state);
        assertEquals(0, ((ViewGroup) workflow.get().findViewById(R.id.renbedexWorkflowFragmentContainer)).getChildCount());
        assertTrue(workflow.get().isFinishing());
        workflow.destroy();

        Intent result = new Intent().putExtra("", new byte[] {1}); // the result's extra keys are stripped
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        buttons.getChildAt(1).performClick();
        assertSame(result, shadowOf(activity).getResultIntent());
    }
}
