/*
 * Feeds frames read from an asset folder into the preview base class in place of live camera
 * frames. Each loadNextFrame call picks the asset whose name matches the next frame number and a
 * side-dependent suffix, stores its path in framePath and then lets the base class load it.
 * scheduleNextFrame starts a FrameDrawer on the handler, which draws the current frame, calls
 * loadNextFrame and reposts itself, so frameIndex and frameCount are state advanced by that loop.
 */
package app.camera2;

import android.content.Context;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import app.model2.DefaultCodedText;
import strings.StringDecoder;

public final class AssetFrameProvider extends FramePreviewBase {
    public String folder;
    /**
     * Starts at 1 and is advanced by one on every loadNextFrame call, whether or not a matching
     * asset is found.
     */
    public int frameIndex;
    /**
     * Number of entries in the folder as of the last successful listing; 0 until then, which makes
     * scheduleNextFrame use its 500 ms default.
     */
    public int frameCount;

    public AssetFrameProvider(final androidx.fragment.app.FragmentActivity owner,
                              final String folder,
                              final int frontFramePreviewRotationDegrees,
                              final int backFramePreviewRotationDegrees,
                              final boolean enableVideo,
                              final int imageWidth) {
        super(owner,
              folder,
              frontFramePreviewRotationDegrees,
              backFramePreviewRotationDegrees,
              enableVideo,
              imageWidth);
        this.folder = folder;
        this.frameIndex = 1;
    }

    @Override
    public final boolean loadNextFrame() {
        String encodedSuffix;
        int suffixKey;
        // Side 101 uses one suffix and key pair and every other side another, so the file ending
        // that is matched depends on side.
        if (this.side == 101) {
            int check = StringDecoder.opaqueValue();
            encodedSuffix = check * 4 % check == 0 ? "" : StringDecoder.decode("", 78);
            suffixKey = -18;
        }
        else {
            int check = StringDecoder.opaqueValue();
            encodedSuffix = check * 3 % check == 0 ? "" : StringDecoder.decode("", 64);
            suffixKey = 6;
        }
        String suffix = StringDecoder.decode(encodedSuffix, suffixKey);
        int index = Integer.parseInt("0") != 0 ? 1 : this.frameIndex;
        this.frameIndex = index + 1;
        int formatCheck = StringDecoder.opaqueSeed();
        String format = StringDecoder.unscramble(formatCheck * 2 % formatCheck == 0 ? "" : StringDecoder.unscramble("", 20), 1505);
        String frameNumber = Integer.parseInt("0") != 0 ? null : String.format(format, Integer.valueOf(index));
        Context c = this.contextRef.get();
        String filename = null;
        if (c != null) {
            try {
                // The folder is listed again on every frame, so frameCount follows its current
                // contents; the first name that starts with the prefix and frame number and ends
                // with the suffix wins.
                String[] files = c.getAssets().list(folder);
                frameCount = files.length;
                for (String file : files) {
                    int prefixCheck = StringDecoder.opaqueSeed();
                    String prefix = StringDecoder.unscramble(prefixCheck * 4 % prefixCheck != 0 ? StringDecoder.unscramble("", 78) : "", 46);
                    if (file.startsWith(prefix + frameNumber) && file.endsWith(suffix)) {
                        filename = (Integer.parseInt("0") != 0) ? null : folder;
                        // The folder string and file name are joined directly, with no separator
                        // added between them.
                        filename += file;
                        break;
                    }
                }
            } catch (IOException ioe) {
                //nop
            }
        }
        this.framePath = filename;

        // Posted with code 5 on the default EventBus whenever filename is null: the context is
        // gone, the listing failed or no asset matched; framePath is null in the same cases.
        if (filename == null) {
            int check = StringDecoder.opaqueValue();
            EventBus.getDefault()
                    .post(new DefaultCodedText(StringDecoder.decode(check * 3 % check == 0 ? "" : StringDecoder.unscramble("", 49), 110), 5));
        }

        return super.loadNextFrame();
    }

    @Override
    public final void scheduleNextFrame() {
        // Nothing is scheduled unless running is set and a preview target exists; the drawer
        // reposts itself afterwards, so one call starts the whole loop.
        if (running) {
            if (this.previewTarget != null) {
                // The 500 ms default applies until a listing has set frameCount; after that the
                // folder plays in about 10 s, e.g. 40 assets give 10000 / 40 = 250 ms per frame,
                // and integer division gives 0 ms above 10000 assets.
                int rate = 500;
                if (frameCount > 0) {
                    //read in approximately 10 seconds
                    rate = 10000/frameCount;
                }
                this.handler.postDelayed((Integer.parseInt("0") != 0) ? null : new FrameDrawer(this, rate), rate);
            }
        }
    }
}
