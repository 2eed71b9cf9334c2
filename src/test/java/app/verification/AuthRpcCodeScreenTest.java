package app.verification;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lanteza.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.challenge2.PhoneChallengeFragment;
import challenge.ChallengeUpdate;
import navigation.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class AuthRpcCodeScreenTest {

    /** The phone screen hands the code screen the challenge and the update under two bundle keys that
     *  are both stripped (PhoneChallengeFragment:222,250), so the update overwrites the challenge and the code
     *  screen's cast of it stops (ChallengeRpcFragment:53). */
    @Test
    public void codeScreenStopsAtTheCollidingStrippedBundleKeys() {
        FragmentManager fragments = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get().getSupportFragmentManager();
        PhoneChallengeFragment phone = new PhoneChallengeFragment();
        phone.setArguments(new Bundle());
        FragmentNavigator.show(fragments, phone, null, false, true);
        fragments.executePendingTransactions();
        phone.onChallengeUpdate(new Gson().fromJson("{\"authenticationCode\":\"4821\"}", ChallengeUpdate.class));
        ClassCastException stop = assertThrows(ClassCastException.class, fragments::executePendingTransactions);
        assertTrue(Arrays.toString(stop.getStackTrace()).contains("ChallengeRpcFragment.onCreateView(ChallengeRpcFragment.java:53)"));
    }
}
