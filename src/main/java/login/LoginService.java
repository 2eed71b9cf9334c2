package login;

import app.auth.fingerprint2.LoginRequest;
import fingerprint.FingerprintLoginEvent;
import fingerprint.UnenrollFingerprintErrors;
import rest.Body;
import rest.POST;
import rest.Query;
import rest.Returns;

/** Fingerprint sign-in calls; each result is posted on the bus as its Returns type. The tree names no path for them. */
public interface LoginService {

    @POST("")
    @Returns(FingerprintLoginEvent.class)
    void login(@Body LoginRequest request);

    @POST("")
    @Returns(UnenrollFingerprintErrors.class)
    void unenroll(@Query("deviceId") String deviceId);
}
