package presenter;

import app.auth.fingerprint.FingerprintCallbacks;
import biometric.CryptoCallback;
import biometric.FingerprintHardware;

/** Drives one fingerprint reader for one screen. */
public abstract class BasePresenter implements FingerprintHardware.AuthSession, CryptoCallback {
    public final FingerprintCallbacks callbacks;
    public final FingerprintHardware hardware;

    public BasePresenter(FingerprintCallbacks callbacks, FingerprintHardware hardware) {
        this.callbacks = callbacks;
        this.hardware = hardware;
    }

    /** A sensor is there and a finger is enrolled. */
    public final boolean isReady() {
        return hardware.fingerprintManager.isHardwareDetected() && hardware.fingerprintManager.hasEnrolledFingerprints();
    }

    /** Stops listening; the cancel error that follows is not shown. */
    public final void cancelAuthentication() {
        if (hardware.cancellationSignal != null) {
            hardware.suppressError = true;
            hardware.cancellationSignal.cancel();
            hardware.cancellationSignal = null;
        }
    }

    public final void cancel() {
        cancelAuthentication();
    }

    public final void onDeviceInfo(String deviceInfo) {
        sendDeviceInfo(deviceInfo);
    }

    public abstract void sendDeviceInfo(String deviceInfo);

    public abstract void deleteKeyEntry();
}
