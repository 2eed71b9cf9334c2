// Stand-in for the capture SDK's native image-quality (IQA) engine.
package analysis;

import com.lanlazo.renbedex.analyzer.ScienceIqaResults;

/**
 * Measures the luminance plane of a frame (the first width*height bytes of NV21/YUV data):
 * scores[0] mean brightness 0..255, [1] contrast (standard deviation), [2] sharpness (mean absolute
 * difference of neighbouring pixels), [3] glare (per mille of pixels at or above 250),
 * [4] darkness (per mille of pixels at or below 20). Other scores stay 0.
 */
public final class IqaEngine {
    public static void Analyze(byte[] frame, int width, int height, int format, int mode, int threshold,
                               int flags, ScienceIqaResults results) {
        int n = width * height;
        if (frame == null || n <= 0 || frame.length < n) {
            throw new IllegalArgumentException("frame smaller than " + width + "x" + height);
        }
        long sum = 0, sumSq = 0, edges = 0, edgeCount = 0;
        int glare = 0, dark = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int v = frame[y * width + x] & 0xff;
                sum += v;
                sumSq += (long) v * v;
                if (v >= 250) glare++;
                if (v <= 20) dark++;
                if (x + 1 < width) { edges += Math.abs(v - (frame[y * width + x + 1] & 0xff)); edgeCount++; }
                if (y + 1 < height) { edges += Math.abs(v - (frame[(y + 1) * width + x] & 0xff)); edgeCount++; }
            }
        }
        int[] scores = results.getLegacyIqaScores();
        double mean = (double) sum / n;
        scores[0] = (int) Math.round(mean);
        scores[1] = (int) Math.round(Math.sqrt(Math.max(0, (double) sumSq / n - mean * mean)));
        scores[2] = edgeCount == 0 ? 0 : (int) Math.round((double) edges / edgeCount);
        scores[3] = glare * 1000 / n;
        scores[4] = dark * 1000 / n;
    }
}
