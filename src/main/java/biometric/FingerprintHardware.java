/*
 * Connects the platform fingerprint API to an authentication session. The constructor fetches the
 * fingerprint and keyguard system services. startAuthentication stores the session, cancels any
 * earlier scan and starts a new one, passing this object as the platform callback. The platform
 * then calls the four AuthenticationCallback overrides, which send errors, help text, failed tries
 * and successes to the stored session's presenter callbacks. The session must be stored before any
 * callback arrives: a callback that finds none throws, unless it is a suppressed error.
 */
package biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.UserNotAuthenticatedException;

import java.security.InvalidKeyException;

import app.auth.fingerprint.FingerprintPresenter;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import presenter.BasePresenter;
import strings.StringDecoder;

public final class FingerprintHardware extends FingerprintManager.AuthenticationCallback {

  //region Fields

  public final FingerprintManager fingerprintManager;
  public final KeyguardManager keyguardManager;
  /**
   * Signal for the scan in progress; each startAuthentication cancels it and replaces it.
   */
  public CancellationSignal cancellationSignal;
  /**
   * Read by every callback and cast to BasePresenter or FingerprintPresenter, so the session
   * object must be both.
   */
  public AuthSession session;
  /**
   * While true, platform errors are dropped; a cancel error clears it, and each new scan resets
   * it.
   */
  public boolean suppressError;

  //endregion

  //region Constructors

  public FingerprintHardware(Context context) {
    super();
    int code = StringDecoder.nextNumber();
    // A null context is rejected before any service lookup.
    Checks.checkNotNull(StringDecoder.decodeString(code*4%code!=0? StringDecoder.encodeString("",30) : "",135),context);
    int code1 = StringDecoder.nextNumber();
    Object fingerprintService=context.getSystemService(StringDecoder.decodeString(code1*5%code1!=0? StringDecoder.decodeString("",75) : "",561));
    // getSystemService returns null when the service is unavailable; throwing here means no
    // instance exists without both managers.
    if(fingerprintService==null){
      int code2 = StringDecoder.nextNumber();
      throw new NullPointerException(StringDecoder.decodeString(code2*5%code2==0? "" : StringDecoder.encodeString("",15),95));
    }
    this.fingerprintManager = (FingerprintManager)fingerprintService;
    int code2 = StringDecoder.nextNumber();
    Object keyguardService=context.getSystemService(StringDecoder.decodeString(code2*2%code2==0? "" : StringDecoder.decodeString("",94),42));
    // The keyguard service gets the same null guard, since getDeviceCredentialIntent relies on it.
    if(keyguardService==null){
      int code3 = StringDecoder.nextNumber();
      throw new NullPointerException(StringDecoder.decodeString(code3*3%code3!=0? StringDecoder.decodeString("",106) : "",15));
    }
    this.keyguardManager = (KeyguardManager)keyguardService;
  }

  //endregion

  //region Helpers

  public void startAuthentication(AuthSession session, CryptoCallback<FingerprintManager.CryptoObject> cryptoCallback) {
    int code5 = StringDecoder.nextValue();
    // The session must be non-null; it is stored before the scan starts, so callbacks from the new
    // scan can reach it.
    Checks.checkNotNull(StringDecoder.encodeString(code5*3%code5!=0? StringDecoder.decodeString("",42) : "",35),session);
    if (Integer.parseInt("0") == 0) {
      this.session=session;
    }
    // The previous scan is cancelled first, so only one scan at a time reports to this callback.
    if (this.cancellationSignal != null) {
      if ((Integer.parseInt("0") != 0 ? 12 : 13) != 0) {
        cancellationSignal.cancel();
      }
    }
    cancellationSignal = new CancellationSignal();
    // Errors from the new scan must reach the session, so suppression is cleared here.
    suppressError = false;
    try {
      // With a crypto callback, the crypto object comes from the presenter's createCryptoObject;
      // without one the scan runs without it. On success the method returns here and skips the
      // unenrollDevice call after the try.
      fingerprintManager.authenticate(cryptoCallback != null ? ((FingerprintPresenter)cryptoCallback).createCryptoObject() : null,this.cancellationSignal, 0, this, null);
      return;
    } catch (UserNotAuthenticatedException e) {
      // The key needs the user to authenticate first. The session's current authentication is
      // cancelled and the device-credential confirmation screen is started through its callbacks,
      // and the method returns without unenrolling.
      getDeviceCredentialIntent();
      ((BasePresenter)session).cancelAuthentication();
      if (Integer.parseInt("0") == 0) {
        ((BasePresenter)session).callbacks.startIntent(((BasePresenter)session).hardware.getDeviceCredentialIntent());
      }
      return;
    } catch (InvalidKeyException e) {
      // An invalid key, like any other exception caught below, leads to the session's
      // unenrollDevice call after the try block.
      int code6 = StringDecoder.nextValue();
      String text=code6*4%code6==0? "" : StringDecoder.encodeString("",31);
      if (Integer.parseInt("0") == 0) {
        StringDecoder.encodeString(text,85);
      }
      StringBuilder builder = new StringBuilder();
      int code8 = 1;
      if (Integer.parseInt("0") == 0) {
        code8 = StringDecoder.nextValue();
      }
      String label=code8*2%code8==0? "" : StringDecoder.encodeString("",56);
      builder.append(Integer.parseInt("0") == 0 ? StringDecoder.encodeString(label,5) : label);
      String message = e.getMessage();
      if (Integer.parseInt("0") == 0) {
        builder.append(message);
      }
    } catch (Exception ex) {
      int code9 = StringDecoder.nextValue();
      String text=code9*5%code9!=0? StringDecoder.encodeString("",11) : "";
      if (Integer.parseInt("0") == 0) {
        StringDecoder.encodeString(text,84);
      }
      StringBuilder builder = new StringBuilder();
      int code10 = 1;
      if (Integer.parseInt("0") == 0) {
        code10 = StringDecoder.nextValue();
      }
      String label=code10*4%code10==0? "" : StringDecoder.encodeString("",12);
      if (Integer.parseInt("0") == 0) {
        label = StringDecoder.encodeString(label,58);
      }
      builder.append(label);
      builder.append(ex.getMessage());
    }
    ((FingerprintPresenter)session).unenrollDevice();
  }

