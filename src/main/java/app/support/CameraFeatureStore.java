package app.support;

import android.content.Context;

import app.prefs.FrameConfig;

/** What a camera was found to support, cached in its FrameConfig under the engine's keys. */
public final class CameraFeatureStore {
    /** The engine's preference keys; their literals were not kept, like every stripped literal. */
    static final String FOCUS = "", SECONDARY_FOCUS = "", PREFERRED_FOCUS = "", PREFERRED_SIZE = "",
            FALLBACK_SIZE = "", SIZES_CHECKED = "";

    public final FrameConfig prefs;
    public final Context context;

    public CameraFeatureStore(Context context, int cameraId) {
        this.context = context.getApplicationContext();
        this.prefs = new FrameConfig(cameraId);
    }

    private boolean read(String key) {
        return prefs.getBoolean(context, key);
    }

    public boolean isFocusSupported() {
        return read(FOCUS);
    }

    public boolean isSecondaryFocusSupported() {
        return read(SECONDARY_FOCUS);
    }

    public boolean isPreferredFocusSupported() {
        return read(PREFERRED_FOCUS);
    }

    public boolean isPreferredSizeSupported() {
        return read(PREFERRED_SIZE);
    }

    public boolean isFallbackSizeSupported() {
        return read(FALLBACK_SIZE);
    }

    public void setSizesChecked(boolean checked) {
        prefs.putBoolean(context, SIZES_CHECKED, checked);
    }
}
