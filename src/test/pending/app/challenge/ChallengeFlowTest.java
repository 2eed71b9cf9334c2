// Pending: passes in a copy with the cycle in the build (see the area-core report); moves to src/test/java when the cycle is in.
package app.challenge;

import static org.junit.Assert.*;

import android.widget.TextView;

import app.config.EntryInfo;
import authui.AuthenticationFragment;
import com.lanteza.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFlowTest {

    static String shownMessage() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void errorsAndTerminationShowDialogs() {
        AuthenticationFragment screen = Robolectric.buildActivity(MainActivity.class).setup().get().loginFragment;
        EntryInfo error = new EntryInfo();
        error.title = "Offline";
        error.message = "No connection";
        screen.showError(error);
        assertEquals("No connection", shownMessage());
        screen.showTerminationError("The verification has ended.");
        assertEquals("The verification has ended.", shownMessage());
    }
}
