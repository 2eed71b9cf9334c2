package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageConversions {

    /**
     * Resize bitmap to fit into maximum dimension and rotate it
     *
     * @param bitmap    Bitmap to resize
     * @param maxDim    Maximum output dimension
     * @param rotateDeg Rotation of output
     * @return Scaled and rotated bitmap
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxDim, int rotateDeg) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only shrinks the image. Smaller bitmaps keep their size but are still rotated. Example:
        // 4000x3000 with maxDim 1000 becomes 1000x750.
        if (width > maxDim || height > maxDim) {
            if (width > height) {
                // The int cast truncates. Example: 3000x1000 with maxDim 1000 gives height 333.
                height = (int) (height / ((double) width / (double) maxDim));
                width = maxDim;
            } else {
                width = (int) (width / ((double) height / (double) maxDim));
                height = maxDim;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return rotate(bitmap, rotateDeg);
    }

    /**
     * Convert bitmap to JPEG format bytes
     */
    public static byte[] toJpegBytes(Bitmap bitmap, int quality) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // The input bitmap is recycled, so the caller must not use it afterwards.
        bitmap.recycle();

        byte[] bytes = outputStream.toByteArray();
        try { outputStream.close(); } catch (IOException ignored) { }

        return bytes;
    }

    /**
     * Convert NV21 camera format into JPEG
     */
    public static byte[] nv21ToJpeg(byte[] nv21, int width, int height) {
        // Returns null for null input, and also when encoding throws.
        if (nv21 == null) return null;

        byte[] jpeg = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            // Null strides mean tightly packed rows. The buffer must hold width*height*3/2 bytes.
            // It is always encoded at quality 100.
            new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                    .compressToJpeg(new Rect(0, 0, width, height), 100, outputStream);
            jpeg = outputStream.toByteArray();

        } catch (Exception ignored) { } finally {
            try { if (outputStream != null) outputStream.close(); } 
            catch (IOException ignored) { }
        }

        return jpeg;
    }

    /**
     * Scale NV21 camera format bytes into JPEG byte array
     *
     * @param nv21      NV21 bytes
     * @param width     Width of frame
     * @param height    Height of frame
     * @param quality   JPEG quality (0-100)
     * @param max       Maximum output dimension
     * @param rotateDeg Rotation of output
     * @return Scaled JPEG bytes
     */
    public static byte[] decodeNv21Scaled(
            byte[] nv21, int width, int height, int quality, int max, int rotateDeg) {

        byte[] jpeg = nv21ToJpeg(nv21, width, height);
        // nv21 must be non-null and encodable, because jpeg.length is read directly.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The frame is encoded twice: first at full quality to decode it, then at the requested
        // quality after scaling.
        return toJpegBytes(scaleToFit(bitmap, max, rotateDeg), quality);
    }

    /**
     * Computes rotation angle for given orientation.
     */
    public static int rotationAngle(boolean inverted, boolean portrait, boolean landscapeFlip) {

        // Example: inverted and portrait give 270, or 90 with landscapeFlip. The modulo maps 360
        // back to 0.
        int angle = 0;
        if (inverted) angle += 180;
        if (portrait) angle += 90;

        if (landscapeFlip) return (360 - angle) % 360;
        return angle;
    }

    /**
     * Rotate bitmap by provided angle.
     * Creates new bitmap without filtering.
     *
     * @param bitmap Bitmap to rotate
     * @param degree Rotation in degrees
     * @return Rotated bitmap
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {

        // Any multiple of 360, negatives included, returns the same bitmap object rather than a
        // copy.
        if (degree % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        // The pivot is the centre, using integer halves. Filtering is off, and a 90 degree turn
        // swaps width and height.
        matrix.postRotate(degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap,0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
