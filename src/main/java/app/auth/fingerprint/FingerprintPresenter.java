/*
 * Runs fingerprint sign-in and device enrollment for a view. Registration creates a key pair in
 * the Android keystore and hands the public key to the view. On login, the
 * fingerprint-authenticated Signature signs a payload built from stored preference values. The
 * signed request waits in pendingLogin while the view collects device info, and goes to the login
 * service once the device-info event arrives. The login result event then stores the CSRF token,
 * session timing and logged-in state, or shows an error dialog, so the calls must come in the
 * order prompt, crypto result, device info, login.
 */
package app.auth.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.text.TextUtils;
import android.util.Base64;

import app.main.PreferenceHelper;

import app.config.AppEventBus;

import app.challenge.ChallengeFlow;

import app.crypto.KeystoreCipher;
import app.crypto.KeyStoreHelper;
import app.crypto.TransformationProvider;

import app.wellezo.api.WelleZoServiceApi;

import authui.DeviceInfoCallback;
import authui.NavigationMenuLoader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import biometric.FingerprintHardware;

import challenge.DeviceInfo;

import com.squareup.otto.Subscribe;

import errormapping.SharedDefaultErrorMapper;

import presenter.BasePresenter;

import state.ActivityState;

import login.LoginService;

import fingerprint.FingerprintLoginEvent;

import app.auth.fingerprint2.LoginPayload;
import app.auth.fingerprint2.LoginRequest;

import csrf.CsrfTokenStore;

import api.LoginResponse;


import strings.StringDecoder;

import java.nio.charset.StandardCharsets;

