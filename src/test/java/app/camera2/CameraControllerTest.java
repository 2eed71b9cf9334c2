package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import analysis.IqaFrameAnalyzer;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.widget.broadcast.CaptureBroadcasts;
import camera.preview.FrameListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    @Test
    public void commandsOpenCameraAndStreamReplayedFrames() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssetFrameProvider camera = new AssetFrameProvider(activity, "frames/", 0, 90, false, 0);
        CameraController controller = new CameraController(activity, camera, new JSONObject());
        List<Integer> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getIntExtra("", 0));
            }
        }, new IntentFilter(""));

        // commands out of order are ignored: no preview session or preview before the camera is open
        CaptureBroadcasts.sendCommand(activity, 20001);
        CaptureBroadcasts.sendCommand(activity, 20003);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CameraController.state);
        assertEquals(null, controller.preview);

        CaptureBroadcasts.sendCommand(activity, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !statuses.contains(50000); i++) { // opened on the worker thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, CameraController.state);
        assertTrue(camera.isOpen());
        assertTrue(statuses.contains(50000));

        CaptureBroadcasts.sendCommand(activity, 20001);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, CameraController.state);
        CameraPreview cameraPreview = controller.preview;
        List<int[]> frames = new ArrayList<>();
        IqaFrameAnalyzer analyzer = new IqaFrameAnalyzer(activity, new JSONObject());
        IqaFrameAnalyzer.cacheDir.mkdirs();
        Files.write(new File(IqaFrameAnalyzer.cacheDir, "scores.csv").toPath(), new byte[0]);
        cameraPreview.frameProcessor = new FrameListener() {
            public void handlePreviewFrame(byte[] f, int fmt, int w, int h, int rot, int fps) {
                frames.add(new int[] {f.length, w, h, rot, analyzer.analyze(f, w, h, fmt).code});
            }
            public void handleManuallyCapturedFrame(byte[] f, int size, int fmt, int w, int h) { }
        };
        cameraPreview.surfaceCreated(cameraPreview.getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, CameraController.state);
        assertTrue(statuses.contains(50003));

        CaptureBroadcasts.sendCommand(activity, 20003);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
        assertEquals(4, CameraController.state);
        assertTrue(camera.isPreviewing());
        assertTrue(frames.size() >= 2);
        assertEquals(8 * 6 * 3 / 2, frames.get(0)[0]);
        assertEquals(90, frames.get(0)[3]);
        // each replayed frame comes with its own size (8x6), so the IQA analyser judges it and saves its scores
        assertEquals(8, frames.get(0)[1]);
        assertEquals(6, frames.get(0)[2]);
        assertEquals(0, frames.get(0)[4]);

        CaptureBroadcasts.sendCommand(activity, 20006);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CameraController.state);
        release(controller);
    }

    /** The engine never lets go of its receiver; tests do, so engines of other tests stay out. */
    public static void release(CameraController controller) {
        LocalBroadcastManager.getInstance(controller.context).unregisterReceiver(controller.receiver);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(controller);
    }
}
