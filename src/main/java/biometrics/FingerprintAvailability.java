package biometrics;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/** Tells whether the device has a fingerprint sensor. */
public final class FingerprintAvailability {
    public final Context context;

    public FingerprintAvailability(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected();
    }
}
