package app.renbedex;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.memberscooperativecu.mobile.R;

import app.model2.FinishEvent;
import renbedex.ui.ManualTutorialFragment;
import renbedex.ui.RenbedexFailoverFragment;
import renbedex.ui.RenbedexVideoHelpFragment;
import renbedex.ui.VideoTutorialFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The capture SDK's workflow screen: holds the workflow's screens and moves its controller on from them. */
public class RenbedexWorkflowActivity extends FragmentActivity implements ManualTutorialFragment.ManualTutorialListener,
        RenbedexFailoverFragment.FailoverListener, RenbedexVideoHelpFragment.VideoHelpListener,
        VideoTutorialFragment.VideoTutorialListener {
    /** The controller reads its JSON parameters under a stripped key (RenbedexWorkflowController.java:187). */
    public static final String EXTRA_PARAMS = "";
    /** The step to start the workflow at. */
    public static final String EXTRA_STEP = "step";

    public RenbedexWorkflowController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renbedex_workflow);
        EventBus.getDefault().register(this);
        controller = new RenbedexWorkflowController(this);
        controller.start(getIntent().getIntExtra(EXTRA_STEP, 1));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(controller);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Capture, as after the tutorials in step 2: step 13 for the exact-delta type, else step 5. */
    void capture() {
        controller.goToStep(controller.documentType.isExactDelta() ? 13 : 5);
    }

    @Override
    public void onManualTutorialContinue() {
        capture();
    }

    @Override
    public void onVideoTutorialContinue() {
        capture();
    }

    /** The video help's and the failover's Continue. */
    @Override
    public void onContinue() {
        capture();
    }

    @Override
    public void onRetry() {
        capture();
    }

    @Override
    public void onCancel() {
        controller.goToStep(12);
    }

    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }
}
