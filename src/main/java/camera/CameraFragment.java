package camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import app.camera2.CameraController;
import app.camera2.CameraDevice;
import capture.CaptureConfig;

/**
 * Base of the SDK's camera screens: builds the camera engine for the given device and parameters
 * on view creation, has the subclass attach its controller, and ends the engine with the view.
 */
public class CameraFragment extends Fragment {
    public JSONObject renbeDexParams = new JSONObject();
    public CameraDevice camera;
    public CameraController cameraController;
    public CaptureConfig captureConfig;
    public String errorState;
    public byte[] finalFrame;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        captureConfig = new CaptureConfig(renbeDexParams);
        if (camera != null) {
            cameraController = new CameraController(requireActivity(), camera, renbeDexParams);
        }
    }

    @Override
    public void onDestroyView() {
        deinit();
        super.onDestroyView();
    }

    /** Attaches the subclass's frame processing once the engine's preview exists. */
    public void initializeController() {
    }

    /** Ends the screen with the error. */
    public void handleErrorState(String message) {
        errorState = message;
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    /** Ends the screen with the final frame. */
    public void processFinalFrameMessage(byte[] frame, Object extra) {
        finalFrame = frame;
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    public void deinit() {
        if (cameraController != null) {
            cameraController.close();
        }
    }
}
