// Stand-in for the Manatee Works barcode scanner SDK (native decoder), called members only.
package com.manateeworks;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes one simple bar pattern from the middle row of a grayscale image: the dark bars, read
 * left to right, are bits (a bar at least twice as wide as the narrowest is 1, else 0), eight bits
 * (most significant first) a byte. Results come back raw (result type 1) or packed (type 2:
 * count, then per result type, length and bytes, each count/type/length one byte).
 */
public final class BarcodeScanner {
    public static final int TYPE_BARS = 1;
    static int resultType = 1, lastType = -1, activeCodes, direction, level;
    static String key;

    public static int MWBregisterSDK(String sdkKey, Context context) {
        key = sdkKey;
        return 0;
    }

    public static void MWBsetActiveCodes(int codes) { activeCodes = codes; }

    public static void MWBsetDirection(int dir) { direction = dir; }

    public static void MWBsetLevel(int lvl) { level = lvl; }

    public static void MWBsetResultType(int type) { resultType = type; }

    public static void MWBsetMinLength(int code, int length) { }

    public static int MWBgetResultType() { return resultType; }

    public static int MWBgetLastType() { return lastType; }

    public static void MWBcleanupLib() { key = null; }

    public static byte[] MWBscanGrayscaleImage(byte[] gray, int width, int height) {
        lastType = -1;
        if (gray == null || width <= 0 || height <= 0 || gray.length < width * height) return null;
        int row = height / 2 * width, sum = 0;
        for (int x = 0; x < width; x++) sum += gray[row + x] & 0xff;
        int mean = sum / width;
        List<Integer> bars = new ArrayList<>();
        int run = 0;
        for (int x = 0; x <= width; x++) {
            boolean dark = x < width && (gray[row + x] & 0xff) < mean;
            if (dark) run++;
            else if (run > 0) { bars.add(run); run = 0; }
        }
        if (bars.size() < 8) return null;
        int narrow = Integer.MAX_VALUE;
        for (int b : bars) narrow = Math.min(narrow, b);
        byte[] data = new byte[bars.size() / 8];
        for (int i = 0; i < data.length * 8; i++) {
            if (bars.get(i) >= 2 * narrow) data[i / 8] |= (byte) (0x80 >> (i % 8));
        }
        lastType = TYPE_BARS;
        if (resultType != 2) return data;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(TYPE_BARS);
        out.write(data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    public static final class MWResult {
        public byte[] bytes;
        public String text;
        public int type;
    }

    public static final class MWResults {
        public int count;
        public List<MWResult> results = new ArrayList<>();

        public MWResults(byte[] packed) {
            count = packed[0];
            for (int i = 0, at = 1; i < count; i++) {
                MWResult r = new MWResult();
                r.type = packed[at];
                int len = packed[at + 1] & 0xff;
                r.bytes = java.util.Arrays.copyOfRange(packed, at + 2, at + 2 + len);
                r.text = new String(r.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
                results.add(r);
                at += 2 + len;
            }
        }
    }
}
