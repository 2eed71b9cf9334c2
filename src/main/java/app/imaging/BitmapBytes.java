package app.imaging;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings({"unused", "SameParameterValue"})
public final class BitmapBytes {

    /**
     * Convert bitmap to YUV format bytes (NV21).
     *
     * @param input Input bitmap
     * @return Frame in YUV format
     */
    public static byte[] toYuvBytes(Bitmap input) {

        int width = input.getWidth();
        int height = input.getHeight();

        int[] argb = new int[width * height];
        input.getPixels(argb, 0, width, 0, 0, width, height);
        // Holds a Y plane of width*height bytes, then interleaved VU pairs. Width and height must
        // be even. Example: 4x2 gives 12 bytes, 8 Y and 2 VU pairs.
        byte[] yuv = new byte[width * height * 3 / 2];
        int y_index = 0;
        int uv_index = width * height;
        int r, g, b, y, u, v;
        int index = 0;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                // Alpha is dropped.
                r = (argb[index] & 0xff0000) >> 16;
                g = (argb[index] & 0xff00) >> 8;
                b = (argb[index] & 0xff) >> 0;

                // well known RGB to YUV algorithm
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is
                //    every other pixel AND every other scanline.
                yuv[y_index++] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255 : y));
                // Uses the running pixel index, which matches column parity only when the width is
                // even.
                if (j % 2 == 0 && index % 2 == 0) {
                    // V is written before U, as NV21 requires.
                    yuv[uv_index++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255 : v));
                    yuv[uv_index++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255 : u));
                }

                index++;
            }
        }
        return yuv;
    }

    /**
     * Draw bitmap to ByteBuffer
     *
     * @param bitmap Bitmap to draw
     * @return ByteBuffer of bitmap data
     */
    public static ByteBuffer toByteBuffer(Bitmap bitmap) {

        // Four bytes per pixel fits ARGB_8888 bitmaps. Other configs change the byte count that
        // copyPixelsToBuffer writes.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
        buffer.order(ByteOrder.nativeOrder());
        bitmap.copyPixelsToBuffer(buffer);
        // Rewound so that reading starts at the first pixel.
        buffer.rewind();

        return buffer;
    }

}
