package biometric;

/**
 * Source of the crypto object handed to {@link FingerprintHardware#startAuthentication}.
 */
public interface CryptoCallback<T> {}
