package app.imaging;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageConversionTest {
    @Test
    public void bitmapToNv21ToJpegScaledAndRotated() {
        Bitmap white = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        byte[] nv21 = BitmapBytes.toYuvBytes(white);
        assertEquals(40 * 20 * 3 / 2, nv21.length);
        assertEquals(235, nv21[0] & 0xff); // Y of white
        assertEquals(128, nv21[40 * 20] & 0xff); // V of white
        assertEquals(40 * 20 * 4, BitmapBytes.toByteBuffer(white).remaining());

        Bitmap fitted = ImageConversions.scaleToFit(white, 10, 90);
        assertEquals(5, fitted.getWidth()); // 40x20 fits into 10x5, then turned a quarter
        assertEquals(10, fitted.getHeight());
        byte[] jpeg = ImageConversions.toJpegBytes(fitted, 80);
        assertEquals(10, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());
        assertNull(ImageConversions.nv21ToJpeg(null, 4, 4));

        assertSame(white, ImageConversions.rotate(white, -360));
        assertEquals(270, ImageConversions.rotationAngle(true, true, false));
        assertEquals(90, ImageConversions.rotationAngle(true, true, true));
        assertEquals(0, ImageConversions.rotationAngle(false, false, true));
        Bitmap big = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        assertEquals(3, ImageConversions.scaleToFit(big, 10, 0).getHeight());
        ImageConversions.toJpegBytes(big, 50);
        assertTrue(big.isRecycled());
    }
}
