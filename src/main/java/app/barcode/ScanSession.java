/*
 * Wraps the native barcode library for one scanning session. configure registers the SDK, applies
 * its settings and marks the session ready; scanFrame then runs one grayscale frame through
 * scanGrayscale and converts the hit with toResult. ScanEvent posts raise the effort level until
 * release unregisters and frees the library. The ready and busy flags and the frame fields are the
 * state these calls share.
 */
package app.barcode;

import android.content.Context;

import com.manateeworks.BarcodeScanner;
import com.lanlazo.renbedex.barcode.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.model.BarcodeConfig;

import app.payload.Attachment;
import app.payload.ScanEvent;

import strings.StringDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Runs the Manatee Works barcode scanner over grayscale camera frames.
 */
public final class ScanSession {
    public Context context;

    public int width;
    public int height;
    /**
     * Set by scanFrame just before scanGrayscale reads them, so they describe only the latest
     * frame.
     */
    public byte[] frame;

    public int deviceOrientation;
    public int cameraOrientation;
    /**
     * Cleared at the start of configure and by release, set at the end of configure, so frames are
     * refused until setup completes.
     */
    public boolean ready;
    public boolean busy;

    public BarcodeConfig config;

    public ScanSession(Context context, JSONObject config, int deviceOrientation, int cameraOrientation) {
        this.context = context.getApplicationContext();
        this.config = new BarcodeConfig(config);
        this.deviceOrientation = deviceOrientation;
        this.cameraOrientation = cameraOrientation;
    }

    /**
     * Null input or missing bytes give the code-1 attachment. Otherwise the bytes are decoded with
     * the first listed charset that accepts them, falling back to the scanner's own text. A
     * negative type still yields code 1 after decoding.
     */
    public static Attachment toResult(BarcodeScanner.MWResult scanResult) {
        if (null == scanResult || scanResult.bytes == null) {
            return new Attachment(1);
        }

        String[] charsets = {
                StringDecoder.decode("", 4),
                StringDecoder.decode("", -42),
                StringDecoder.decode("", 3),
                StringDecoder.decode("", 715)
        };
        String decoded = null;
        for (String charset : charsets) {
            try {
                // newDecoder reports malformed input by throwing, so a charset that cannot read
                // these bytes moves the loop on to the next one.
                final CharsetDecoder decoder = Charset.forName(charset).newDecoder();
                final ByteBuffer buffer = ByteBuffer.wrap(scanResult.bytes);
                decoded = decoder.decode(buffer).toString();
                break;
            } catch (CharacterCodingException e) {
                // try the next charset
            }
        }
        if (decoded == null) {
            decoded = scanResult.text;
        }
        if (scanResult.type >= 0) {
            return new Attachment(decoded, scanResult.bytes, StringDecoder.decode("", 5));
        }
        return new Attachment(1);
    }

    public final BarcodeScanner.MWResult scanGrayscale() {
        BarcodeScanner.MWResult scanResult = null;

        byte[] mwResult = BarcodeScanner.MWBscanGrayscaleImage(this.frame, this.width, this.height);
        // Result type 2, which configure selects, returns a packed list, and only its first entry
        // is used. Type 1 returns raw bytes, whose text becomes for example [65, 66].
        if (mwResult != null && BarcodeScanner.MWBgetResultType() == 2) {
            BarcodeScanner.MWResults mwResults = new BarcodeScanner.MWResults(mwResult);
            if (mwResults.count > 0) {
                scanResult = mwResults.results.get(0);
            }
        } else if (mwResult != null && BarcodeScanner.MWBgetResultType() == 1) {
            scanResult = new BarcodeScanner.MWResult();
            scanResult.bytes = mwResult;
            scanResult.text = Arrays.toString(mwResult);
            scanResult.type = BarcodeScanner.MWBgetLastType();
        }
        return scanResult;
    }

    public final Attachment scanFrame(byte[] frame, int width, int height) {
        if (!this.ready) {
            return new Attachment(2);
        }
        // A second call while a scan is running is turned away with code 3 instead of overwriting
        // the shared frame fields.
        if (this.busy) {
            return new Attachment(3);
        }
        this.busy = true;
        this.width = width;
        this.height = height;
        this.frame = frame;

        final BarcodeScanner.MWResult scanResult = scanGrayscale();
        final Attachment result = toResult(scanResult);
        this.busy = false;

        return result;
    }

    public final int getDirection() {
        // Examples: camera 1 with device 1 gives 1, and camera 3 with device 2 also gives 1.
        if (cameraOrientation == 2 && deviceOrientation == 2 ||
                cameraOrientation == 1 && deviceOrientation == 1 ||
                !(cameraOrientation == 1 && deviceOrientation == 2) &&
                        !(cameraOrientation == 2 && deviceOrientation == 1)) {
            return 1;
        }
        // the two orientations are 1 and 2 in either order
        return 2;
    }

    public final void release() {
        EventBus.getDefault().unregister(this);
        BarcodeScanner.MWBcleanupLib();
        this.ready = false;
    }

    public final void configure() {
        this.ready = false;
        BarcodeScanner.MWBregisterSDK(this.context.getResources().getString(R.string.barcode_sdk_key), this.context);
        BarcodeScanner.MWBsetActiveCodes(this.config.compute(
                0,
                4095,
                BarcodeConfig.resolveValue(StringDecoder.unmask("", -21), this.config.documentType),
                StringDecoder.unmask("", -16)));
        // Direction comes from the orientations given to the constructor and is only applied here,
        // so changed orientations take effect only after configure runs again.
        BarcodeScanner.MWBsetDirection(getDirection());
        // Undone in release; onEvent receives ScanEvent posts only while registered.
        EventBus.getDefault().register(this);

        BarcodeScanner.MWBsetLevel(this.config.compute(
                1,
                3,
                BarcodeConfig.resolveValue(StringDecoder.unmask("", 777), this.config.documentType),
                StringDecoder.unmask("", 1)));

        BarcodeScanner.MWBsetResultType(2);
        // Each call sets a minimum length of 5 for one symbology mask.
        BarcodeScanner.MWBsetMinLength(0x00000100, 5);
        BarcodeScanner.MWBsetMinLength(0x00002000, 5);
        BarcodeScanner.MWBsetMinLength(0x00000008, 5);
        BarcodeScanner.MWBsetMinLength(0x00000400, 5);
        BarcodeScanner.MWBsetMinLength(0x00001000, 5);

        this.ready = true;
    }

    @Subscribe
    public void onEvent(ScanEvent event) {
        // Any ScanEvent forces level 3, overriding the level computed in configure.
        BarcodeScanner.MWBsetLevel(3);
    }
}
