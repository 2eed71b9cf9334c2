package app.barcode;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;
import com.lanlazo.renbedex.barcode.BarcodeFragment;
import com.manateeworks.BarcodeScanner;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {
    /** A 1-row-high bar pattern (narrow bar = 0, wide = 1) for the given bits, repeated over h rows. */
    static byte[] bars(String bits, int h, int[] width) {
        StringBuilder row = new StringBuilder("  ");
        for (char b : bits.toCharArray()) row.append(b == '1' ? "##" : "#").append(' ');
        int w = row.length();
        width[0] = w;
        byte[] frame = new byte[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) frame[y * w + x] = (byte) (row.charAt(x) == '#' ? 0 : 255);
        return frame;
    }

    @Test
    public void sessionDecodesGeneratedBarcode() {
        Context context = RuntimeEnvironment.getApplication();
        ScanSession session = new ScanSession(context, new JSONObject(), 1, 2);
        assertEquals(2, session.scanFrame(new byte[4], 2, 2).size); // not configured yet
        session.configure();
        assertTrue(session.ready);
        assertEquals(2, session.getDirection());
        int[] w = new int[1];
        session.frame = bars("01000001", 3, w); // 'A'
        session.width = w[0];
        session.height = 3;
        BarcodeScanner.MWResult found = session.scanGrayscale();
        assertArrayEquals(new byte[] {'A'}, found.bytes);
        assertEquals(BarcodeScanner.TYPE_BARS, found.type);
        assertEquals(1, session.scanFrame(new byte[16], 4, 4).size); // blank frame: no code
        session.release();
        assertFalse(session.ready);

        ScienceLoader loader = new ScienceLoader();
        loader.load();
        assertNotNull(loader.science);
        assertFalse(loader.loaded); // the native detector library is not on this machine
        loader.unload();
        assertNull(loader.science);
    }

    @Test
    public void barcodeScreenWithoutCameraEndsWithError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BarcodeFragment fragment = new BarcodeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.initializeController();
        assertNotNull(fragment.errorState);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barcodeScreenAttachesScannerToCameraPreview() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BarcodeFragment fragment = new BarcodeFragment();
        fragment.camera = new app.camera2.AssetFrameProvider(activity, "frames/", 0, 0, false, 0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        app.widget.broadcast.CaptureBroadcasts.sendCommand(activity, 20000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && app.camera2.CameraController.state != 1; i++) Thread.sleep(10);
        app.widget.broadcast.CaptureBroadcasts.sendCommand(activity, 20001);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.initializeController();
        assertNull(fragment.errorState);
        assertTrue(fragment.barcodeScanner.ready);
        assertSame(fragment.barcodeController, fragment.cameraController.preview.frameProcessor);
        assertSame(fragment.getView(), fragment.cameraController.preview.getParent());
        app.camera2.CameraPreview preview = fragment.cameraController.preview;
        fragment.deinit();
        assertFalse(fragment.barcodeScanner.ready);
        assertNull(fragment.barcodeController);
        assertNull(preview.frameProcessor);
        assertEquals(0, app.camera2.CameraController.state);
        app.camera2.CameraControllerTest.release(fragment.cameraController);
    }
}
