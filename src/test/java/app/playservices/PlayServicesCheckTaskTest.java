package app.playservices;

import android.os.Bundle;
import static org.junit.Assert.assertNotEquals;

import com.lanteza.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Without Play services the provider check reports its error code (and offers the resolution). */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesCheckTaskTest {
    @Test
    public void missingPlayServicesGiveAnErrorCode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        PlayServicesCheckTask task = new PlayServicesCheckTask(activity, activity);
        Integer code = task.doInBackground();
        assertNotEquals(0, code.intValue());
        task.onPostExecute(code);
    }
}
