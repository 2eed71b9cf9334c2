// Pending: passes in a copy with the cycle in the build (see the area-core report); moves to src/test/java when the cycle is in.
package authui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import app.di.App;
import backend.BackendServer;
import com.lanteza.MainActivity;
import com.memberscooperativecu.mobile.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    BackendServer server;

    @After
    public void stop() { if (server != null) server.stop(); }

    /** Runs main-thread tasks one at a time until done holds (the server answers on its own thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(done.getAsBoolean());
    }

    static AuthenticationFragment open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get().loginFragment;
    }

    @Test
    public void passwordLoginChecksTheFieldsAndStartsWithTheDeviceData() throws Exception {
        server = new BackendServer(0);
        App.sessionUrl = "http://127.0.0.1:" + server.port();
        AuthenticationFragment login = open(null);

        login.passwordField.setText("x");
        login.passwordField.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(login.getString(R.string.authentication_error_invalid_username), login.usernameLayout.getError().toString());
        assertFalse(login.loginButton.isEnabled());

        login.usernameField.setText("member");
        login.passwordField.setText("wrong");
        assertTrue(login.loginButton.isEnabled());
        login.loginButton.performClick();
        assertEquals("member", ((auth.DefaultLoginPresenter) login.presenter).pendingLogin.username);
        assertEquals("", login.passwordField.getText().toString());
    }

    @Test
    public void linksSwitchUserVersionAndDeepLinkInstruction() throws Exception {
        AuthenticationFragment login = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/fastbalance")));
        await(() -> login.rootView.findViewById(R.id.InstructionText).getVisibility() == View.VISIBLE);

        login.rootView.findViewById(R.id.tv_forgot_password).performClick();
        Intent opened = shadowOf(login.getActivity()).getNextStartedActivity();
        assertEquals(login.getString(R.string.URL_FORGOT_PASSWORD), opened.getDataString());

        login.setEmail("member");
        login.rememberMeCheckBox.setChecked(false);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", login.usernameField.getText().toString());
        assertTrue(login.usernameField.isFocusable());
    }

    @Test
    public void fastBalanceDrawerShowsAccountsOrTheInstruction() {
        AuthenticationFragment login = open(null);
        login.fastBalanceButton.performClick();
        assertEquals(login.getString(R.string.fastbalance_widget_fast_balance_default_instruction), login.noFastBalancesText.getText().toString());
        assertEquals(View.GONE, login.fastBalanceList.getVisibility());

        account.Account2 savings = new com.google.gson.Gson().fromJson("{\"nickname\":\"Savings\",\"availableBalance\":12.5}", account.Account2.class);
        login.showFastBalances(java.util.Collections.singletonList(savings));
        assertEquals(1, login.fastBalanceList.getAdapter().getCount());
        assertEquals(View.VISIBLE, login.fastBalanceList.getVisibility());
        login.showFastBalanceResult(null);
        assertEquals(login.getString(R.string.shared_errSystemGeneral), login.noFastBalancesText.getText().toString());
    }

    @Test
    public void fingerprintDialogShowsErrorsAndCancelClosesIt() {
        AuthenticationFragment login = open(null);
        login.onSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        app.auth.fingerprint.FingerprintDialogFragment dialog = login.fingerprintDialog;
        assertTrue(dialog.getDialog().isShowing());
        login.onFingerprintError("Not recognized");
        assertEquals("Not recognized", dialog.statusView.getText().toString());
        dialog.getView().findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(login.fingerprintDialog);
    }
}
