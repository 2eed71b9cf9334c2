package app.camera2;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import app.model.SessionSettings;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewSizingTest {
    @Test
    public void previewIsSizedCentredAndHidden() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraController controller = new CameraController(activity,
                new AssetFrameProvider(activity, "frames/", 0, 0, false, 0), new JSONObject());
        CameraPreview cameraPreview = new CameraPreview(activity, controller, new SessionSettings(new JSONObject()));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(cameraPreview, new FrameLayout.LayoutParams(1, 1));
        new PreviewCenterer(cameraPreview, new Size(640, 480)).run();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cameraPreview.getLayoutParams();
        assertEquals(Gravity.CENTER, lp.gravity);
        assertEquals(640, lp.width);
        assertEquals(480, lp.height);

        RelativeLayout relative = new RelativeLayout(activity);
        frame.removeView(cameraPreview);
        relative.addView(cameraPreview, new RelativeLayout.LayoutParams(1, 1));
        new PreviewCenterer(cameraPreview, new Size(320, 240)).run();
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) cameraPreview.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, rlp.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(320, rlp.width);

        CameraControllerTest.release(controller);
        new PreviewHider(cameraPreview).run();
        assertEquals(View.GONE, cameraPreview.getVisibility());

        DefaultCameraConfig config = new DefaultCameraConfig();
        assertEquals(new Size(640, 480), config.getPreviewSize());
        assertEquals(new Size(1280, 720), config.getPictureSize());
        assertTrue(config.isAutoFocus() && !config.isMirrored() && config.getMaxZoom() == 1);

        SettingsHolder holder = new SettingsHolder(activity);
        assertSame(activity.getApplicationContext(), holder.context);
        SettingsHolder.Flags flags = new SettingsHolder.Flags(true, false, true, false, true);
        assertArrayEquals(new boolean[] {true, false, true, false, true}, flags.values);
        assertArrayEquals(new boolean[5], SettingsHolder.DEFAULT_FLAGS.values);
    }
}
