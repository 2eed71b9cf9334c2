/*
 * Lazily creates one native science object and mirrors its static load flag; unload drops the
 * reference and clears the flag.
 */
package app.barcode;

import com.lanlazo.renbedex.natives.RenbeDexBarcodeScience;

import strings.StringDecoder;

public final class ScienceLoader {
    public boolean loaded;
    public RenbeDexBarcodeScience science;

    public final void unload() {
        // the decoded value is not used
        StringDecoder.decode("", 28);
        this.loaded = false;
        this.science = null;
    }

    public final void load() {
        // the decoded value is not used
        StringDecoder.decode("", 4);
        if (this.science == null) {
            this.science = new RenbeDexBarcodeScience();
        }
        // Read from the static flag, so it reflects the library state rather than this instance.
        this.loaded = RenbeDexBarcodeScience.didLoad;
    }
}
