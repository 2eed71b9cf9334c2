package app.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.renbedex.RenbedexWorkflowController;

import com.memberscooperativecu.mobile.R;

/** The deposit-capture screen: capture the cheque front, or finish with the result. */
public class DepositCaptureFragment extends Fragment {
    public static final Companion COMPANION = new Companion();
    public static final int FRONT_SIDE = 1;

    public int frontSide = FRONT_SIDE;
    public RenbedexWorkflowController workflow;

    public static final class Companion {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button capture = new Button(inflater.getContext());
        capture.setText(R.string.deposit_capture_front);
        capture.setOnClickListener(new ClickListener(this, 1));
        Button done = new Button(inflater.getContext());
        done.setText(R.string.deposit_capture_done);
        done.setOnClickListener(new ClickListener(this, 0));
        layout.addView(capture);
        layout.addView(done);
        return layout;
    }

    /** Starts the capture SDK's workflow at the given side. */
    public final void launchRenbeDexWorkflow(int side) {
        workflow = new RenbedexWorkflowController(requireActivity());
        workflow.start(side);
    }

    public static void finishWithResult(DepositCaptureFragment fragment) {
        Activity activity = fragment.requireActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
