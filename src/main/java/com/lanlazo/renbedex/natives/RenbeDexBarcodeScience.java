/*
 * Loads a native library once, in the static initializer, and records in didLoad whether loading
 * worked. DetectBarcode hands raw image bytes, their width, height and an int format code to
 * native code. ColorSpace names those format codes.
 */
package com.lanlazo.renbedex.natives;

import strings.StringDecoder;

public class RenbeDexBarcodeScience {

    /**
     * When false, calling DetectBarcode throws UnsatisfiedLinkError.
     */
    public static boolean didLoad;

    static {
        try {
            int seed = StringDecoder.seed();
            System.loadLibrary(StringDecoder.decrypt(seed * 5 % seed == 0 ? "VpbtucuJhxhcikKuewp`zd]vp" : StringDecoder.decode("lgm.04;*746&8?8", 125), 129));
            didLoad = true;
        } catch (UnsatisfiedLinkError e) {
            didLoad = false;
        }
    }

    public RenbeDexBarcodeScience() {
    }

    public native int DetectBarcode(byte[] data, int imageWidth, int imageHeight, int format);

    /**
     * Valid codes run from START 0 to END 5. RGB shares 0 with START and RGBA shares 5 with END,
     * and UNDEFINED, at -1, lies outside that range.
     */
    public class ColorSpace {
        public static final int UNDEFINED = -1;
        public static final int START = 0;
        public static final int RGB = 0;
        public static final int ARGB = 1;
        public static final int GRAY = 2;
        public static final int BGRA = 3;
        public static final int NV21 = 4;
        public static final int RGBA = 5;
        public static final int END = 5;
    }

    public static class ParseException extends RuntimeException {
    }
}
