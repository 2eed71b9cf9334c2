/*
 * Builds a barcode scanning pipeline on top of a camera fragment. Once a preview exists, a
 * ScanSession is created and configured, and a BarcodeController wraps the preview and the
 * session. Two LiveData observers then handle final frames and scan results. The session and
 * controller fields stay null until initializeController gets that far, so later callbacks check
 * them before use. Orientation changes push fresh values into the session and the native scanner
 * direction, and deinit tears both objects down.
 */
package com.lanlazo.renbedex.barcode;

import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.manateeworks.BarcodeScanner;

import camera.CameraFragment;
import app.payload.Attachment;
import app.barcode.ScanSession;
import strings.StringDecoder;
import app.widget.broadcast.CaptureBroadcasts;

// Camera fragment that scans barcodes from the camera preview
public class BarcodeFragment extends CameraFragment {
    /**
     * Always 0, assigned in the static initializer below.
     */
    public static final int RESERVED;
    /**
     * Null until a preview is available, and released in deinit.
     */
    public ScanSession barcodeScanner;
    public BarcodeController barcodeController;

    static {
        RESERVED = 0;
    }

    @Override
    public void initializeController() {
        try {
            // Without a preview, nothing is built or observed, so both fields stay null and only
            // the error state is reported.
            if (cameraController.preview == null) {
                int offset = StringDecoder.offset();
                handleErrorState(StringDecoder.decode(offset * 5 % offset != 0 ? StringDecoder.decrypt("= ", 7) : "YI^[CDNWAFZDHK]QDOI_KE^GQVJT", 139));

            } else {
                // Orientation is read from the activity and capture mode from getCaptureMode, the
                // same pair that onConfigurationChanged later refreshes.
                barcodeScanner = new ScanSession(requireActivity(), renbeDexParams, CaptureBroadcasts.getOrientation(requireActivity()), getCaptureMode());
                barcodeScanner.configure();
                barcodeController = new BarcodeController(cameraController.preview, barcodeScanner, renbeDexParams);
                // Errors of type ParseException thrown while handling a final
                // frame are caught and dropped, so the observer keeps running.
                barcodeController.finalFrameLiveData.observe(this, new Observer<byte[]>() {
                    @Override
                    public final void onChanged(byte[] bytes) {
                        try {
                            processFinalFrameMessage(bytes, null);
                        } catch (ParseException e) {
                        }
                    }
                });
                // The result is cast to Attachment before the camera controller is notified, so a
                // value of any other type throws ClassCastException, which is not caught here.
                barcodeController.resultLiveData.observe(this, new Observer() {
                    @Override
                    public final void onChanged(Object o) {
                        try {
                            final Attachment att = (Attachment) o;
                            cameraController.close();
                        } catch (ParseException e) {
                        }
                    }
                });
                // Scanning starts only once both observers are attached. The preview is then added
                // to the fragment's root view, which must be a ViewGroup or the cast throws.
                barcodeController.start();
                ((ViewGroup) getView()).addView(cameraController.preview);
            }
        } catch (Exception e) {
            // Any exception during setup, including a failed cast of the root view, ends up here
            // and is reported through handleErrorState.
            e.toString();
            int offset = StringDecoder.offset();
            handleErrorState(StringDecoder.decode(offset * 2 % offset != 0 ? StringDecoder.decrypt("dm4e;<ocqhgkulvzv!k&~\u007f{f*/()e2a0ge`1", 84) : "AQFC[LF_INRL@SEI\\WQGSMVOY^B\\", 19));
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (barcodeScanner != null) {
            ScanSession scanner;
            int cameraOrientation;
            int captureMode;
            // Integer.parseInt of "0" yields 0, so the else branch with the real values is the one
            // that runs.
            if (Integer.parseInt("0") != 0) {
                scanner = null;
                captureMode = 1;
                cameraOrientation = 1;
            } else {
                cameraOrientation = newConfig.orientation;
                scanner = this.barcodeScanner;
                captureMode = getCaptureMode();
            }
            // The Configuration orientation constant goes into cameraOrientation, while the
            // capture mode from getCaptureMode is stored in deviceOrientation.
            scanner.cameraOrientation = cameraOrientation;
            scanner.deviceOrientation = captureMode;
            // The native scanner direction is re-derived from the session after both fields
            // change, so it follows the rotation.
            BarcodeScanner.MWBsetDirection(barcodeScanner.getDirection());
        }
    }

    @Override
    public void deinit() {
        try {
            // Superclass teardown runs first. A ParseException from any step is swallowed, and the
            // remaining steps are skipped.
            super.deinit();

            if (barcodeScanner != null) {
                barcodeScanner.release();
            }

            if (barcodeController != null) {
                barcodeController.end();
                // Cleared so that a second deinit does not end the controller again.
                barcodeController = null;
            }
        } catch (ParseException e) {
        }
    }

    /**
     * For example, portrait with setting 2 returns 1, while landscape with setting 3 returns 2.
     */
    public final int getCaptureMode() {
        // portrait with camera parameter mode 3 or 2 selects mode 1, anything else mode 2
        if (CaptureBroadcasts.getOrientation(requireActivity()) == Configuration.ORIENTATION_PORTRAIT &&
                (captureConfig.getCaptureSetting() == 3 ||
                        captureConfig.getCaptureSetting() == 2)) {
            return 1;
        } else {
            return 2;
        }
    }

    public static class ParseException extends RuntimeException {
    }
}
