package app.wellezo.api;

import java.util.ArrayList;

import challenge.DeviceInfo;
import challenge.KbaAnswer;
import challenge.ScqAnswer;
import errormapping.InitiateKbaErrorMapper;
import errormapping.SharedDefaultErrorMapper;
import errormapping.SharedErrorMapper;
import errormapping.SharedFallbackErrorMapper;
import errormapping.SharedListErrorMapper;
import errormapping.SharedOptionalErrorMapper;
import errormapping.ValidateChallengeErrorMapper;
import errormapping.WelleZoErrorMapper;
import errormapping.WelleZoFallbackErrorMapper;
import rest.Body;
import rest.Header;
import rest.POST;
import rest.Query;
import rest.Returns;
import rest.Url;

/**
 * The verification (challenge) API. Paths come from the challenge responses
 * ({@code api.ApiLink}); its token goes in the {@link #TOKEN_HEADER} header.
 * Each call's result is posted as the error-mapper type its {@link Returns} names.
 */
public interface WelleZoServiceApi {
    String TOKEN_HEADER = "X-Challenge-Token";
    String DEVICE_INFO_PATH = "/api/WelleZo/DeviceInfo";

    @POST("")
    @Returns(WelleZoErrorMapper.class)
    void cancelChallenge(@Header(TOKEN_HEADER) String token, @Url String path);

    @POST("")
    @Returns(WelleZoFallbackErrorMapper.class)
    void terminateChallengeFlow(@Header(TOKEN_HEADER) String token, @Url String path);

    @POST("")
    @Returns(InitiateKbaErrorMapper.class)
    void initiateKBAChallenge(@Header(TOKEN_HEADER) String token, @Url String path);

    @POST("")
    @Returns(SharedFallbackErrorMapper.class)
    void initiateOTPChallenge(@Header(TOKEN_HEADER) String token, @Url String path);

    @POST("")
    @Returns(SharedListErrorMapper.class)
    void initiateSCQChallenge(@Header(TOKEN_HEADER) String token, @Url String path);

    @POST("")
    @Returns(SharedErrorMapper.class)
    void initiateOOBChallenge(@Header(TOKEN_HEADER) String token, @Url String path, @Query("phoneName") String phoneName);

    @POST("")
    @Returns(SharedOptionalErrorMapper.class)
    void initiateRPCChallenge(@Header(TOKEN_HEADER) String token, @Url String path, @Query("phoneName") String phoneName);

    @POST("")
    @Returns(ValidateChallengeErrorMapper.class)
    void validateOOBChallenge(@Header(TOKEN_HEADER) String token, @Url String path, @Query("code") String code);

    @POST("")
    @Returns(ValidateChallengeErrorMapper.class)
    void validateRPCChallenge(@Header(TOKEN_HEADER) String token, @Url String path, @Query("queryStatusId") String queryStatusId);

    @POST("")
    @Returns(ValidateChallengeErrorMapper.class)
    void validateKBAChallenge(@Header(TOKEN_HEADER) String token, @Url String path, @Body ArrayList<KbaAnswer> answers);

    @POST("")
    @Returns(ValidateChallengeErrorMapper.class)
    void validateSCQChallenge(@Header(TOKEN_HEADER) String token, @Url String path, @Body ArrayList<ScqAnswer> answers);

    @POST(DEVICE_INFO_PATH)
    @Returns(SharedDefaultErrorMapper.class)
    void sendWelleZoDeviceInfo(@Body DeviceInfo deviceInfo);
}