  public Intent getDeviceCredentialIntent() {
    // The intent has no title or description; the platform gives null when no secure lock screen
    // is set.
    Intent intent = Integer.parseInt("0") != 0 ? null : keyguardManager.createConfirmDeviceCredentialIntent(null, null);
    int code = StringDecoder.nextValue();
    // The intent goes through checkResult before the caller gets it.
    Checks.checkResult(StringDecoder.encodeString(code*4%code!=0? StringDecoder.encodeString("",63) : "",3),intent);
    return intent;
  }

  //endregion

  //region AuthenticationCallback

  @Override
  public void onAuthenticationError(int errMsgId, CharSequence errString) {
    super.onAuthenticationError(errMsgId, errString);
    // While suppressed, every error is ignored. Only the cancel error also ends suppression, so
    // errors after it reach the session again.
    if (suppressError) {
      if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
        suppressError = false;
      }
    } else {
      switch (errMsgId) {
        case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
        case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
          // Both lockout kinds end in the session's onLockout, after a credential intent is built
          // and discarded.
          if (session != null) {
            String.valueOf(errString);
            if (Integer.parseInt("0") == 0) {
              ((BasePresenter)session).hardware.getDeviceCredentialIntent();
            }
            ((BasePresenter)session).callbacks.onLockout();
          } else {
            int code = 1;
            int key = 3;
            if (Integer.parseInt("0") != 0) {
              key = 1;
            } else {
              code = StringDecoder.nextNumber();
            }
            String failMessage=StringDecoder.decodeString(code*3%code!=0? StringDecoder.encodeString("",48) : "",key);
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so no error is
            // lost silently when no session was stored.
            Intrinsics.throwUninitializedPropertyAccessException(failMessage);
            throw null;
          }
          break;
        default:
          // Any other error code shows its platform text as a status message.
          if (session != null) {
            String message = String.valueOf(errString);
            ((BasePresenter)session).callbacks.showStatusMessage(message);
          } else {
            int code = 1;
            int key = 1;
            if (Integer.parseInt("0") == 0) {
              code = StringDecoder.nextNumber();
              key = -3;
            }
            String failMessage=StringDecoder.decodeString(code*4%code!=0? StringDecoder.encodeString("",65) : "",key);
            Intrinsics.throwUninitializedPropertyAccessException(failMessage);
            throw null;
          }
          break;
      }
    }
  }

  @Override
  public void onAuthenticationFailed() {
    super.onAuthenticationFailed();
    // A fingerprint that was read but not recognized asks the user to try again, and needs a
    // stored session.
    if (session == null) {
      int code = 1;
      int key = 1;
      if (Integer.parseInt("0") == 0) {
        code = StringDecoder.nextNumber();
        key = 32;
      }
      String failMessage=StringDecoder.decodeString(code*5%code==0? "" : StringDecoder.decodeString("",26),key);
      Intrinsics.throwUninitializedPropertyAccessException(failMessage);
      throw null;
    }
    ((BasePresenter)session).callbacks.onFingerprintTryAgain();
  }

  @Override
  public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    super.onAuthenticationHelp(helpMsgId, helpString);
    // Help hints such as a partial or dirty scan are shown as status text through the session.
    if (session == null) {
      int code=StringDecoder.nextValue();
      String failMessage=StringDecoder.encodeString(code*2%code!=0? StringDecoder.decodeString("",73) : "",31);
      Intrinsics.throwUninitializedPropertyAccessException(failMessage);
      throw null;
    }
    String message = String.valueOf(helpString);
    ((BasePresenter)session).callbacks.showStatusMessage(message);
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    super.onAuthenticationSucceeded(result);
    if (session == null) {
      int code=StringDecoder.nextValue();
      Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.encodeString(code*3%code!=0?StringDecoder.decodeString("",116):"",100));
      throw null;
    }
    // A null result passes a null crypto object on; the session must be a FingerprintPresenter to
    // receive it.
    FingerprintManager.CryptoObject cryptoObject = result != null ? result.getCryptoObject() : null;
    ((FingerprintPresenter)session).handleCryptoResult(cryptoObject);
  }

  //endregion

  //region Inner classes/interfaces

  public interface AuthSession {}

  //endregion

}
