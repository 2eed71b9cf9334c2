package app.auth.fingerprint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.lanteza.ArchitectApplication;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.di.AppComponent;
import authui.AuthenticationFragment;
import biometric.FingerprintHardware;

@RunWith(RobolectricTestRunner.class)
public class AuthFingerprintTest {

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
    }

    /** With a sensor the started login screen builds the fingerprint presenter, whose reader looks its
     *  services up by stripped names: the fingerprint service is not found and it stops (FingerprintHardware:37-40),
     *  so enrol, login and unenrol are never reached. */
    @Test
    public void fingerprintReaderStopsAtTheStrippedServiceName() {
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        ((ShadowFingerprintManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class)))
                .setIsHardwareDetected(true);
        assertTrue(graph.fingerprintAvailability.get().isAvailable());
        NullPointerException stop = assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
        assertEquals(FingerprintHardware.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals(40, stop.getStackTrace()[0].getLineNumber());
        assertTrue(java.util.Arrays.toString(stop.getStackTrace()).contains("AuthenticationFragment.onCreateView"));
    }

    /** The dialog shows an error; its cancel button, or Back, dismisses it and the login screen forgets it. */
    @Test
    public void dialogShowsErrorsAndCancelDismisses() {
        MainActivity activity = start();
        AuthenticationFragment login = new AuthenticationFragment();
        FingerprintDialogFragment dialog = new FingerprintDialogFragment();
        dialog.listener = login;
        login.fingerprintDialog = dialog;
        dialog.show(activity.getFragmentManager(), AuthenticationFragment.TAG);
        activity.getFragmentManager().executePendingTransactions();
        dialog.showError("Try again");
        assertEquals("Try again", ((TextView) dialog.getView().findViewById(R.id.fingerprint_status)).getText().toString());
        dialog.getView().findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(login.fingerprintDialog);
        assertFalse(dialog.isAdded());

        // Back closes the dialog itself: the fragment goes with it
        FingerprintDialogFragment again = new FingerprintDialogFragment();
        again.listener = login;
        login.fingerprintDialog = again;
        again.show(activity.getFragmentManager(), AuthenticationFragment.TAG);
        activity.getFragmentManager().executePendingTransactions();
        again.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(login.fingerprintDialog);
        assertFalse(again.isAdded());
        assertNull(activity.getFragmentManager().findFragmentByTag(AuthenticationFragment.TAG));
    }
}