import checks.Checks;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class FingerprintPresenter extends BasePresenter implements DeviceInfoCallback {
    public final FingerprintCallbacks view;
    public final KeyStoreHelper keyStoreHelper;
    public final KeystoreCipher keystoreCipher;
    public final LoginService loginService;
    public final AppEventBus bus;
    public final CsrfTokenStore csrfTokenStore;
    public final WelleZoServiceApi deviceInfoSender;
    public final ChallengeFlow challengeFlow;
    /**
     * Login request waiting for device info to be sent. It is null after construction, set only
     * after a successful signature, and reset to null only when a successful login event arrives.
     */
    public LoginRequest pendingLogin;
    public final ActivityState activityState;
    public final NavigationMenuLoader navigationMenuLoader;

    public FingerprintPresenter(FingerprintCallbacks view, LoginService loginService, AppEventBus bus,
                                CsrfTokenStore csrfTokenStore, WelleZoServiceApi deviceInfoSender,
                                ChallengeFlow challengeFlow, ActivityState activityState, NavigationMenuLoader navigationMenuLoader) {
        // The fingerprint hardware wrapper is built from the view's context and passed to the base
        // presenter; startFingerprintPrompt later starts authentication through it as hardware.
        super(view, new FingerprintHardware(view.getContext()));
        this.view = view;
        // Asymmetric helper keyed by the package name. registerDevice, createCryptoObject and
        // deleteKeyEntry all work on the key stored under its alias.
        keyStoreHelper = new KeyStoreHelper(view.getContext().getPackageName(), KeyStoreHelper.Option.ASYMMETRIC);
        // key name is the package name followed by an encoded suffix
        keystoreCipher = new KeystoreCipher(new StringBuilder().append(view.getContext().getPackageName())
                .append(StringDecoder.decode("", 4)).toString());
        this.loginService = loginService;
        this.bus = bus;
        this.csrfTokenStore = csrfTokenStore;
        this.deviceInfoSender = deviceInfoSender;
        this.challengeFlow = challengeFlow;
        // The challenge flow is given this view directly, changing that shared object before any
        // login event can reach handleAccepted.
        challengeFlow.view = view;
        pendingLogin = null;
        this.activityState = activityState;
        this.navigationMenuLoader = navigationMenuLoader;

    }

    @Override
    public final void deleteKeyEntry() {
        // Both preferences are overwritten with empty strings rather than removed, so later reads
        // with an empty default cannot tell the two cases apart.
        PreferenceHelper.putStringPref(view.getContext(), StringDecoder.decode("", 178), "");
        PreferenceHelper.putStringPref(view.getContext(), StringDecoder.decode("", 1575), "");
        // The keystore entry is deleted only when one exists. A KeyStoreException is rethrown
        // unchecked, so unenrollDevice stops before it contacts the login service.
        if (keyStoreHelper.hasKey()) {
            try {
                KeyStore keyStore = keyStoreHelper.getKeyStore();
                keyStore.deleteEntry(keyStoreHelper.getAlias());
            } catch (KeyStoreException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Prefers a Signature from the key pair so handleCryptoResult can sign once the fingerprint is
     * accepted. A cipher-based object carries no Signature, so a login started with it ends in
     * handleCryptoResult's dismiss branch.
     */
    public final FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        try{
            Signature signature = keyStoreHelper.initSignature();
            return new FingerprintManager.CryptoObject(signature);}
        catch (NoSuchAlgorithmException e){
            // signing is not available, fall back to a cipher
        }
        Cipher cipher;
        try {
            cipher = TransformationProvider.CipherFactory.createCipher(keystoreCipher);
            SecretKey key = keystoreCipher.getSecretKey();
            // The cipher is set up for decryption with the secret key. An
            // UnsupportedOperationException from the factory or the key lookup becomes a
            // RuntimeException, while the declared checked exceptions pass to the caller.
            cipher.init(Cipher.DECRYPT_MODE, key);

        } catch (UnsupportedOperationException e) {

            throw new RuntimeException(e);
        }
        return new FingerprintManager.CryptoObject(cipher);
    }

    public final void handleCryptoResult(FingerprintManager.CryptoObject cryptoObject) {
        String deviceId = PreferenceHelper.getStringPref(view.getContext(), StringDecoder.decrypt("", 19), "");

        String encryptedCredential = PreferenceHelper.getStringPref(view.getContext(),
                StringDecoder.decrypt("", 6), "");

        // Both values fall back to empty strings when absent and are passed on as they are.
        LoginPayload payload = LoginPayload.getInstance(deviceId, encryptedCredential);
        String signatureStr = null;
        Signature signature = cryptoObject != null ? cryptoObject.getSignature() : null;
        if (signature != null) {
            // The ordered payload text is signed as UTF-8 bytes. The result is Base64-encoded with
            // the DEFAULT flag, which wraps long lines and ends with a newline.
            byte[] signedData = payload.getOrderedPayload().getBytes(StandardCharsets.UTF_8);
            Checks.checkNotNull(StringDecoder.decrypt("", 6), signedData);
            try {
                signature.update(signedData);
                byte[] authenticationResult = signature.sign();
                Checks.checkNotNull(StringDecoder.decrypt("", 779), authenticationResult);
                signatureStr = Base64.encodeToString(authenticationResult, Base64.DEFAULT);
            } catch (Exception e) {
                // signing failed, no login request is prepared
            }
        }
        // On success the prompt closes, loading is shown, the request is parked and device info
        // collection starts, and the login itself waits for onWelleZoDeviceInfoSent. A null crypto
        // object, the cipher fallback or a signing failure all lead to the close-and-dismiss
        // branch.
        if (signatureStr != null) {
            view.onBack();
            view.showLoading();
            pendingLogin = LoginRequest.getInstance(payload, signatureStr);
            view.collectDeviceInfo(true);
        } else {
            view.onBack();
            view.onDismissRequest();
        }
    }

    public final void startFingerprintPrompt() {
        // Nothing happens unless the base presenter reports ready. Both preferences must be
        // non-empty for the prompt to appear; otherwise the view shows instructions instead.
        if (isReady()) {
            String deviceId = PreferenceHelper.getStringPref(view.getContext(), StringDecoder.decode("", 475), "");

            String certificate = PreferenceHelper.getStringPref(view.getContext(),
                    StringDecoder.decode("", -93), "");

            if (deviceId.length() > 0 && certificate.length() > 0) {
                // This presenter is passed as both arguments, so authentication results come back
                // to it.
                hardware.startAuthentication(this, this);
                view.showFingerprintDialog();
            } else {
                view.showFingerprintInstruction();
            }
        }
    }

    public final void registerDevice() {
        try {
            // An existing key pair is reused, so repeated registration yields the same public key.
            if (!keyStoreHelper.hasKey()) {
                keyStoreHelper.generateKey();
            }
            KeyStore keyStore = keyStoreHelper.getKeyStore();
            Certificate certificate = keyStore.getCertificate(keyStoreHelper.getAlias());
            Checks.checkNotNull(StringDecoder.decrypt("", -25), certificate);
            Key publicKey = certificate.getPublicKey();
            Checks.checkNotNull(StringDecoder.decrypt("", -19), publicKey);

            // Only the public key is encoded and handed to the view; the private key stays in the
            // keystore.
            final String encodedPublicKey = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
            Checks.checkNotNull(StringDecoder.decrypt("", 5), encodedPublicKey);

            String deviceId = PreferenceHelper.getStringPref(view.getContext(), StringDecoder.decrypt("", 243), "");
            // When no id is stored, a random UUID is created and saved before it is handed to the
            // view.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                PreferenceHelper.putStringPref(view.getContext(),
                        StringDecoder.decrypt("", 68),
                        deviceId);
            }

            view.onDeviceRegistered(deviceId, encodedPublicKey);
        } catch (Exception e) {
            // Any failure, checked or not, propagates as its own type. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    public final void unenrollDevice() {
        deleteKeyEntry();
        String deviceId = PreferenceHelper.getStringPref(view.getContext(), StringDecoder.decode("", 4), "");
        loginService.unenroll(deviceId);
    }

    public final void onResponseText(String responseText) {
        deleteKeyEntry();
        // Any response text removes the local key. Buttons are enabled only when the text contains
        // the decoded marker, and a null text throws on contains.
        view.setButtonsEnabled(responseText.contains(StringDecoder.decode("", -28)));
    }

    @Subscribe
    public void onFingerprintLogin(FingerprintLoginEvent responseEvent) {
        // A null event is handled like a failed attempt with no message: loading is hidden and the
        // prompt dismissed.
        if (responseEvent != null) {
            if (responseEvent.isSuccessful()) {
                pendingLogin = null;
                // When the challenge flow takes over an accepted login, session setup is left to
                // it. Otherwise the CSRF token and session timing from the result are stored, and
                // the user is marked logged in before the navigation menu registers.
                if (!challengeFlow.handleAccepted(responseEvent)) {
                    csrfTokenStore.setCsrfToken(responseEvent.getResult().getAntiForgeryToken());
                    activityState.sessionTimeoutInMillis = responseEvent.getResult().getSessionTimeoutInMillis();
                    activityState.sessionTimeoutWarningGracePeriodInMillis = responseEvent.getResult().getSessionTimeoutWarningGracePeriodInMillis();
                    activityState.loggedIn = true;
                    navigationMenuLoader.register();
                }
            } else {
                view.hideLoading();
                LoginResponse loginResponse = null;
                try {
                    loginResponse = new Gson().fromJson(responseEvent.getErrorResponseBody(), LoginResponse.class);
                } catch (JsonSyntaxException e) {
                    // unparsable body, the default error prompt is shown
                }
                // The server's error message is used when the body parses and contains one;
                // otherwise the prompt's default message is used. The title always comes from the
                // prompt.
                String errorMessage = loginResponse != null && loginResponse.getErrorMessage() != null ? loginResponse.getErrorMessage() : responseEvent.getErrorPrompt().message;
                view.showDialog(responseEvent.getErrorPrompt().title, errorMessage);
            }
        } else {
            view.hideLoading();
            view.onDismissRequest();
        }
    }

    @Subscribe
    public void onWelleZoDeviceInfoSent(SharedDefaultErrorMapper response) {
        // The request is sent only if a signed login is parked, and this handler does not clear
        // it. Device-info events with nothing parked are ignored.
        if (pendingLogin != null) {
            loginService.login(pendingLogin);
        }
    }

    @Override
    public final void sendDeviceInfo(String deviceInfo) {
        // Wraps the raw device info string in a DeviceInfo and forwards it to the sender.
        deviceInfoSender.sendWelleZoDeviceInfo(new DeviceInfo(deviceInfo));
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged
        // without being wrapped.
        throw (T) thrown;
    }
}
