package app.widget.broadcast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureBroadcastsTest {
    @Test
    public void sdkBroadcastsReachLocalReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(""));
        CaptureBroadcasts.sendStatus(context, 50003);
        CaptureBroadcasts.sendCommand(context, 20015);
        CaptureBroadcasts.broadcastRefresh(context);
        CaptureBroadcasts.sendError(50011, context, "no camera");
        CaptureBroadcasts.sendStatus(null, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, got.size());
        assertEquals(50003, got.get(0).getIntExtra("", 0));
        assertEquals(20015, got.get(1).getIntExtra("", 0));
        assertEquals(40019, got.get(2).getIntExtra("", 0));
        assertEquals("no camera", got.get(3).getStringExtra("")); // both extras share the stripped key
        assertEquals(Configuration.ORIENTATION_PORTRAIT, CaptureBroadcasts.getOrientation(context));
    }
}
