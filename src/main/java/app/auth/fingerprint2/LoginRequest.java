package app.auth.fingerprint2;

import com.google.gson.annotations.SerializedName;

/**
 * LoginRequest is the model class for the fingerprint login request:
 * the fingerprint data together with its signature.
 */
public final class LoginRequest {

    @SerializedName("fingerprintData")
    private LoginPayload mFingerprintData;
    @SerializedName("signature")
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
