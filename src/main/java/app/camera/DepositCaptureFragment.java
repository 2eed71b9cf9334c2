package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.model.CaptureSettings;
import app.model.DocumentType;
import app.renbedex.RenbedexWorkflowActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.memberscooperativecu.mobile.R;

/** The deposit-capture screen: capture the cheque front, or finish with the result. */
public class DepositCaptureFragment extends Fragment {
    public static final int FRONT_SIDE = 1;
    public static final int WORKFLOW_REQUEST = 1;

    public int frontSide = FRONT_SIDE;
    public Intent captureResult;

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

    /**
     * Starts the capture SDK's workflow screen at its first step for a result. The parameters name the side's document
     * type (theta, the failover screen's cheque front; eta, its back); the readers take that type's defaults.
     */
    public final void launchRenbeDexWorkflow(int side) {
        JSONObject params = new JSONObject();
        try {
            params.put(CaptureSettings.TYPE_KEY, side == FRONT_SIDE ? DocumentType.THETA : DocumentType.ETA);
        } catch (JSONException ignored) { }
        startActivityForResult(new Intent(requireContext(), RenbedexWorkflowActivity.class)
                .putExtra(RenbedexWorkflowActivity.EXTRA_PARAMS, params.toString())
                .putExtra(RenbedexWorkflowActivity.EXTRA_STEP, 1), WORKFLOW_REQUEST);
    }

    /** Keeps the workflow's result (its image and result extras) for Done. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        captureResult = data;
    }

    public static void finishWithResult(DepositCaptureFragment fragment) {
        Activity activity = fragment.requireActivity();
        activity.setResult(Activity.RESULT_OK, fragment.captureResult);
        activity.finish();
    }
}
