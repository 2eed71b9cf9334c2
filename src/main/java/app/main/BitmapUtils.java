/*
 * Prepares bitmaps for sending and display. encodeToBase64 compresses a bitmap to JPEG at a
 * quality read from preferences and returns it as single-line Base64. rotateBitmap turns an
 * orientation code into a matrix and returns an upright copy. The two methods share no state.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import app.di.App;
import strings.StringDecoder;

import java.io.ByteArrayOutputStream;

/**
 * Utilities that help when working with Bitmaps.
 */
public final class BitmapUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Reads preferences through App.instance, so the application object must already exist when
     * this is called.
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int guard = Integer.parseInt("0");
        String noResult = null;
        if (guard != 0) {
            stream = null;
        } else {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            App app = App.instance;
            int qualityNonce = StringDecoder.nonce();
            String qualityKey = StringDecoder.unscramble(qualityNonce * 3 % qualityNonce == 0 ? ""
                    : StringDecoder.unscramble("", 108), 26);
            App fallbackApp = App.instance;
            int fallbackNonce = StringDecoder.nonce();
            // The stored quality falls back to a second stored value, which itself defaults to 30.
            bitmap.compress(format,
                    PreferenceHelper.getIntPref(app, qualityKey,
                    PreferenceHelper.getIntPref(fallbackApp, StringDecoder.unscramble(fallbackNonce * 4 % fallbackNonce != 0 ? StringDecoder.decode("", 4) : "", 127),
                    30)), stream);
        }
        byte[] bytes = stream.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output; removing every "\n" leaves one
        // unbroken string that fits in a single text field.
        return (Integer.parseInt("0") == 0 ? Base64.encodeToString(bytes, Base64.DEFAULT) : noResult).replace("\n", "");
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Codes 2 to 8 each select a mirror, a rotation or both. Any other value, such as 0 or 1,
        // returns the original bitmap unchanged and not recycled.
        switch (orientation) {
            case 2:
                matrix.setScale(-1.0F, 1.0F);
                break;
            case 3:
                matrix.setRotate(180.0F);
                break;
            case 4:
                matrix.setRotate(180.0F);
                // postScale applies the mirror after the rotation, so a 180 degree turn followed
                // by a horizontal flip gives a vertical flip.
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 5:
                matrix.setRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                matrix.setRotate(90.0F);
                break;
            case 7:
                matrix.setRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                matrix.setRotate(-90.0F);
                break;
            default:
                return bitmap;
        }
        try {
            // The copy takes the rotated size; for example, a 400x300 bitmap turned 90 degrees
            // becomes 300x400. Passing true filters the transformed pixels.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled only after the copy succeeds, so callers must not use the
            // bitmap they passed in once a rotation has happened.
            bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            int guard = Integer.parseInt("0");
            int nonce = 1;
            int factor;
            int divisor;
            if (guard != 0) {
                factor = 1;
                divisor = 1;
            } else {
                nonce = StringDecoder.nonce();
                factor = 5;
                divisor = nonce;
            }
            String message = nonce * factor % divisor != 0 ? StringDecoder.decode("", 42) : "";
            if (Integer.parseInt("0") == 0) {
                StringDecoder.unscramble(message, 32);
            }
            // When memory runs out the result is null and the source is left unrecycled, so
            // callers must handle null.
            return null;
        }
    }
}
