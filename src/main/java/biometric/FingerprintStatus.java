package biometric;

/** What the fingerprint sensor can do on this device. */
public enum FingerprintStatus {
    NO_HARDWARE,
    NOT_ENROLLED,
    READY
}
