package app.camera2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.model2.DefaultCodedText;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplayedFramesTest {
    final List<DefaultCodedText> missing = new ArrayList<>();

    @Subscribe
    public void onEvent(DefaultCodedText e) {
        missing.add(e);
    }

    @Test
    public void framesFromAssetsAreDecodedAndAMissingFolderIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssetFrameProvider provider = new AssetFrameProvider(activity, "frames/", 0, 0, false, 0);
        assertTrue(provider.loadNextFrame());
        assertEquals(2, provider.frameCount);
        assertEquals(8, provider.frameBitmap.getWidth());
        assertEquals(8 * 6 * 3 / 2, provider.frameData.length);
        assertEquals(42, provider.frameData[1] & 0xff); // Y of grey 30

        // FrameDrawer re-posts itself every 10000/frameCount ms while the camera runs
        provider.running = true;
        provider.previewTarget = new Object();
        provider.scheduleNextFrame();
        assertEquals(5000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                - android.os.SystemClock.uptimeMillis());

        EventBus.getDefault().register(this);
        AssetFrameProvider none = new AssetFrameProvider(activity, "nothing/", 0, 0, false, 0);
        assertFalse(none.loadNextFrame());
        EventBus.getDefault().unregister(this);
        assertEquals(1, missing.size());
        assertEquals(5, missing.get(0).code);
    }
}
