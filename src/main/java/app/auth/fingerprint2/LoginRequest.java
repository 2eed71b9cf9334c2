package app.auth.fingerprint2;

/**
 * LoginRequest is the model class for the fingerprint login request:
 * the fingerprint data together with its signature.
 */
public final class LoginRequest {

    @d6.b_2("fingerprintData")
    private LoginPayload mFingerprintData;
    @d6.b_2("signature")
    private String mSignature;

    public static LoginRequest getInstance(LoginPayload data, String signature) {
        LoginRequest loginRequest = new LoginRequest();
        if (Integer.parseInt("0") == 0) {
            loginRequest.mFingerprintData = data;
        } else {
            loginRequest = null;
        }
        loginRequest.mSignature = signature;
        return loginRequest;
    }
}
