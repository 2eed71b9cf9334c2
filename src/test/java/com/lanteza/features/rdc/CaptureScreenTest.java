package com.lanteza.features.rdc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import app.camera.DepositCaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureScreenTest {
    /** R1: the capture screen offers capture and done; done ends the screen with a result. */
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
}
